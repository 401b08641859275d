/*
 * Runs a two-player reaction game with a three-state machine kept in State. The start button moves
 * 未开始 to 等待 and posts signal after a random delay, and signal turns both halves green and sets 点击.
 * tap scores the round according to the state and then calls endRound. endRound cancels any
 * pending signal, returns to 未开始, redraws the score and shows the start button again.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Random;

/**
 * 终极对战: two players on one screen, each with a half. After a random wait the signal shows;
 * the first to tap after it wins the round, and a tap before it loses the round. The menu resets
 * the score.
 */
public class CompetitionActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdPlayer1;
    TextView mIdPlayer2;
    TextView mIdScore;
    TextView mIdStart;

    /**
     * Created on the activity's thread, so signal runs on the UI thread, where it may change
     * views.
     */
    private final Handler handler = new Handler();
    private final Runnable signal = new Runnable() {
        @Override
        public void run() {
            // Set before the views change; from here on, the first tap wins the round.
            State = "点击";
            mIdPlayer1.setText("点！");
            mIdPlayer2.setText("点！");
            mIdPlayer1.setBackgroundResource(R.drawable.bg_green);
            mIdPlayer2.setBackgroundResource(R.drawable.bg_green);
        }
    };
    /** 未开始, 等待 (before the signal) or 点击 (after it). */
    private String State = "未开始";
    private int Score1;
    private int Score2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition);
        initView();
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
                Score1 = 0;
                Score2 = 0;
                // endRound also drops a pending signal, so a reset during the wait ends the round
                // without a winner.
                endRound("比分已重置");
            }
        });
        endRound("点击开始，变绿后抢先点击！");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_start:
                // Only from 未开始, so repeated taps on start cannot post a second signal.
                if (State.equals("未开始")) {
                    State = "等待";
                    mIdStart.setVisibility(View.GONE);
                    mIdPlayer1.setText("准备……");
                    mIdPlayer2.setText("准备……");
                    // The delay is 2000 ms plus 0 to 2999 ms, so the signal comes between 2 and
                    // just under 5 seconds after start.
                    handler.postDelayed(signal, 2000 + new Random().nextInt(3000));
                }
                break;
            case R.id.id_player1:
                tap(1);
                break;
            case R.id.id_player2:
                tap(2);
                break;
        }
    }

    /**
     * Player 1 is 红方 and player 2 is 蓝方; taps while the state is 未开始 match neither branch and are
     * ignored.
     */
    private void tap(int player) {
        if (State.equals("等待")) {
            // Too early: the round goes to the other player.
            handler.removeCallbacks(signal);
            if (player == 1) {
                Score2++;
            } else {
                Score1++;
            }
            YYSDK.toast(YYSDK.YToastEnum.warn, (player == 1 ? "红方" : "蓝方") + "抢跑，本局判负！");
            endRound((player == 1 ? "蓝方" : "红方") + "胜！");
        } else if (State.equals("点击")) {
            if (player == 1) {
                Score1++;
            } else {
                Score2++;
            }
            // endRound sets 未开始, so the slower player's tap after the winner's is ignored.
            endRound((player == 1 ? "红方" : "蓝方") + "胜！");
        }
    }

    private void endRound(String text) {
        handler.removeCallbacks(signal);
        State = "未开始";
        mIdPlayer1.setText(text);
        mIdPlayer2.setText(text);
        mIdPlayer1.setBackgroundResource(R.drawable.bg_red);
        mIdPlayer2.setBackgroundResource(R.drawable.bg_blue);
        mIdScore.setText("红方 " + Score1 + " : " + Score2 + " 蓝方");
        mIdStart.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending signal so that it cannot run and touch the views after the activity is
        // gone.
        handler.removeCallbacks(signal);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPlayer1 = (TextView) findViewById(R.id.id_player1);
        mIdPlayer2 = (TextView) findViewById(R.id.id_player2);
        mIdScore = (TextView) findViewById(R.id.id_score);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdPlayer1.setOnClickListener(this);
        mIdPlayer2.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
    }
}
