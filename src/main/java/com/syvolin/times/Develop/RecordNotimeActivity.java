/*
 * Shows a one-tap check-in screen for the record name passed in the intent. 喝水 gets its own title,
 * button text and picture, and every other name gets the bookkeeping ones. Tapping the done button
 * stores a finished record stamped with the current time, then calls onResume directly. onResume
 * re-reads all records of that name, puts their total count on the title-bar menu and lists only
 * today's. The menu button opens a dialog that offers to replace that list with every record of
 * the name.
 */
package com.syvolin.times.Develop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.DakaDetailBean;
import com.syvolin.times.TimesBean.Sql.DakaDetailBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class RecordNotimeActivity extends AppCompatActivity implements View.OnClickListener{

    private TitleBarView mIdTitleBar;
    private TextView mIdDone;
    private ImageView mIdImg;
    private TextView mIdTitle;
    private ListView mIdListview;

    /**
     * Used only as the type column of records written by onClick.
     */
    private String Type;
    /**
     * Intent extra "name"; it must be non-null because onCreate calls equals on it, and it is the
     * key for every database search on this screen.
     */
    private String Name;
    /**
     * Set by any click and never cleared, so once the user taps, every later onResume of this
     * instance hides the done button.
     */
    private boolean Done = false;   //是否有记录过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the extras are applied, because the branch below writes into
        // the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordnotime);
        initView();

        //获取传递的数据：类型与名称
        Name = getIntent().getStringExtra("name");
        Type = getIntent().getStringExtra("type");

        //显示数据
        if(Name.equals("喝水")){
            mIdTitleBar.setTitle("喝水提醒");
            mIdDone.setText("我已喝水");
            mIdImg.setImageResource(R.drawable.body);
        }else{
            mIdTitleBar.setTitle("勤记账，无坏账");
            mIdDone.setText("我已记账");
            mIdImg.setImageResource(R.drawable.account2);
        }

        //初始化头栏事件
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
                // The list is fetched at tap time, so the count in the dialog matches what confirm
                // shows; the next onResume puts back today's list.
                final List<DakaDetailBean> searchList = DakaDetailBeanSqlUtil.getInstance().searchListName(Name);
                YYSDK.getInstance().showSure(RecordNotimeActivity.this, "温馨提示：", "您累计"+Name+searchList.size()+"次，是否查看全部记录？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyAdapter myAdapter = new MyAdapter(searchList);
                        mIdListview.setAdapter(myAdapter);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onClick sets Done and then calls this method directly, which is what hides the button
        // right after the first tap.
        if(Done){
            mIdDone.setVisibility(View.GONE);
        }
        List<DakaDetailBean> searchListName = DakaDetailBeanSqlUtil.getInstance().searchListName(Name);
        if(searchListName.size()>0){
            // The menu shows the total of all records of this name, not just today's.
            mIdTitleBar.setMenu(searchListName.size()+"");
            List<DakaDetailBean> list = new ArrayList<>();
            for (int i = 0; i < searchListName.size(); i++) {
                // In the yyyy-MM-dd HH:mm:ss form the timing screen parses from
                // TimeUtils.getCurrentTime, the first ten characters are the year-month-day part,
                // so this keeps only records started on the current day.
                String date = TimeUtils.getCurrentTime().substring(0,10);
                if(date.equals(searchListName.get(i).getStartTime().substring(0,10))){
                    list.add(searchListName.get(i));
                }
            }
            mIdTitle.setText("今天已"+Name+":"+list.size()+"次");
            mIdTitle.setTextColor(Color.RED);
            MyAdapter myAdapter = new MyAdapter(list);
            mIdListview.setAdapter(myAdapter);
        }else{
            // With no records the menu and the list keep whatever they showed before.
            mIdTitle.setText("今天还未"+Name);
        }
    }

    //初始化控件
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDone = (TextView) findViewById(R.id.id_done);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdListview = (ListView) findViewById(R.id.id_listview);

        // This is the only view given this listener, so onClick's switch only ever sees id_done.
        mIdDone.setOnClickListener(this);
    }

    //按钮添加数据库
    @Override
    public void onClick(View v) {
        Done = true;
        switch (v.getId()){
            case R.id.id_done:
                //确认已完成一次记录
                String currentTime = TimeUtils.getCurrentTime();
                // A null id and a null end time, with state 打卡完成: the tap is stored as an instant
                // that is already complete, starting now.
                DakaDetailBean dakaDetailBean = new DakaDetailBean(null,currentTime,Name,Type,"打卡完成",null);
                DakaDetailBeanSqlUtil.getInstance().add(dakaDetailBean);
                YYSDK.toast(YYSDK.YToastEnum.success, "已保存一次" + Name + "记录");
                //进行界面显示
                onResume();
                break;
        }
    }

    //图片显示
    private static void showImg(ImageView mIdImg, String name) {
        // Only 喝水 and 记账 change the row icon; any other name leaves the image the item layout
        // sets.
        if(name.equals("喝水")){
            mIdImg.setImageResource(R.drawable.water);
        }else if(name.equals("记账")){
            mIdImg.setImageResource(R.drawable.account);
        }
    }

    /**
     * Binds a fixed list to rows; each getView inflates item_water fresh and shows the record's
     * start time and the icon for that record's name.
     */
    private class MyAdapter extends BaseAdapter {
        List<DakaDetailBean> dakaDetailList;
        public MyAdapter(  List<DakaDetailBean> dakaDetailBeans) {
            this.dakaDetailList = dakaDetailBeans;
        }
        @Override
        public int getCount() {
            return dakaDetailList.size();
        }
        @Override
        public Object getItem(final int position) {
            return null;
        }
        @Override
        public long getItemId(final int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            convertView = View.inflate(RecordNotimeActivity.this, R.layout.item_water, null);
            //找到控件
            DakaDetailBean dakaDetailBean = dakaDetailList.get(position);
            TextView mIdTime = (TextView) convertView.findViewById(R.id.id_time);
            ImageView mIdImg = (ImageView) convertView.findViewById(R.id.id_img);
            //通过得到的数据进行显示
            String startTime = dakaDetailBean.getStartTime();
            String name = dakaDetailBean.getName();
            mIdTime.setText(startTime);
            showImg(mIdImg,name);
            //添加点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                }
            });
            return convertView;
        }
    }
}
