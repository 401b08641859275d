/*
 * Shows a scrollable list of one hundred drawable images, each paired with a numbered caption, and
 * closes when the back image is tapped. onCreate inflates the layout and binds the views through
 * initView, then every onResume rebuilds the image-id list and attaches a fresh ImgAdapter to the
 * ListView. The inner adapter reads the shared mImgList by list position, so the list must be
 * filled before the adapter is set, and mListView must be bound before onResume runs.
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
 * Acts as its own click listener, so the back image's taps arrive in onClick below.
 */
public class timesDevActivity003 extends BaseActivity implements View.OnClickListener {


    /**
     * Bound in initView; its tap is the only click this activity handles.
     */
    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    private ListView mListView;
    /**
     * Drawable resource ids in display order, read by ImgAdapter through the enclosing instance;
     * list position 0 holds times301 and position 99 holds times400.
     */
    private List<Integer>mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById searches this content
        // view.
        setContentView(R.layout.activity_times_dev_003);
        // Binding here, before the first onResume, ensures mListView is set when showListView
        // calls setAdapter.
        initView();
    }


    @Override
    public void onResume(){
        super.onResume();
        // Runs on every return to the foreground, so the list and adapter are rebuilt each time
        // the screen resumes, not only once.
        showListView();
    }



    /**
     * 显示当前所有的功能列表
     */
    private void showListView() {
        // A new list replaces any earlier one, so repeated resumes never add duplicate entries.
        mImgList = new ArrayList<>();
        //长度其实总共100
        mImgList.add(R.drawable.times301);
        mImgList.add(R.drawable.times302);
        mImgList.add(R.drawable.times303);
        mImgList.add(R.drawable.times304);
        mImgList.add(R.drawable.times305);
        mImgList.add(R.drawable.times306);
        mImgList.add(R.drawable.times307);
        mImgList.add(R.drawable.times308);
        mImgList.add(R.drawable.times309);
        mImgList.add(R.drawable.times310);
        mImgList.add(R.drawable.times311);
        mImgList.add(R.drawable.times312);
        mImgList.add(R.drawable.times313);
        mImgList.add(R.drawable.times314);
        mImgList.add(R.drawable.times315);
        mImgList.add(R.drawable.times316);
        mImgList.add(R.drawable.times317);
        mImgList.add(R.drawable.times318);
        mImgList.add(R.drawable.times319);
        mImgList.add(R.drawable.times320);
        mImgList.add(R.drawable.times321);
        mImgList.add(R.drawable.times322);
        mImgList.add(R.drawable.times323);
        mImgList.add(R.drawable.times324);
        mImgList.add(R.drawable.times325);
        mImgList.add(R.drawable.times326);
        mImgList.add(R.drawable.times327);
        mImgList.add(R.drawable.times328);
        mImgList.add(R.drawable.times329);
        mImgList.add(R.drawable.times330);
        mImgList.add(R.drawable.times331);
        mImgList.add(R.drawable.times332);
        mImgList.add(R.drawable.times333);
        mImgList.add(R.drawable.times334);
        mImgList.add(R.drawable.times335);
        mImgList.add(R.drawable.times336);
        mImgList.add(R.drawable.times337);
        mImgList.add(R.drawable.times338);
        mImgList.add(R.drawable.times339);
        mImgList.add(R.drawable.times340);
        mImgList.add(R.drawable.times341);
        mImgList.add(R.drawable.times342);
        mImgList.add(R.drawable.times343);
        mImgList.add(R.drawable.times344);
        mImgList.add(R.drawable.times345);
        mImgList.add(R.drawable.times346);
        mImgList.add(R.drawable.times347);
        mImgList.add(R.drawable.times348);
        mImgList.add(R.drawable.times349);
        mImgList.add(R.drawable.times350);
        mImgList.add(R.drawable.times351);
        mImgList.add(R.drawable.times352);
        mImgList.add(R.drawable.times353);
        mImgList.add(R.drawable.times354);
        mImgList.add(R.drawable.times355);
        mImgList.add(R.drawable.times356);
        mImgList.add(R.drawable.times357);
        mImgList.add(R.drawable.times358);
        mImgList.add(R.drawable.times359);
        mImgList.add(R.drawable.times360);
        mImgList.add(R.drawable.times361);
        mImgList.add(R.drawable.times362);
        mImgList.add(R.drawable.times363);
        mImgList.add(R.drawable.times364);
        mImgList.add(R.drawable.times365);
        mImgList.add(R.drawable.times366);
        mImgList.add(R.drawable.times367);
        mImgList.add(R.drawable.times368);
        mImgList.add(R.drawable.times369);
        mImgList.add(R.drawable.times370);
        mImgList.add(R.drawable.times371);
        mImgList.add(R.drawable.times372);
        mImgList.add(R.drawable.times373);
        mImgList.add(R.drawable.times374);
        mImgList.add(R.drawable.times375);
        mImgList.add(R.drawable.times376);
        mImgList.add(R.drawable.times377);
        mImgList.add(R.drawable.times378);
        mImgList.add(R.drawable.times379);
        mImgList.add(R.drawable.times380);
        mImgList.add(R.drawable.times381);
        mImgList.add(R.drawable.times382);
        mImgList.add(R.drawable.times383);
        mImgList.add(R.drawable.times384);
        mImgList.add(R.drawable.times385);
        mImgList.add(R.drawable.times386);
        mImgList.add(R.drawable.times387);
        mImgList.add(R.drawable.times388);
        mImgList.add(R.drawable.times389);
        mImgList.add(R.drawable.times390);
        mImgList.add(R.drawable.times391);
        mImgList.add(R.drawable.times392);
        mImgList.add(R.drawable.times393);
        mImgList.add(R.drawable.times394);
        mImgList.add(R.drawable.times395);
        mImgList.add(R.drawable.times396);
        mImgList.add(R.drawable.times397);
        mImgList.add(R.drawable.times398);
        mImgList.add(R.drawable.times399);
        mImgList.add(R.drawable.times400);

        // Setting a new adapter makes the ListView ask for the count and rows again, starting from
        // the list just built.
        mListView.setAdapter(new ImgAdapter());
    }


    /**
     * Non-static inner adapter that reaches mImgList and the activity context through the
     * enclosing timesDevActivity003 instance.
     */
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the list size, currently 100, so adding or removing an add
            // call changes the number of rows.
            return mImgList.size();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; only the position argument is used to pick a row's data
            // here.
            return 0   ;
        }

        @Override
        public Object getItem(int position) {
            // Row data is read straight from mImgList in getView, not through this method.
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row from item_times003 on each call, with no parent attached;
            // convertView is not read.
            View view = View.inflate(timesDevActivity003.this, R.layout.item_times003, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            // Maps the row position directly to a drawable; for example, position 2 shows
            // times303.
            id_img.setImageResource(mImgList.get(position));
            // The caption number is one-based: position 0 gets 1 and position 99 gets 100, placed
            // between two fixed text pieces.
            id_name.setText("\ufffd?"+(position+1)+"\ufffd?");
            return view;
        }

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // These ids must exist in activity_times_dev_003, or the casts below receive null and the
        // listener call fails.
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);
        // Registers this activity so a tap on the back image reaches onClick.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image id is handled; a click from any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.back_image_view:
                // Closes this screen and returns to the previous one on the back stack.
                this.finish();
                break;
        }
    }


}
