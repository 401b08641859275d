/*
 * Shows a scrollable list of one hundred bundled drawables, each with a numbered caption, and
 * closes when the back image is tapped. onCreate inflates the layout and caches its views. Every
 * onResume then rebuilds the shared list of drawable resource IDs and attaches a fresh adapter to
 * the list view. The inner adapter reads that shared list both for the row count and for each
 * row's image, so the list must be filled before the adapter is attached.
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

public class timesDevActivity006 extends BaseActivity implements View.OnClickListener {

    /**
     * Drawable resource IDs in display order; index i gives the image for row i and the caption
     * number i + 1. A new list replaces it on every resume.
     */
    private List<Integer> mImgList;

    /**
     * 返回按钮
     */
    private ImageView mBackImageView;

    /**
     * 顶部Topbar
     */
    private LinearLayout mTopBar;

    /**
     * 列表view
     */
    private ListView mListView;

    /**
     * The content view must be set before initView, because its findViewById lookups search this
     * layout. Android calls onCreate before onResume, so the list view is already found when
     * showListView uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_dev_006);
        initView();
    }

    /**
     * Filling the list here rather than in onCreate means that each return to this screen builds a
     * new list and adapter and repopulates the list view.
     */
    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    /**
     * 显示listview
     */
    private void showListView() {
        // IDs are added in ascending order from times601 to times700, one hundred entries, so row
        // 0 shows times601 and row 99 shows times700.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.times601);
        mImgList.add(R.drawable.times602);
        mImgList.add(R.drawable.times603);
        mImgList.add(R.drawable.times604);
        mImgList.add(R.drawable.times605);

        mImgList.add(R.drawable.times606);
        mImgList.add(R.drawable.times607);
        mImgList.add(R.drawable.times608);
        mImgList.add(R.drawable.times609);
        mImgList.add(R.drawable.times610);

        mImgList.add(R.drawable.times611);
        mImgList.add(R.drawable.times612);
        mImgList.add(R.drawable.times613);
        mImgList.add(R.drawable.times614);
        mImgList.add(R.drawable.times615);

        mImgList.add(R.drawable.times616);
        mImgList.add(R.drawable.times617);
        mImgList.add(R.drawable.times618);
        mImgList.add(R.drawable.times619);
        mImgList.add(R.drawable.times620);

        mImgList.add(R.drawable.times621);
        mImgList.add(R.drawable.times622);
        mImgList.add(R.drawable.times623);
        mImgList.add(R.drawable.times624);
        mImgList.add(R.drawable.times625);

        mImgList.add(R.drawable.times626);
        mImgList.add(R.drawable.times627);
        mImgList.add(R.drawable.times628);
        mImgList.add(R.drawable.times629);
        mImgList.add(R.drawable.times630);

        mImgList.add(R.drawable.times631);
        mImgList.add(R.drawable.times632);
        mImgList.add(R.drawable.times633);
        mImgList.add(R.drawable.times634);
        mImgList.add(R.drawable.times635);

        mImgList.add(R.drawable.times636);
        mImgList.add(R.drawable.times637);
        mImgList.add(R.drawable.times638);
        mImgList.add(R.drawable.times639);
        mImgList.add(R.drawable.times640);

        mImgList.add(R.drawable.times641);
        mImgList.add(R.drawable.times642);
        mImgList.add(R.drawable.times643);
        mImgList.add(R.drawable.times644);
        mImgList.add(R.drawable.times645);

        mImgList.add(R.drawable.times646);
        mImgList.add(R.drawable.times647);
        mImgList.add(R.drawable.times648);
        mImgList.add(R.drawable.times649);
        mImgList.add(R.drawable.times650);

        mImgList.add(R.drawable.times651);
        mImgList.add(R.drawable.times652);
        mImgList.add(R.drawable.times653);
        mImgList.add(R.drawable.times654);
        mImgList.add(R.drawable.times655);

        mImgList.add(R.drawable.times656);
        mImgList.add(R.drawable.times657);
        mImgList.add(R.drawable.times658);
        mImgList.add(R.drawable.times659);
        mImgList.add(R.drawable.times660);

        mImgList.add(R.drawable.times661);
        mImgList.add(R.drawable.times662);
        mImgList.add(R.drawable.times663);
        mImgList.add(R.drawable.times664);
        mImgList.add(R.drawable.times665);

        mImgList.add(R.drawable.times666);
        mImgList.add(R.drawable.times667);
        mImgList.add(R.drawable.times668);
        mImgList.add(R.drawable.times669);
        mImgList.add(R.drawable.times670);

        mImgList.add(R.drawable.times671);
        mImgList.add(R.drawable.times672);
        mImgList.add(R.drawable.times673);
        mImgList.add(R.drawable.times674);
        mImgList.add(R.drawable.times675);

        mImgList.add(R.drawable.times676);
        mImgList.add(R.drawable.times677);
        mImgList.add(R.drawable.times678);
        mImgList.add(R.drawable.times679);
        mImgList.add(R.drawable.times680);

        mImgList.add(R.drawable.times681);
        mImgList.add(R.drawable.times682);
        mImgList.add(R.drawable.times683);
        mImgList.add(R.drawable.times684);
        mImgList.add(R.drawable.times685);

        mImgList.add(R.drawable.times686);
        mImgList.add(R.drawable.times687);
        mImgList.add(R.drawable.times688);
        mImgList.add(R.drawable.times689);
        mImgList.add(R.drawable.times690);

        mImgList.add(R.drawable.times691);
        mImgList.add(R.drawable.times692);
        mImgList.add(R.drawable.times693);
        mImgList.add(R.drawable.times694);
        mImgList.add(R.drawable.times695);

        mImgList.add(R.drawable.times696);
        mImgList.add(R.drawable.times697);
        mImgList.add(R.drawable.times698);
        mImgList.add(R.drawable.times699);
        mImgList.add(R.drawable.times700);

        // The adapter is attached only after the list is full, because the list view asks it for
        // getCount and rows once it is set.
        mListView.setAdapter(new ImgAdapter());

    }

    /**
     * 初始化View
     */
    private void initView() {
        // These IDs must exist in activity_times_dev_006; a missing back image leaves findViewById
        // returning null, and the setOnClickListener call below then throws.
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);

        // The activity is its own listener, so taps on the back image arrive in onClick below.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's ID; only the back image has this listener, so no other
        // ID reaches here.
        switch (v.getId()) {
            case R.id.back_image_view:
                // finish closes this activity and removes it from the back stack.
                finish();
                break;

        }

    }

    /**
     * Adapter over the outer mImgList; it keeps no data of its own and reads whatever list the
     * field currently refers to.
     */
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per drawable ID, which is 100 after showListView has run.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return constants, so rows are told apart only by their
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated from item_times006 on every call, with no parent, and the list
            // view adds it to itself.
            View view = View.inflate(timesDevActivity006.this, R.layout.item_times006, null);
            TextView textView = (TextView) view.findViewById(R.id.id_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            // Position maps straight to the list index: position 4 shows times605.
            imageView.setImageResource(mImgList.get(position));
            // The caption is the 1-based row number between two fixed strings: position 4 gives 5.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");
            return view;
        }
    }

}
