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

public class timesDevActivity005 extends BaseActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_times_dev_005);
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
        // IDs are added in ascending order from times501 to times600, one hundred entries, so row
        // 0 shows times501 and row 99 shows times600.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.times501);
        mImgList.add(R.drawable.times502);
        mImgList.add(R.drawable.times503);
        mImgList.add(R.drawable.times504);
        mImgList.add(R.drawable.times505);

        mImgList.add(R.drawable.times506);
        mImgList.add(R.drawable.times507);
        mImgList.add(R.drawable.times508);
        mImgList.add(R.drawable.times509);
        mImgList.add(R.drawable.times510);

        mImgList.add(R.drawable.times511);
        mImgList.add(R.drawable.times512);
        mImgList.add(R.drawable.times513);
        mImgList.add(R.drawable.times514);
        mImgList.add(R.drawable.times515);

        mImgList.add(R.drawable.times516);
        mImgList.add(R.drawable.times517);
        mImgList.add(R.drawable.times518);
        mImgList.add(R.drawable.times519);
        mImgList.add(R.drawable.times520);

        mImgList.add(R.drawable.times521);
        mImgList.add(R.drawable.times522);
        mImgList.add(R.drawable.times523);
        mImgList.add(R.drawable.times524);
        mImgList.add(R.drawable.times525);

        mImgList.add(R.drawable.times526);
        mImgList.add(R.drawable.times527);
        mImgList.add(R.drawable.times528);
        mImgList.add(R.drawable.times529);
        mImgList.add(R.drawable.times530);

        mImgList.add(R.drawable.times531);
        mImgList.add(R.drawable.times532);
        mImgList.add(R.drawable.times533);
        mImgList.add(R.drawable.times534);
        mImgList.add(R.drawable.times535);

        mImgList.add(R.drawable.times536);
        mImgList.add(R.drawable.times537);
        mImgList.add(R.drawable.times538);
        mImgList.add(R.drawable.times539);
        mImgList.add(R.drawable.times540);

        mImgList.add(R.drawable.times541);
        mImgList.add(R.drawable.times542);
        mImgList.add(R.drawable.times543);
        mImgList.add(R.drawable.times544);
        mImgList.add(R.drawable.times545);

        mImgList.add(R.drawable.times546);
        mImgList.add(R.drawable.times547);
        mImgList.add(R.drawable.times548);
        mImgList.add(R.drawable.times549);
        mImgList.add(R.drawable.times550);

        mImgList.add(R.drawable.times551);
        mImgList.add(R.drawable.times552);
        mImgList.add(R.drawable.times553);
        mImgList.add(R.drawable.times554);
        mImgList.add(R.drawable.times555);

        mImgList.add(R.drawable.times556);
        mImgList.add(R.drawable.times557);
        mImgList.add(R.drawable.times558);
        mImgList.add(R.drawable.times559);
        mImgList.add(R.drawable.times560);

        mImgList.add(R.drawable.times561);
        mImgList.add(R.drawable.times562);
        mImgList.add(R.drawable.times563);
        mImgList.add(R.drawable.times564);
        mImgList.add(R.drawable.times565);

        mImgList.add(R.drawable.times566);
        mImgList.add(R.drawable.times567);
        mImgList.add(R.drawable.times568);
        mImgList.add(R.drawable.times569);
        mImgList.add(R.drawable.times570);

        mImgList.add(R.drawable.times571);
        mImgList.add(R.drawable.times572);
        mImgList.add(R.drawable.times573);
        mImgList.add(R.drawable.times574);
        mImgList.add(R.drawable.times575);

        mImgList.add(R.drawable.times576);
        mImgList.add(R.drawable.times577);
        mImgList.add(R.drawable.times578);
        mImgList.add(R.drawable.times579);
        mImgList.add(R.drawable.times580);

        mImgList.add(R.drawable.times581);
        mImgList.add(R.drawable.times582);
        mImgList.add(R.drawable.times583);
        mImgList.add(R.drawable.times584);
        mImgList.add(R.drawable.times585);

        mImgList.add(R.drawable.times586);
        mImgList.add(R.drawable.times587);
        mImgList.add(R.drawable.times588);
        mImgList.add(R.drawable.times589);
        mImgList.add(R.drawable.times590);

        mImgList.add(R.drawable.times591);
        mImgList.add(R.drawable.times592);
        mImgList.add(R.drawable.times593);
        mImgList.add(R.drawable.times594);
        mImgList.add(R.drawable.times595);

        mImgList.add(R.drawable.times596);
        mImgList.add(R.drawable.times597);
        mImgList.add(R.drawable.times598);
        mImgList.add(R.drawable.times599);
        mImgList.add(R.drawable.times600);

        // The adapter is attached only after the list is full, because the list view asks it for
        // getCount and rows once it is set.
        mListView.setAdapter(new ImgAdapter());

    }

    /**
     * 初始化View
     */
    private void initView() {
        // These IDs must exist in activity_times_dev_005; a missing back image leaves findViewById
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
            // A new row is inflated from item_times006's counterpart item_times005 on every call,
            // with no parent, and the list view adds it to itself.
            View view = View.inflate(timesDevActivity005.this, R.layout.item_times005, null);
            TextView textView = (TextView) view.findViewById(R.id.id_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            // Position maps straight to the list index: position 4 shows times505.
            imageView.setImageResource(mImgList.get(position));
            // The caption is the 1-based row number between two fixed strings: position 4 gives 5.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");
            return view;
        }
    }

}
