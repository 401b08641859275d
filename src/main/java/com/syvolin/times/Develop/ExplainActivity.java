/*
 * Shows a static explanation page: the caller's title extra decides whether the age section
 * becomes visible, and the back button closes the screen.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ScrollView;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class ExplainActivity extends AppCompatActivity {
    private TitleBarView mIdTitleBar;
    private ScrollView mIdPartAge;

    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);

        initView();
        // The launching intent must carry a "title" extra; without it, equals is called on null
        // and throws. Any other title leaves the section as the layout defines it.
        Title = getIntent().getStringExtra("title");
        if (Title.equals("猜姓氏年龄"))
            mIdPartAge.setVisibility(View.VISIBLE);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPartAge = (ScrollView) findViewById(R.id.id_part_age);
    }
}
