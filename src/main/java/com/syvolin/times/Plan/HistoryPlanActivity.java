/*
 * Lists every saved monthly plan in a grid, one cell per MonthPlanBean labelled with its savetime,
 * and lets the user open or delete a month. onResume queries all month plans and installs a new
 * adapter each time, so the grid reflects changes made in ShowPlanActivity or by a delete. Tapping
 * a cell opens ShowPlanActivity with that month's savetime as the "time" extra, while the title
 * menu opens it with no extra. Deleting a month also removes plan details and important items
 * whose savetime begins with that month key, then reruns onResume to rebuild the grid.
 */
package com.syvolin.times.Plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.ImportantBean;
import com.syvolin.times.TimesBean.Sql.ImportantBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.MonthPlanBean;
import com.syvolin.times.TimesBean.Sql.MonthPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanDetailBean;
import com.syvolin.times.TimesBean.Sql.PlanDetailBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class HistoryPlanActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyplan);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume rather than once in onCreate, so returning from
        // ShowPlanActivity shows plans added or changed there.
        final List<MonthPlanBean> planBeanList = MonthPlanBeanSqlUtil.getInstance().searchAll();
        MyAdapter adapter = new MyAdapter(planBeanList);
        mIdGridview.setAdapter(adapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Opens ShowPlanActivity with no "time" extra, unlike a cell tap, which passes the
                // month's savetime.
                Intent intent = new Intent();
                intent.setClass(HistoryPlanActivity.this, ShowPlanActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        
    }

    /**
     * Adapter over the list fetched in onResume. getItem returns null and getItemId returns 0, and
     * the click handlers don't need them because each cell captures its own savetime.
     */
    private class MyAdapter extends BaseAdapter {
        List<MonthPlanBean> planBeanList;

        public MyAdapter(List<MonthPlanBean> planBeanList) {
            this.planBeanList = planBeanList;
        }

        @Override
        public int getCount() {
            return planBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call instead of reusing the recycled view, so the
            // listeners below are always bound to this position's savetime.
            View itemView = View.inflate(HistoryPlanActivity.this, R.layout.item_gridview_plan, null);

            MonthPlanBean bean = planBeanList.get(i);

            TextView mIdTitle = (TextView) itemView.findViewById(R.id.id_title);
            View mIdDel = itemView.findViewById(R.id.id_del);

            // Final so that both click listeners capture this month's key. It is also the prefix
            // matched against detail and important savetimes on delete.
            final String time = bean.getSavetime();

            mIdTitle.setText(time + "行程计划");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HistoryPlanActivity.this, ShowPlanActivity.class);
                    intent.putExtra("time", time);
                    startActivity(intent);
                }
            });

            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(HistoryPlanActivity.this
                            , "确定要删除该月的行程安排吗？", "",
                            "取消", "确定"
                            , true, true
                            , new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Removes the month record first, then scans every
                                    // PlanDetailBean and ImportantBean and deletes those whose
                                    // savetime starts with this key. Each savetime must be at
                                    // least 8 characters long or substring throws, and only a time
                                    // of exactly 8 characters can match. For example, with time
                                    // "ABCDEFGH", a detail saved as "ABCDEFGH12" is removed and
                                    // one saved as "ABCDEFGX12" is kept.
                                    MonthPlanBeanSqlUtil.getInstance().delByID(time);
                                    List<PlanDetailBean> planDetailBeanList = PlanDetailBeanSqlUtil.getInstance().searchAll();
                                    for (PlanDetailBean planDetailBean : planDetailBeanList) {
                                        if (planDetailBean.getSavetime().substring(0, 8).equals(time)) {
                                            PlanDetailBeanSqlUtil.getInstance().delByID(planDetailBean.savetime);
                                        }
                                    }

                                    List<ImportantBean> importantBeanList = ImportantBeanSqlUtil.getInstance().searchAll();
                                    for (ImportantBean importantBean : importantBeanList) {
                                        if (importantBean.getSavetime().substring(0, 8).equals(time)) {
                                            ImportantBeanSqlUtil.getInstance().delByID(importantBean.savetime);
                                        }
                                    }
                                    // Calling onResume directly requeries the month plans and
                                    // installs a new adapter, which drops the deleted cell from
                                    // the grid.
                                    onResume();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });

            return itemView;
        }
    }
}
