/*
 * Lists the saved time-management plans and sends the user to PlanModelActivity to create, open or
 * delete them. The title bar's menu opens the editor with no extras, while tapping a row passes
 * that plan's time string as the "time" extra so the editor loads it. Every onResume re-reads all
 * plans from PlanBeanSqlUtil and builds a fresh adapter, so a plan saved in the editor shows up on
 * return. Deleting a row calls onResume directly to run the same refresh.
 */
package com.syvolin.times.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.StatusBar;
import com.syvolin.times.TimesBean.Sql.PlanBean;
import com.syvolin.times.TimesBean.Sql.PlanBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class PlanActivity extends AppCompatActivity{


    TitleBarView mIdTitleBar;
    ListView mIdListview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(true);

        Window window = getWindow();
        // The immersive flag keeps the navigation bar hidden while the user touches the screen.
        // Without it, the first touch would bring the bar back; with it, only an edge swipe
        // reveals it.
        final int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = flag;
        window.setAttributes(params);

        setContentView(R.layout.activity_plan);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);

        // Back closes the list. The menu item starts the editor with no "time" extra, which the
        // editor treats as a new plan. Title clicks do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

                Intent intent = new Intent();
                intent.setClass(PlanActivity.this,PlanModelActivity.class);
                startActivity(intent);

            }

            @Override
            public void onTitleClick(View v) {

            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();


        // Querying here rather than in onCreate rebuilds the list each time the activity comes
        // back to the front, including after PlanModelActivity saves and finishes.
        List<PlanBean> planBeanList = PlanBeanSqlUtil.getInstance().searchAll();

        // With no plans, the user is asked to add one instead of seeing an empty list. Confirming
        // opens the editor without a "time" extra, which it treats as a new plan. The rows of a
        // plan deleted last go with the adapter.
        if(planBeanList.size() == 0){
            mIdListview.setAdapter(null);
            YYSDK.getInstance().showSure(this, "时间管理", "当前还没有时间管理项目，是否添加？", "取消", "确定"
                    , true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                            Intent intent = new Intent();
                            intent.setClass(PlanActivity.this,PlanModelActivity.class);
                            startActivity(intent);

                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

        }
        else {



            // A new adapter over the fresh list replaces any previous one, so the old adapter
            // never needs notifyDataSetChanged.
            MyAdapter myAdapter = new MyAdapter(planBeanList);
            mIdListview.setAdapter(myAdapter);


        }


    }

    /**
     * Renders one item_plan row for each PlanBean in the list it was built with. It keeps that
     * list by reference and never reloads it itself; refreshing means building a new adapter in
     * onResume.
     */
    private class MyAdapter extends BaseAdapter{

        List<PlanBean> planBeanList;
        public MyAdapter(List<PlanBean> simpleBeanList) {

            planBeanList = simpleBeanList;

        }

        @Override
        public int getCount() {
            return planBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A new row is inflated on every call and convertView is ignored, so rows are never
            // recycled. The listeners below capture this position's values through the final
            // locals.
            View view = View.inflate(PlanActivity.this, R.layout.item_plan, null);

            final PlanBean planBean = planBeanList.get(position);

            TextView mTvTitle  = view.findViewById(R.id.id_title);
            TextView mTvDay  = view.findViewById(R.id.id_day);
            TextView mTvType  = view.findViewById(R.id.id_type);
            ImageView mIvImpotent  = view.findViewById(R.id.id_img);
            ImageView mIvDel  = view.findViewById(R.id.id_del);

            // The time string acts as the plan's key. It is sent to the editor as the "time" extra
            // and passed to delByID when the row is deleted.
            final String Time  = planBean.getTime();
            final String title  = planBean.getTitle();
            final String day  = planBean.getDay();
            final String type  = planBean.getType();
            final boolean impotent  = planBean.getImpotent();


            mTvTitle.setText(title);
            mTvDay.setText("执行日期:"+day);
            mTvType.setText("标签:"+type);

            // The icon is tinted one color for important plans and another for the rest.
            if(impotent){
                mIvImpotent.setColorFilter(0xfff0a732);
            }
            else {
                mIvImpotent.setColorFilter(0xffcccccc);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(PlanActivity.this, PlanModelActivity.class);
                    intent.putExtra("time",Time);
                    startActivity(intent);
                }
            });

            // Deletion waits for confirmation. On confirm, the record whose key equals this row's
            // time string is removed and onResume re-queries. That shows the shorter list or, if
            // the list is now empty, clears the adapter and offers to add a plan.
            mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    YYSDK.getInstance().showSure(PlanActivity.this, "确定要删除该项目？", "", "取消", "确定"
                            , true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                    PlanBeanSqlUtil.getInstance().delByID(Time);
                                    onResume();

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });

                }
            });


            return view;
        }
    }

}
