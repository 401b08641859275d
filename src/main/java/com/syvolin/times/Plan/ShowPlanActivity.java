/*
 * Edits one month's plan in memory and writes it to three tables only when the title bar menu is
 * pressed. onCreate works out the month key, loads the month record, counts the days of that month
 * and fills dayTexts and important from the day table and the important table, one entry per day.
 * Tapping a row opens a dialog that changes that day's entries in the arrays. save then writes the
 * month row, adds or deletes each day row and adds or deletes each important mark. Leaving by the
 * back button drops any unsaved edits.
 */
package com.syvolin.times.Plan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.ImportantBean;
import com.syvolin.times.TimesBean.Sql.ImportantBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.MonthPlanBean;
import com.syvolin.times.TimesBean.Sql.MonthPlanBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PlanDetailBean;
import com.syvolin.times.TimesBean.Sql.PlanDetailBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Calendar;

/**
 * The plan of one month ("time" extra, e.g. 2026年12月; the current month without it): its title
 * and detail, and each day's plan with an important mark. The menu saves the month, its days
 * keyed "yyyy年MM月dd日" and the marked days.
 */
public class ShowPlanActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    EditText mIdTitle;
    EditText mIdDetail;
    ListView mIdListview;

    /**
     * Month key in the form shown in the class comment; day(i) appends the day to it, so every day
     * key depends on it.
     */
    private String Month;
    /**
     * Both arrays hold one slot per day of the month, slot i being day i + 1, and onCreate fills
     * them before the adapter reads them.
     */
    private String[] dayTexts;
    private boolean[] important;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_plan);
        initView();
        Month = getIntent().getStringExtra("time");
        if (Month == null) {
            // Without the extra, the first eight characters of the current time become the key,
            // which is exactly the length of yyyy年MM月.
            Month = TimeUtils.getTime().substring(0, 8);
        }
        mIdTitleBar.setTitle(Month + "行程计划");

        MonthPlanBean monthPlanBean = MonthPlanBeanSqlUtil.getInstance().searchOne(Month);
        if (monthPlanBean != null) {
            mIdTitle.setText(monthPlanBean.getPlanTitle());
            mIdDetail.setText(monthPlanBean.getPlanDetail());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Characters 0 to 3 are the year and 5 to 6 the month, so the month must have two digits:
        // 2026年03月 gives 2026 and 3, set as Calendar month 2. clear() first removes the other
        // fields of the current time.
        calendar.set(Integer.parseInt(Month.substring(0, 4)), Integer.parseInt(Month.substring(5, 7)) - 1, 1);
        // E.g. for 2024年02月 this is 29, so the list has 29 rows.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayTexts = new String[days];
        important = new boolean[days];
        for (int i = 0; i < days; i++) {
            PlanDetailBean planDetailBean = PlanDetailBeanSqlUtil.getInstance().searchOne(day(i));
            // A day with no record gets an empty string, which save treats as nothing to store.
            dayTexts[i] = planDetailBean == null ? "" : planDetailBean.getDetail();
            important[i] = ImportantBeanSqlUtil.getInstance().searchOne(day(i)) != null;
        }
        mIdListview.setAdapter(new MyAdapter());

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
                save();
            }
        });
    }

    /** The savetime of day i (from 0): "yyyy年MM月dd日". */
    private String day(int i) {
        // Days 1 to 9 get a leading zero: i = 0 gives …01日, i = 9 gives …10日.
        return Month + (i < 9 ? "0" : "") + (i + 1) + "日";
    }

    private void save() {
        String title = mIdTitle.getText().toString();
        // An empty title stops the whole save, the day entries included.
        if (TextUtils.isEmpty(title)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入本月计划的标题");
            return;
        }
        MonthPlanBean old = MonthPlanBeanSqlUtil.getInstance().searchOne(Month);
        // The stored month id is passed on, or null when the month has no record yet, with the
        // current time as the save time.
        MonthPlanBeanSqlUtil.getInstance().add(new MonthPlanBean(old == null ? null : old.getId(), Month,
                TimeUtils.getTime(), title, mIdDetail.getText().toString()));
        for (int i = 0; i < dayTexts.length; i++) {
            PlanDetailBean planDetailBean = PlanDetailBeanSqlUtil.getInstance().searchOne(day(i));
            // A day whose text was cleared is deleted by its key rather than stored as empty.
            if (TextUtils.isEmpty(dayTexts[i])) {
                PlanDetailBeanSqlUtil.getInstance().delByID(day(i));
            } else {
                PlanDetailBeanSqlUtil.getInstance().add(new PlanDetailBean(planDetailBean == null ? null : planDetailBean.getId(), day(i), dayTexts[i]));
            }
            ImportantBean importantBean = ImportantBeanSqlUtil.getInstance().searchOne(day(i));
            // A mark is written only when it changed: added when newly set, deleted when removed,
            // left alone otherwise.
            if (important[i] && importantBean == null) {
                ImportantBeanSqlUtil.getInstance().add(new ImportantBean(null, day(i)));
            } else if (!important[i] && importantBean != null) {
                ImportantBeanSqlUtil.getInstance().delByID(day(i));
            }
        }
        YYSDK.toast(YYSDK.YToastEnum.success, "保存成功");
    }

    private void editDay(final int i) {
        YYSDK.getInstance().showDefine(ShowPlanActivity.this, true, true, R.layout.dialog_plan_day, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                TextView mIdDay = (TextView) view.findViewById(R.id.id_day);
                // This local mIdDetail is the dialog's field and hides the activity's month-detail
                // field of the same name.
                final EditText mIdDetail = (EditText) view.findViewById(R.id.id_detail);
                final TextView mIdImport = (TextView) view.findViewById(R.id.id_import);
                TextView mIdSave = (TextView) view.findViewById(R.id.id_save);
                mIdDay.setText(day(i));
                mIdDetail.setText(dayTexts[i]);
                mIdImport.setText(important[i] ? "取消重要" : "设为重要");
                mIdImport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle changes important[i] at once, apart from the save button; the
                        // row's icon follows on the list's next redraw.
                        important[i] = !important[i];
                        mIdImport.setText(important[i] ? "取消重要" : "设为重要");
                    }
                });
                mIdSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this button copies the text back into dayTexts; the list is then
                        // redrawn so the row shows it.
                        dayTexts[i] = mIdDetail.getText().toString();
                        ((BaseAdapter) mIdListview.getAdapter()).notifyDataSetChanged();
                        xDialog.dismiss();
                    }
                });
            }
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dayTexts.length;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each row is inflated fresh, so its click listener and its icon always match position
            // i.
            view = View.inflate(ShowPlanActivity.this, R.layout.item_day_plan, null);
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            ImageView mIdImport = (ImageView) view.findViewById(R.id.id_import);
            mIdTime.setText((i + 1) + "日");
            mIdDetail.setText(dayTexts[i]);
            mIdImport.setVisibility(important[i] ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editDay(i);
                }
            });
            return view;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitle = (EditText) findViewById(R.id.id_title);
        mIdDetail = (EditText) findViewById(R.id.id_detail);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }
}
