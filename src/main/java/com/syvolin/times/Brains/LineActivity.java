/*
 * Shows one question passed in by intent. The "title" extra fills both the title bar and the
 * heading, while "questionImg" and "answerImg" are image sources that Glide loads into the same
 * image view. The answer button toggles between the two images, and the back button closes the
 * screen.
 */
package com.syvolin.times.Brains;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 一笔成画: one question of the list, its title and picture; the button shows the answer picture
 * and back again.
 */
public class LineActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdTitle;
    ImageView mIdImg;
    TextView mIdAnswer;

    private String QuestionImg;
    private String AnswerImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        // Runs first because the views it finds are used right after for the title and the image.
        initView();
        String Title = getIntent().getStringExtra("title");
        QuestionImg = getIntent().getStringExtra("questionImg");
        AnswerImg = getIntent().getStringExtra("answerImg");
        mIdTitleBar.setTitle(Title);
        mIdTitle.setText(Title);
        Glide.with(this).load(QuestionImg).into(mIdImg);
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

    @Override
    public void onClick(View v) {
        // The button's own text holds the toggle state: while it reads 查看答案 a tap shows the answer
        // and relabels the button 查看题目, and any other text brings the question back.
        if (mIdAnswer.getText().toString().equals("查看答案")) {
            mIdAnswer.setText("查看题目");
            Glide.with(this).load(AnswerImg).into(mIdImg);
        } else {
            mIdAnswer.setText("查看答案");
            Glide.with(this).load(QuestionImg).into(mIdImg);
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdAnswer = (TextView) findViewById(R.id.id_answer);
        // Only the answer button is wired to onClick; the title bar has its own listener.
        mIdAnswer.setOnClickListener(this);
    }
}
