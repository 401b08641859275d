/*
 * Displays a scrollable list of one hundred drawable images, each with a numbered caption, and
 * closes when the back image is tapped. onCreate sets the layout and binds the views in initView,
 * then each onResume repopulates mImgList and installs a new ImgAdapter on the ListView. The
 * adapter reads the shared list by row position, so it must be filled before setAdapter runs, and
 * the views must be bound before the first resume.
 */
package com.syvolin.times;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.Activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the back image can pass its taps straight to onClick here.
 */
public class timesDevActivity004 extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView; tapping it is the one click this screen reacts to.
     */
    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    private ListView mListView;
    /**
     * Ordered drawable ids that ImgAdapter reads by position; index 0 is times401 and index 99 is
     * times500.
     */
    private List<Integer>mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before initView looks up views inside it.
        setContentView(R.layout.activity_times_dev_004);
        // Running before onResume guarantees mListView is non-null when showListView attaches the
        // adapter.
        initView();
    }


    @Override
    public void onResume(){
        super.onResume();
        // Called on every resume, so the image list and adapter are rebuilt whenever the activity
        // comes back to the foreground.
        showListView();
    }



    /**
     * 显示当前所有的功能列表
     */
    private void showListView() {
        // Replacing the list rather than appending keeps it at one entry per drawable across
        // repeated resumes.
        mImgList = new ArrayList<>();
        //长度其实总共100
        mImgList.add(R.drawable.times401);
        mImgList.add(R.drawable.times402);
        mImgList.add(R.drawable.times403);
        mImgList.add(R.drawable.times404);
        mImgList.add(R.drawable.times405);
        mImgList.add(R.drawable.times406);
        mImgList.add(R.drawable.times407);
        mImgList.add(R.drawable.times408);
        mImgList.add(R.drawable.times409);
        mImgList.add(R.drawable.times410);
        mImgList.add(R.drawable.times411);
        mImgList.add(R.drawable.times412);
        mImgList.add(R.drawable.times413);
        mImgList.add(R.drawable.times414);
        mImgList.add(R.drawable.times415);
        mImgList.add(R.drawable.times416);
        mImgList.add(R.drawable.times417);
        mImgList.add(R.drawable.times418);
        mImgList.add(R.drawable.times419);
        mImgList.add(R.drawable.times420);
        mImgList.add(R.drawable.times421);
        mImgList.add(R.drawable.times422);
        mImgList.add(R.drawable.times423);
        mImgList.add(R.drawable.times424);
        mImgList.add(R.drawable.times425);
        mImgList.add(R.drawable.times426);
        mImgList.add(R.drawable.times427);
        mImgList.add(R.drawable.times428);
        mImgList.add(R.drawable.times429);
        mImgList.add(R.drawable.times430);
        mImgList.add(R.drawable.times431);
        mImgList.add(R.drawable.times432);
        mImgList.add(R.drawable.times433);
        mImgList.add(R.drawable.times434);
        mImgList.add(R.drawable.times435);
        mImgList.add(R.drawable.times436);
        mImgList.add(R.drawable.times437);
        mImgList.add(R.drawable.times438);
        mImgList.add(R.drawable.times439);
        mImgList.add(R.drawable.times440);
        mImgList.add(R.drawable.times441);
        mImgList.add(R.drawable.times442);
        mImgList.add(R.drawable.times443);
        mImgList.add(R.drawable.times444);
        mImgList.add(R.drawable.times445);
        mImgList.add(R.drawable.times446);
        mImgList.add(R.drawable.times447);
        mImgList.add(R.drawable.times448);
        mImgList.add(R.drawable.times449);
        mImgList.add(R.drawable.times450);
        mImgList.add(R.drawable.times451);
        mImgList.add(R.drawable.times452);
        mImgList.add(R.drawable.times453);
        mImgList.add(R.drawable.times454);
        mImgList.add(R.drawable.times455);
        mImgList.add(R.drawable.times456);
        mImgList.add(R.drawable.times457);
        mImgList.add(R.drawable.times458);
        mImgList.add(R.drawable.times459);
        mImgList.add(R.drawable.times460);
        mImgList.add(R.drawable.times461);
        mImgList.add(R.drawable.times462);
        mImgList.add(R.drawable.times463);
        mImgList.add(R.drawable.times464);
        mImgList.add(R.drawable.times465);
        mImgList.add(R.drawable.times466);
        mImgList.add(R.drawable.times467);
        mImgList.add(R.drawable.times468);
        mImgList.add(R.drawable.times469);
        mImgList.add(R.drawable.times470);
        mImgList.add(R.drawable.times471);
        mImgList.add(R.drawable.times472);
        mImgList.add(R.drawable.times473);
        mImgList.add(R.drawable.times474);
        mImgList.add(R.drawable.times475);
        mImgList.add(R.drawable.times476);
        mImgList.add(R.drawable.times477);
        mImgList.add(R.drawable.times478);
        mImgList.add(R.drawable.times479);
        mImgList.add(R.drawable.times480);
        mImgList.add(R.drawable.times481);
        mImgList.add(R.drawable.times482);
        mImgList.add(R.drawable.times483);
        mImgList.add(R.drawable.times484);
        mImgList.add(R.drawable.times485);
        mImgList.add(R.drawable.times486);
        mImgList.add(R.drawable.times487);
        mImgList.add(R.drawable.times488);
        mImgList.add(R.drawable.times489);
        mImgList.add(R.drawable.times490);
        mImgList.add(R.drawable.times491);
        mImgList.add(R.drawable.times492);
        mImgList.add(R.drawable.times493);
        mImgList.add(R.drawable.times494);
        mImgList.add(R.drawable.times495);
        mImgList.add(R.drawable.times496);
        mImgList.add(R.drawable.times497);
        mImgList.add(R.drawable.times498);
        mImgList.add(R.drawable.times499);
        mImgList.add(R.drawable.times500);

        // A new adapter makes the ListView recount and redraw its rows from the freshly filled
        // list.
        mListView.setAdapter(new ImgAdapter());
    }


    /**
     * Inner, non-static adapter, so it can read mImgList and use timesDevActivity004.this as the
     * inflation context.
     */
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows follow the list length, 100 here; changing the add calls changes how many rows
            // appear.
            return mImgList.size();
        }

        @Override
        public long getItemId(int position) {
            // All rows share id 0; row selection relies only on the position passed to getView.
            return 0   ;
        }

        @Override
        public Object getItem(int position) {
            // getView reads its data from mImgList directly instead of calling this.
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh item_times004 row without a parent; the convertView
            // argument goes unused.
            View view = View.inflate(timesDevActivity004.this, R.layout.item_times004, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            // Row position indexes the drawable list directly, so position 5 shows times406.
            id_img.setImageResource(mImgList.get(position));
            // Shows a one-based number, position 0 as 1 through position 99 as 100, wrapped in two
            // fixed text pieces.
            id_name.setText("\ufffd?"+(position+1)+"\ufffd?");
            return view;
        }

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // All three ids must be present in activity_times_dev_004; a missing one yields null here
        // and a failure when the back image is used.
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);
        // Routes taps on the back image to this activity's onClick.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back_image_view has a case; clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.back_image_view:
                // Ends the activity, returning the user to the previous screen.
                this.finish();
                break;
        }
    }


}
