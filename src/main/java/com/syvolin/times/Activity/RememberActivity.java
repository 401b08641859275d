/*
 * Shows one anniversary and its yearly detail records, and lets the user add, edit and delete
 * those records. onCreate reads the title, the original day and the days-to-next from the intent,
 * then works out Num, the count of anniversaries reached so far, using check. onResume fills the
 * header texts and reloads the records for Title from RememberDetailBeanSqlUtil, ordering them by
 * year before handing them to MyAdapter. The add, edit and delete paths each write to the database
 * and then call onResume directly so the list is rebuilt. Day is parsed by character position, so
 * every step that reads it depends on its fixed layout.
 */
package com.syvolin.times.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberDetailBean;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.R;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RememberActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    TextView mIdDay;
    TextView mIdTimes;
    TextView mIdNextday;
    ListView mIdListview;

    /**
     * Title is the key for every database lookup and delete on this screen. Day is the original
     * date text: four year digits, one separator character, a one- or two-digit month followed by
     * 月, then a one- or two-digit day followed by 日. NextDay is shown exactly as passed in.
     */
    private String Title;
    private String Day;
    private String NextDay;
    /**
     * Count of anniversaries reached up to today, set once in onCreate and shown by onResume.
     */
    private int Num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        initView();

        Title = getIntent().getStringExtra("title");
        Day = getIntent().getStringExtra("day");
        NextDay = getIntent().getStringExtra("nextday");

        // The current time text is read by position: year at 0–4, month at 5–7 and day of month at
        // 8–10.
        String time = TimeUtils.getTime();
        String day = Day.substring(0, 4);
        int year1 = Integer.parseInt(time.substring(0, 4));
        int year2 = Integer.parseInt(day);
        // Worked case: Day 2018年3月5日 with a current time of 2021-06-01 gives 3 here, and check
        // then sees that June is past March and raises Num to 4.
        int year = year1 - year2;

        // A negative difference, meaning an anniversary year after the current one, is clamped to
        // 0. Both branches then let check add this year's anniversary if its date has been
        // reached.
        if (year >= 1) {
            Num = year;
            check(time);
        } else {
            Num = 0;
            check(time);
        }
        mIdTitleBar.setTitle(Title);
        // Back closes the screen, and the menu button opens the add dialog.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                RememberActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {
                AddRemember();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to the screen and again after every add, edit or delete, so the list
        // and header always come from the current database rows for Title.
        List<RememberDetailBean> dataList = RememberDetailBeanSqlUtil.getInstance().searchList(Title);

        mIdDay.setText("记录《" + Title + "》的日期：" + Day);
        mIdTimes.setText("距今过了【" + Num + "】个纪念日");
        mIdNextday.setText("距离下一个纪念日还有【" + NextDay + "】天");

        int size = dataList.size();

        // Only two or more records need ordering; an empty or single-record list goes to the
        // adapter unchanged.
        if (dataList.size() > 1) {
            DayList daylist[] = new DayList[size];
            for (int i = 0; i < size; i++) {
                String oldDay = dataList.get(i).getDay();
                // Each record's day text is paired with its first four characters, the year, which
                // is the sort key.
                daylist[i] = new DayList(oldDay, oldDay.substring(0, 4));
            }
            // sort the records by year, ascending
            for (int i = 0; i < size - 1; i++) {
                // Bubble sort: after pass i the i+1 latest years sit settled at the end, so each
                // pass stops one place earlier. Day and year are swapped together so each pair
                // stays intact, and equal years keep their order.
                for (int j = 0; j < (size - 1) - i; j++) {
                    String numA = daylist[j].num;
                    String numB = daylist[j + 1].num;
                    if (Integer.parseInt(numA) > Integer.parseInt(numB)) {
                        String num = daylist[j].num;
                        String day = daylist[j].day;

                        daylist[j].day = daylist[j + 1].day;
                        daylist[j].num = daylist[j + 1].num;

                        daylist[j + 1].num = num;
                        daylist[j + 1].day = day;

                    }
                }
            }
            // Turns the sorted day texts back into this title's records by finding each day among
            // them, so day texts are expected to be distinct within a title.
            List<RememberDetailBean> datalist = new ArrayList<>();
            for (int i = 0; i < daylist.length; i++) {
                for (RememberDetailBean bean : dataList) {
                    if (bean.getDay().equals(daylist[i].day)) {
                        datalist.add(bean);
                    }
                }
            }
            MyAdapter adapter = new MyAdapter(datalist);
            mIdListview.setAdapter(adapter);
        } else {
            MyAdapter adapter = new MyAdapter(dataList);
            mIdListview.setAdapter(adapter);
        }
    }

    /**
     * Must run after setContentView, since findViewById searches the layout inflated there.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdTimes = (TextView) findViewById(R.id.id_times);
        mIdNextday = (TextView) findViewById(R.id.id_nextday);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }

    /**
     * Sort pair of a record's full day text and its year text; the year stays text and is parsed
     * at each comparison.
     */
    class DayList {
        private String day;
        private String num;

        public DayList(String day, String num) {
            this.day = day;
            this.num = num;
        }
    }

    // counts this year's anniversary once its month and day have been reached
    private void check(String time) {
        // Index 6 holds 月 only when the month is one digit, e.g. 2018年3月5日, where the month is the
        // single character at 5 and the day starts at 7. Otherwise, e.g. 2018年12月25日, the month
        // spans 5–7 and the day starts at 8.
        if (Day.substring(6, 7).equals("月")) {
            String month2 = Day.substring(5, 6);
            int mon1 = Integer.parseInt(time.substring(5, 7));
            int mon2 = Integer.parseInt(month2);
            // A later current month means this year's anniversary has passed and adds one. An
            // earlier month adds nothing, and the same month is settled by the day.
            int mon = mon1 - mon2;
            if (mon > 0) {
                Num = Num + 1;
            } else if (mon == 0) {
                // With a one-digit month, 日 at index 8 marks a one-digit day at 7; otherwise the
                // day spans 7–9.
                if (Day.substring(8, 9).equals("日")) {
                    String day2 = Day.substring(7, 8);
                    int day1 = Integer.parseInt(time.substring(8, 10));
                    int day = day1 - Integer.parseInt(day2);
                    // Reaching the day itself counts, so an anniversary on the 5th adds one on the
                    // 5th.
                    if (day >= 0) {
                        Num = Num + 1;
                    }
                } else {
                    String day2 = Day.substring(7, 9);
                    int day1 = Integer.parseInt(time.substring(8, 10));
                    int day = day1 - Integer.parseInt(day2);
                    if (day >= 0) {
                        Num = Num + 1;
                    }
                }
            }
        } else {
            String month2 = Day.substring(5, 7);
            int mon1 = Integer.parseInt(time.substring(5, 7));
            int mon2 = Integer.parseInt(month2);
            int mon = mon1 - mon2;
            if (mon > 0) {
                Num = Num + 1;
            } else if (mon == 0) {
                // With a two-digit month, 日 at index 9 marks a one-digit day at 8; otherwise the
                // day spans 8–10.
                if (Day.substring(9, 10).equals("日")) {
                    String day2 = Day.substring(8, 9);
                    int day1 = Integer.parseInt(time.substring(8, 10));
                    int day = day1 - Integer.parseInt(day2);
                    if (day >= 0) {
                        Num = Num + 1;
                    }
                } else {
                    String day2 = Day.substring(8, 10);
                    int day1 = Integer.parseInt(time.substring(8, 10));
                    int day = day1 - Integer.parseInt(day2);
                    if (day >= 0) {
                        Num = Num + 1;
                    }
                }
            }
        }
    }

    /**
     * Adapter over the list handed in by onResume. Each refresh builds a new adapter rather than
     * changing this one's list.
     */
    private class MyAdapter extends BaseAdapter {

        List<RememberDetailBean> rememberDetailBeanList;

        public MyAdapter(List<RememberDetailBean> rememberDetailBeanList) {
            this.rememberDetailBeanList = rememberDetailBeanList;
        }

        @Override
        public int getCount() {
            return rememberDetailBeanList.size();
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

            // Inflates a fresh row on every call without reusing convertView, then binds the
            // record at position. The day, detail and time read below are captured by the click
            // handlers.
            View view = View.inflate(RememberActivity.this, R.layout.item_remember_detail, null);
            RememberDetailBean rememberDetailBean = rememberDetailBeanList.get(position);

            TextView nums = (TextView) view.findViewById(R.id.id_num);
            TextView time = (TextView) view.findViewById(R.id.id_time);
            TextView detail = (TextView) view.findViewById(R.id.id_detail);
            View del = view.findViewById(R.id.id_del);

            // The record's time is the createID stamp given when it was added, and delete removes
            // the record by it.
            String saveTime = rememberDetailBean.getTime();
            String day = rememberDetailBean.getDay();
            String details = rememberDetailBean.getDetail();

            // Rows are numbered from 1 in list order, which after onResume's sort is year order.
            int x = position + 1;
            nums.setText(x + "");
            time.setText(day);
            detail.setText(details);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRememberDialog(details, day, rememberDetailBean);
                }
            });

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(RememberActivity.this, "", "确定要删除这条记录吗？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // When the adapter's list holds only this record, the anniversary
                            // itself is deleted by Title as well and the screen closes instead of
                            // showing an empty list.
                            if (rememberDetailBeanList.size() == 1) {
                                RememberBeanSqlUtil.getInstance().delByID(Title);
                                RememberDetailBeanSqlUtil.getInstance().delByID(saveTime);
                                RememberActivity.this.finish();
                            } else {
                                RememberDetailBeanSqlUtil.getInstance().delByID(saveTime);
                            }
                            // Calls onResume directly to reload and rebind the list after the
                            // delete.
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

    /**
     * Edit dialog for one record. The title field is locked and the date chooser hidden, so only
     * the detail text can be changed.
     */
    private void showRememberDialog(String data, String day_, RememberDetailBean rememberDetailBean) {
        YYSDK.getInstance().showDefine(this, true, true, R.layout.dialog_remember, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                EditText title = (EditText) view.findViewById(R.id.id_title);
                EditText detail = (EditText) view.findViewById(R.id.id_detail);
                TextView choseDay = (TextView) view.findViewById(R.id.id_chose_day);
                final TextView day = (TextView) view.findViewById(R.id.id_day);
                TextView done = (TextView) view.findViewById(R.id.id_done);

                choseDay.setVisibility(View.GONE);
                title.setEnabled(false);
                title.setText(Title);
                detail.setText(data);
                day.setText(day_);

                choseDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
                        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        new DatePickerDialog(RememberActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String day__ = format.format(calendar.getTime());
                                String day1 = day__.substring(8, 9);
                                String da;
                                if (day1.equals("日")) {
                                    da = format.format(calendar.getTime()).substring(0, 9) + "   ";
                                } else {
                                    da = format.format(calendar.getTime()).substring(0, 11);
                                }
                                day.setText(da);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                        day.setVisibility(View.VISIBLE);
                        choseDay.setVisibility(View.GONE);
                    }
                });

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title_ = title.getText().toString();
                        String detail_ = detail.getText().toString();
                        String da = day.getText().toString();
                        if (TextUtils.isEmpty(da)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择日期");
                        } else {

                            if (TextUtils.isEmpty(detail_)) {
                                detail_ = "未添加详情记录，是否补充？";
                            }

                            // Rebuilds the record with its existing id, its creation time and the
                            // day it was opened with (day_, not the dialog's day field). An empty
                            // detail has already been replaced by the placeholder prompt text.
                            RememberDetailBean rememberDetailBean1 = new RememberDetailBean(rememberDetailBean.getId(), rememberDetailBean.getTime(), title_, day_, detail_);
                            RememberDetailBeanSqlUtil.getInstance().add(rememberDetailBean1);
                            xDialog.dismiss();
                            // Reloads the list so the edited detail shows.
                            onResume();
                        }
                    }
                });
            }
        });
    }

    /**
     * Add dialog for a new yearly record of this anniversary. The user picks a date, and done
     * accepts it only if its month and day match Day, its year lies from Day's year to the current
     * year, and no record for that year exists yet.
     */
    private void AddRemember() {
        YYSDK.getInstance().showDefine(this, true, true, R.layout.dialog_remember, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                EditText title = (EditText) view.findViewById(R.id.id_title);
                EditText detail = (EditText) view.findViewById(R.id.id_detail);
                TextView choseDay = (TextView) view.findViewById(R.id.id_chose_day);
                final TextView day = (TextView) view.findViewById(R.id.id_day);
                TextView done = (TextView) view.findViewById(R.id.id_done);

                title.setEnabled(false);
                title.setText(Title);

                choseDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens on today's date. The chosen date is formatted with the
                        // default Chinese date-time format and then cut down to its date part.
                        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
                        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        new DatePickerDialog(RememberActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String day__ = format.format(calendar.getTime());
                                String day1 = day__.substring(8, 9);
                                String da;
                                // When index 8 is 日, the month and day are one digit each, so nine
                                // characters hold the date and three spaces pad it. Otherwise the
                                // first eleven characters are kept. The result is compared with
                                // Day from index 4 onward.
                                if (day1.equals("日")) {
                                    da = format.format(calendar.getTime()).substring(0, 9) + "   ";
                                } else {
                                    da = format.format(calendar.getTime()).substring(0, 11);
                                }
                                day.setText(da);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                        day.setVisibility(View.VISIBLE);
                        // The chooser's text is cleared once a pick has started, leaving the day
                        // field to show the chosen date.
                        choseDay.setText("");
                    }
                });

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String detail_ = detail.getText().toString();
                        String da = day.getText().toString();

                        if (TextUtils.isEmpty(da)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择日期");
                        } else {

                            String YYYY = Day.substring(0, 4);
                            String YYYY1 = da.substring(0, 4);
                            // The current year is the first four characters of a fresh
                            // TimeUtils.createID stamp, the same kind of stamp used as a new
                            // record's time.
                            String YYYY2 = TimeUtils.createID().substring(0, 4);

                            // Everything after the year, including month, day and any padding,
                            // must equal Day's text exactly. For example, 2021年3月5日 passes against
                            // 2018年3月5日, but 2021年3月6日 does not.
                            if (!Day.substring(4, Day.length()).equals(da.substring(4, da.length()))) {
                                YYSDK.toast(YYSDK.YToastEnum.err, "选择的日期不是纪念日，请重新输入！");
                                return;
                            }

                            // The year must lie from Day's year up to the current year. With Day
                            // in 2018 and today in 2021, the years 2018 through 2021 pass.
                            if (Integer.parseInt(YYYY) > Integer.parseInt(YYYY1)) {
                                YYSDK.toast(YYSDK.YToastEnum.err, "年份早于纪念日，请重新输入！");
                                return;
                            }

                            if (Integer.parseInt(YYYY1) > Integer.parseInt(YYYY2)) {
                                YYSDK.toast(YYSDK.YToastEnum.err, "选择年份的纪念日还未到，请重新输入！");
                                return;
                            }

                            // Counts the existing records for Title whose year matches the chosen
                            // one. Any match rejects the add, so this path leaves at most one
                            // record per year.
                            int id = 0;
                            List<RememberDetailBean> rememberDetailBeans = RememberDetailBeanSqlUtil.getInstance().searchList(Title);
                            for (RememberDetailBean list : rememberDetailBeans) {

                                if (list.getDay().substring(0, 4).equals(YYYY1)) {
                                    id++;
                                }

                            }
                            if (id > 0) {
                                YYSDK.toast(YYSDK.YToastEnum.err, "选择年份的纪念日已添加详情，请重新输入！");
                                return;
                            }

                            if (TextUtils.isEmpty(detail_)) {
                                detail_ = "未添加详情记录，是否补充？";
                            }

                            // A fresh createID stamp becomes the record's time, the key later used
                            // to delete it; the id is left null.
                            String time = TimeUtils.createID();
                            RememberDetailBean rememberDetailBean = new RememberDetailBean(null, time, Title, da, detail_);
                            RememberDetailBeanSqlUtil.getInstance().add(rememberDetailBean);
                            xDialog.dismiss();
                            onResume();
                        }


                    }
                });

            }
        });
    }


}
