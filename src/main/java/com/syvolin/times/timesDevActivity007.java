/*
 * Shows a back button and a list of 84 fixed drawable images, each row pairing one image with a
 * label derived from its position. The image list and a fresh adapter are rebuilt in onResume
 * every time the screen becomes visible. onCreate only inflates the layout and wires the back
 * button. The inner adapter reads the outer image list directly, so that list must exist before
 * the ListView asks for rows.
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

public class timesDevActivity007 extends BaseActivity implements View.OnClickListener {

    private ImageView mBackImageView;
    private LinearLayout mTopBar;

    //页面相关的参数
    private List<Integer> mImgList;//一个集合
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_dev_007);
        // initView must run here, before onResume, because showListView uses the ListView
        // reference it stores.
        initView();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume sets a new adapter, so the list scrolls back to its top after
        // returning from another screen.
        showListView();
    }

    //页面布局的显示
    private void showListView() {
        //初始化一个集合
        mImgList = new ArrayList<>();

        //加入图片的集合
        mImgList.add(R.drawable.times201);
        mImgList.add(R.drawable.times202);
        mImgList.add(R.drawable.times203);

        mImgList.add(R.drawable.times204);
        mImgList.add(R.drawable.times205);
        mImgList.add(R.drawable.times206);
        mImgList.add(R.drawable.times207);

        // Drawables 208 to 216 are not included, so from here the row label no longer matches the
        // drawable number: position 7 shows times217 with label 8.
        mImgList.add(R.drawable.times217);
        mImgList.add(R.drawable.times218);
        mImgList.add(R.drawable.times219);
        mImgList.add(R.drawable.times220);
        mImgList.add(R.drawable.times221);
        mImgList.add(R.drawable.times222);
        mImgList.add(R.drawable.times223);
        mImgList.add(R.drawable.times224);
        mImgList.add(R.drawable.times225);
        mImgList.add(R.drawable.times226);
        mImgList.add(R.drawable.times227);
        mImgList.add(R.drawable.times228);
        mImgList.add(R.drawable.times229);
        mImgList.add(R.drawable.times230);
        mImgList.add(R.drawable.times231);
        mImgList.add(R.drawable.times232);

        // After times232 the sequence jumps to times240 and then runs without gaps up to times300,
        // the last of the 84 rows.
        mImgList.add(R.drawable.times240);
        mImgList.add(R.drawable.times241);
        mImgList.add(R.drawable.times242);
        mImgList.add(R.drawable.times243);
        mImgList.add(R.drawable.times244);
        mImgList.add(R.drawable.times245);
        mImgList.add(R.drawable.times246);
        mImgList.add(R.drawable.times247);
        mImgList.add(R.drawable.times248);
        mImgList.add(R.drawable.times249);
        mImgList.add(R.drawable.times250);
        mImgList.add(R.drawable.times251);
        mImgList.add(R.drawable.times252);
        mImgList.add(R.drawable.times253);
        mImgList.add(R.drawable.times254);
        mImgList.add(R.drawable.times255);
        mImgList.add(R.drawable.times256);
        mImgList.add(R.drawable.times257);
        mImgList.add(R.drawable.times258);
        mImgList.add(R.drawable.times259);
        mImgList.add(R.drawable.times260);
        mImgList.add(R.drawable.times261);
        mImgList.add(R.drawable.times262);
        mImgList.add(R.drawable.times263);
        mImgList.add(R.drawable.times264);
        mImgList.add(R.drawable.times265);
        mImgList.add(R.drawable.times266);
        mImgList.add(R.drawable.times267);
        mImgList.add(R.drawable.times268);
        mImgList.add(R.drawable.times269);
        mImgList.add(R.drawable.times270);
        mImgList.add(R.drawable.times271);
        mImgList.add(R.drawable.times272);
        mImgList.add(R.drawable.times273);
        mImgList.add(R.drawable.times274);
        mImgList.add(R.drawable.times275);
        mImgList.add(R.drawable.times276);
        mImgList.add(R.drawable.times277);
        mImgList.add(R.drawable.times278);
        mImgList.add(R.drawable.times279);
        mImgList.add(R.drawable.times280);
        mImgList.add(R.drawable.times281);
        mImgList.add(R.drawable.times282);
        mImgList.add(R.drawable.times283);
        mImgList.add(R.drawable.times284);
        mImgList.add(R.drawable.times285);
        mImgList.add(R.drawable.times286);
        mImgList.add(R.drawable.times287);
        mImgList.add(R.drawable.times288);
        mImgList.add(R.drawable.times289);
        mImgList.add(R.drawable.times290);
        mImgList.add(R.drawable.times291);
        mImgList.add(R.drawable.times292);
        mImgList.add(R.drawable.times293);
        mImgList.add(R.drawable.times294);
        mImgList.add(R.drawable.times295);
        mImgList.add(R.drawable.times296);
        mImgList.add(R.drawable.times297);
        mImgList.add(R.drawable.times298);
        mImgList.add(R.drawable.times299);
        mImgList.add(R.drawable.times300);

        //给listview设置适配器
        mListView.setAdapter(new ImgAdapter());
    }


    //图片列表的适配器
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count follows the current image list, so every entry added in showListView gets
            // exactly one row.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, so the ListView's getItemAtPosition also yields
            // null; rows are built from mImgList in getView instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // 默认返回0
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, so recycled
            // rows are never reused and scrolling builds fresh views.
            View view = View.inflate(timesDevActivity007.this, R.layout.item_times007, null);

            //找到里面的控件
            TextView textView = (TextView) view.findViewById(R.id.id_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);

            //给控件填充内容
            imageView.setImageResource(mImgList.get(position));
            // The label wraps the one-based row number in fixed text, so position 0 shows 1 and
            // the last position, 83, shows 84.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");

            return view;
        }
    }


    //页面初始化
    private void initView() {

        // These lookups assume the layout set in onCreate contains these ids; a missing id would
        // leave a null reference and fail on the listener call below.
        mBackImageView = findViewById(R.id.back_image_view);
        mTopBar = findViewById(R.id.top_bar);
        //找到listview
        mListView = findViewById(R.id.list_view);
        mBackImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back image is wired to this listener, so finish is the only action; other
            // ids fall through to default.
            case R.id.back_image_view:
                finish();
                break;
            default:
                break;
        }
    }
}
