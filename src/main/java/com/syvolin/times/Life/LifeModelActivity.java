/*
 * Shows a screen with a snow animation, three option labels of which one is highlighted at a time,
 * and a title bar whose menu icon toggles background music. onCreate binds the views, starts the
 * animation and schedules the delayed music start. The Music flag is shared by that delayed
 * callback, the menu toggle and onPause, and each reads it to decide whether the player should
 * play. onDestroy cancels a pending start and stops the player so neither outlives the screen.
 */
package com.syvolin.times.Life;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesView.SnowFlyView;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.Util.MediaUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class LifeModelActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private SnowFlyView mSnowFly;
    private TextView mIdModel;
    private TextView mIdFree;
    private TextView mIdTurn;
    private LinearLayout mIdPartType;
    private GridView mIdGridview;

    /**
     * True while the user wants music. Only the menu tap flips it, and both the delayed start and
     * onPause read it.
     */
    private boolean Music = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_model);
        initView();

//        雪花动画
        mSnowFly.startAnimation();


        // After 2500 ms the menu icon switches to the music icon and R.raw.light starts, so
        // nothing plays during the first 2.5 seconds. Music turned off by then starts paused.
        HandlerUtil.start(2500, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean b) {
                // The icon comes from Music as it stands when the timer fires, so a toggle made
                // during the 2500 ms wait shows here: Music false gives music2.
                mIdTitleBar.setImgMenu(Music ? R.drawable.music : R.drawable.music2);
                MediaUtils.start(LifeModelActivity.this, R.raw.light);
                if (!Music) {
                    MediaUtils.pause();
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Gives the tapped label bg_blue and resets the other two to bg_gray2, so after any of
        // these taps exactly one label is highlighted. For example, tapping id_free leaves
        // id_model and id_turn gray. Any other id falls through unchanged.
        switch (view.getId()) {
            case R.id.id_model:
                mIdModel.setBackgroundResource(R.drawable.bg_blue);
                mIdFree.setBackgroundResource(R.drawable.bg_gray2);
                mIdTurn.setBackgroundResource(R.drawable.bg_gray2);
                break;
            case R.id.id_free:
                mIdModel.setBackgroundResource(R.drawable.bg_gray2);
                mIdFree.setBackgroundResource(R.drawable.bg_blue);
                mIdTurn.setBackgroundResource(R.drawable.bg_gray2);
                break;
            case R.id.id_turn:
                mIdModel.setBackgroundResource(R.drawable.bg_gray2);
                mIdFree.setBackgroundResource(R.drawable.bg_gray2);
                mIdTurn.setBackgroundResource(R.drawable.bg_blue);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback only while music is on. If the user paused it, the player stays paused
        // here and is stopped later in onDestroy.
        if (Music) {
            MediaUtils.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A start still waiting and a paused player go with the screen.
        HandlerUtil.stop();
        MediaUtils.stop();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mSnowFly = (SnowFlyView) findViewById(R.id.snow_fly);
        mIdModel = (TextView) findViewById(R.id.id_model);
        mIdFree = (TextView) findViewById(R.id.id_free);
        mIdTurn = (TextView) findViewById(R.id.id_turn);
        mIdPartType = (LinearLayout) findViewById(R.id.id_part_type);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

        mIdModel.setOnClickListener(this);
        mIdFree.setOnClickListener(this);
        mIdTurn.setOnClickListener(this);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Each tap flips Music and keeps the player and icon in step: on becomes pause
                // with music2, and off becomes resume with music. onPause and the delayed start
                // both read the flag set here.
                if (Music) {
                    Music = false;
                    MediaUtils.pause();
                    mIdTitleBar.setImgMenu(R.drawable.music2);
                } else {
                    Music = true;
                    MediaUtils.resume();
                    mIdTitleBar.setImgMenu(R.drawable.music);
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }


}
