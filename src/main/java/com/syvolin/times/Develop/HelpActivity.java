/*
 * Shows the static help layout; its only behavior is the title bar's back button, which finishes
 * the activity.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class HelpActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        initView();
        // Title and menu taps are given empty callbacks, so only the back button does anything.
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
    }
}
