/*
 * Shows one anniversary, identified by its title, with how many times it has come round and the
 * yearly detail records kept for it, and lets the user add, edit and delete those records.
 * onCreate reads the title, date and days-to-next text from the launching intent, pads the date to
 * the fixed layout yyyy年MM月dd日 and counts anniversaries into Num through check. onResume then
 * queries the detail records for the title, orders them by year and hands them to MyAdapter. The
 * add and edit dialogs and the row delete write to the database and then call onResume directly to
 * redraw. The remind-once choice is kept as the presence of a TwiceBean stored under the title.
 */
package com.syvolin.times.Time;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberDetailBean;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBean;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 纪念日列表
 */
public class RememberActivity extends AppCompatActivity implements View.OnClickListener {

    //界面控件
    TitleBarView mIdTitleBar;
    TextView mIdDay;
    TextView mIdTimes;
    TextView mIdNextday;
    ListView mIdListview;
    private TextView mIdTwice;
    /**
     * Row that opens the remind-mode menu; it is the only view given this activity as click
     * listener, so onClick serves only this row.
     */
    private RelativeLayout mIdChosetwice;
    /**
     * Key for every lookup here: detail records, the remind-once flag and the anniversary itself
     * are all searched or deleted by this title.
     */
    private String Title;
    /**
     * Days until the next anniversary, taken from the intent as text and shown without change.
     */
    private String NextDay;
    //指定的时间
    private String Day;
    /**
     * Count of anniversaries shown on screen; set once in onCreate from the year gap plus one if
     * this year's date has been reached, and not recomputed when records change.
     */
    private int Num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        //初始化VIEW
        initView();
        //接收数据
        Title = getIntent().getStringExtra("title");
        // A stored day may end in spaces; the checks below read it without them.
        Day = getIntent().getStringExtra("day").trim();
        // Read before the remind label is set, since TwiceBean lookups below use Title.
        NextDay = getIntent().getStringExtra("nextday");
        //判断是否是重复提醒还是惟有一次
        TwiceBean twiceBean = TwiceBeanSqlUtil.getInstance().searchOne(Title);
        // A stored row exists only while "remind once" is chosen in onClick; no row means repeat
        // reminders.
        if(twiceBean!=null){
            mIdTwice.setText("仅提醒一次");
        }else{
            mIdTwice.setText("重复提醒");
        }
        //判断传递过来的时间的月份是否为一位数
        if (Day.substring(6, 7).equals("月")) {//月份为一位数
            // Month and day both one digit: "2018年8月9日" (length 9) becomes "2018年" + "0" + "8月" +
            // "0" + "9日" = "2018年08月09日".
            if (Day.length() == 9) {//日期也为一位数，月和日都补0
                String front = Day.substring(0, 5);
                String middle = Day.substring(5, 7);
                String back = Day.substring(7, Day.length());
                Day = front + "0" + middle + "0" + back;
            } else {
                // One-digit month with two-digit day: "2018年8月19日" becomes "2018年" + "0" + "8月" +
                // "19日" = "2018年08月19日".
                String front = Day.substring(0, 5);
                String middle = Day.substring(5, 7);
                String back = Day.substring(7, Day.length());
                Day = front + "0" + middle + back;
            }
        } else {//月份为两位数
            if (Day.length() == 10) {//如果处于是在0-9日之间，则补0,例如2018年01月09日
                // Cuts right after "月" at index 7: "2018年12月9日" becomes "2018年12月" + "0" + "9日"; a
                // ten-character date with a padded month such as "2018年08月9日" gets its day padded
                // the same way.
                String front = Day.substring(0, 8);
                String back = Day.substring(8, Day.length());
                Day = front + "0" + back;
            }
        }
        //定义一个符合规则的实时时间
        String realTime = TimeUtils.getTime();
        //截取指定的时间中的年，取得年份
        String Year = Day.substring(0, 4);
        //对实时时间和指定的时间作差值
        int Diff = Integer.parseInt(realTime.substring(0, 4)) - Integer.parseInt(Year);
        //对差值进行判断，如果差值大于等于1
        if (Diff >= 1) {
            Num = Diff;//直接赋值
            //对今年进行判断
            check(realTime);
        } else {//差值小于1
            Num = 0;//赋值0
            //对今年进行判断
            check(realTime);
        }
        //设置标题栏
        mIdTitleBar.setTitle(Title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {  //回退点击按钮
                finish();//关闭当前activity
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) { //点击添加按钮
                //弹出Dialog
                AddRemember();
            }
        });
    }

    /**
     * 页面出现到用户面前调用此方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查询数据库获取数据
        List<RememberDetailBean> beans = RememberDetailBeanSqlUtil.getInstance().searchList(Title);
        //绘制UI
        mIdDay.setText("记录《" + Title + "》的日期：" + Day);
        // Num and NextDay are not recomputed here, so these two texts keep the values set in
        // onCreate.
        mIdTimes.setText("距今过了【" + Num + "】个纪念日");
        mIdNextday.setText("距离下一个纪念日还有【" + NextDay + "】天");

        //定义集合长度
        int size = beans.size();
        //判断集合元素个数是否大于一，因为只有大于一才需要排序
        if (beans.size() > 1) {
            //创建数组
            DayList[] daylist = new DayList[size];
            //给数组赋值
            for (int i = 0; i < size; i++) {
                // Each pair keeps the full date with its first four characters, the year, as the
                // sort key.
                daylist[i] = new DayList(beans.get(i).getDay(), beans.get(i).getDay().substring(0, 4));
            }
            //外层执行size-1次
            for (int j = 0; j < size - 1; j++) {
                //内层每次减一
                for (int k = 0; k < size - 1 - j; k++) {
                    String numA = daylist[k].num;
                    String numB = daylist[k + 1].num;
                    if (Integer.parseInt(numA) > Integer.parseInt(numB)) {
                        String num = daylist[k].num;
                        String day = daylist[k].day;
                        // Both fields move together so each year stays paired with its own date.
                        daylist[k].day = daylist[k + 1].day;
                        daylist[k].num = daylist[k + 1].num;
                        daylist[k + 1].num = num;
                        daylist[k + 1].day = day;
                    }
                }
            }
            List<RememberDetailBean> data = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each date is found again among this title's records, in sorted order, so each
                // date must identify one record. AddRemember keeps this true for the title by
                // allowing one record per year, always with the anniversary's own month and day.
                for (RememberDetailBean rememberDetailBean : beans) {
                    if (rememberDetailBean.getDay().equals(daylist[i].day)) {
                        data.add(rememberDetailBean);
                    }
                }
            }
            // data holds the beans from the query, reordered by year, and the row numbers in
            // getView follow this order.
            MyAdapter myAdapter = new MyAdapter(data);
            mIdListview.setAdapter(myAdapter);
        } else {
            // With zero or one record there is nothing to order, so the query result is shown as
            // it comes.
            MyAdapter myAdapter = new MyAdapter(beans);
            mIdListview.setAdapter(myAdapter);
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        final String[] items = {"仅提醒一次", "重复提醒"};
        YYSDK.getInstance().showBottomListMenu(RememberActivity.this, "选择提醒方式", items, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Index 0 stores a TwiceBean for the title and index 1 deletes it; onCreate reads
                // that row's presence to pick the label next time.
                switch (position) {
                    case 0://仅提醒一次
                        mIdTwice.setText(text);
                        TwiceBean twiceBean = new TwiceBean(null, Title);
                        TwiceBeanSqlUtil.getInstance().add(twiceBean);
                        break;
                    case 1://重复提醒

                        mIdTwice.setText(text);
                        // Deleting by title clears the remind-once flag, so onCreate will show
                        // repeat reminders on the next visit.
                        TwiceBeanSqlUtil.getInstance().delByID(Title);
                        break;
                }
            }
        });
    }

    /**
     * 初始化VIEW
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdTimes = (TextView) findViewById(R.id.id_times);
        mIdNextday = (TextView) findViewById(R.id.id_nextday);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdTwice = (TextView) findViewById(R.id.id_twice);
        mIdChosetwice = (RelativeLayout) findViewById(R.id.id_chosetwice);
        mIdChosetwice.setOnClickListener(this);
    }

    /**
     * 进行对今年进行判断，今年的纪念日已过则加一
     *
     * @param realTime 当前时间
     */
    private void check(String realTime) {
        //判断月份是否为一位数
        if (Day.substring(6, 7).equals("月")) {//月份为一位数
            //截取月份
            String Month = Day.substring(5, 6);
            //判断月份是否相同
            int monthDiff = Integer.parseInt(realTime.substring(5, 7)) - Integer.parseInt(Month);
            // A current month past the anniversary month counts this year's anniversary as
            // reached; an earlier month adds nothing and an equal month falls through to the day
            // test.
            if (monthDiff > 0) {//当前月份大于纪念日月份
                //今年的纪念日已过，加一
                Num++;
            } else if (monthDiff == 0) {//月份相同
                String dayOfMonth;
                // In "2018年8月9日" index 8 is "日", so the day is the single digit at index 7;
                // otherwise, as in "2018年8月19日", the day spans indices 7-9.
                if (Day.substring(8, 9).equals("日")) {
                    //截取日期
                    dayOfMonth = Day.substring(7, 8);
                    //对日期进行判断
                    if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                        // Reaching the day itself counts: today 10 against day 10 gives 0, which
                        // passes >= 0.
                        Num++;
                    }
                } else {
                    //截取日期
                    dayOfMonth = Day.substring(7, 9);
                    //对日期进行判断
                    if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                        Num++;
                    }
                }
            }
        } else {//月份为两位数
            //进行截取
            if (Day.substring(5, 6).equals("0")) {
                //截取月份
                String Month = Day.substring(6, 7);
                //判断月份是否相同
                int monthDiff = Integer.parseInt(realTime.substring(5, 7)) - Integer.parseInt(Month);
                // Month taken from index 6 when index 5 is "0": "2018年03月10日" gives 3, and today
                // in month 5 gives monthDiff 2, which counts this year.
                if (monthDiff > 0) {//当前月份大于纪念日月份
                    //今年的纪念日已过，加一
                    Num++;
                } else if (monthDiff == 0) {//月份相同
                    String dayOfMonth;
                    // Index 9 is "日" only for a one-digit day after a two-digit month, as in
                    // "2018年03月9日"; a "0" at index 8 means a padded day like "09", read from index
                    // 9; otherwise indices 8-10 hold the day.
                    if (Day.substring(9, 10).equals("日")) {
                        //截取日期
                        dayOfMonth = Day.substring(8, 9);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    } else if (Day.substring(8, 9).equals("0")) {
                        //截取日期
                        dayOfMonth = Day.substring(9, 10);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    } else {
                        //截取日期
                        dayOfMonth = Day.substring(8, 10);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    }
                }
            } else {
                //截取月份
                String Month = Day.substring(5, 7);
                //判断月份是否相同
                int monthDiff = Integer.parseInt(realTime.substring(5, 7)) - Integer.parseInt(Month);
                // Two-digit month without a leading zero, such as 12 from "2018年12月25日"; the same
                // three day tests follow.
                if (monthDiff > 0) {//当前月份大于纪念日月份
                    //今年的纪念日已过，加一
                    Num++;
                } else if (monthDiff == 0) {//月份相同
                    String dayOfMonth;
                    if (Day.substring(9, 10).equals("日")) {
                        //截取日期
                        dayOfMonth = Day.substring(8, 9);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    } else if (Day.substring(8, 9).equals("0")) {
                        //截取日期
                        dayOfMonth = Day.substring(9, 10);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    } else {
                        //截取日期
                        dayOfMonth = Day.substring(8, 10);
                        //对日期进行判断
                        if (Integer.parseInt(realTime.substring(8, 10)) - Integer.parseInt(dayOfMonth) >= 0) {
                            Num++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutable pair used only by the sort in onResume: day is the full date text and num its year
     * as text, parsed on each comparison.
     */
    class DayList {
        private String day;
        private String num;

        public DayList(String day, String num) {
            this.day = day;
            this.num = num;
        }
    }


    /**
     * 创建适配器
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Held by reference; its size tells the delete handler whether the record being removed is
         * the last one.
         */
        List<RememberDetailBean> rememberDetailBeanList;

        public MyAdapter(List<RememberDetailBean> rememberDetailBeanList) {
            this.rememberDetailBeanList = rememberDetailBeanList;
        }

        @Override
        public int getCount() {
            return rememberDetailBeanList.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call without reusing the given view, so each row's
            // listeners close over this position's bean.
            View myView = View.inflate(RememberActivity.this, R.layout.item_remember_detail, null);
            final RememberDetailBean rememberDetailBean = rememberDetailBeanList.get(position);
            //初始化view
            TextView idNum = (TextView) myView.findViewById(R.id.id_num);
            TextView idTime = (TextView) myView.findViewById(R.id.id_time);
            TextView idDetail = (TextView) myView.findViewById(R.id.id_detail);
            View idDel = myView.findViewById(R.id.id_del);
            // AddRemember fills this second field with TimeUtils.createID(), and the delete below
            // removes the record by this key.
            final String saveTime = rememberDetailBean.getTime();
            final String Time = rememberDetailBean.getDay();
            final String Detail = rememberDetailBean.getDetail();
            //绘制UI
            idNum.setText((position + 1) + "");
            idTime.setText(Time);
            idDetail.setText(Detail);
            //设置点击事件
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进行Dialog操作
                    showRememberDialog(Detail, Time, rememberDetailBean);
                }
            });
            idDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击后弹出确定窗口
                    YYSDK.getInstance().showSure(RememberActivity.this, "", "确定要删除这条记录吗？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deleting the last record also removes the anniversary itself by
                            // title, with its remind-once entry, and closes this screen.
                            if (rememberDetailBeanList.size() == 1) {
                                RememberBeanSqlUtil.getInstance().delByID(Title);
                                if(TwiceBeanSqlUtil.getInstance().searchOne(Title)!=null)
                                    TwiceBeanSqlUtil.getInstance().delByID(Title);
                                //点击了确定查询数据库进行删除
                                RememberDetailBeanSqlUtil.getInstance().delByID(saveTime);
                                finish();
                            } else {
                                //点击了确定查询数据库进行删除
                                RememberDetailBeanSqlUtil.getInstance().delByID(saveTime);
                            }
                            //刷新页面
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return myView;
        }
    }

    /**
     * 点击View进行Dialog操作
     *
     * @param detail
     * @param Time
     * @param rememberDetailBean
     */
    private void showRememberDialog(String detail, final String Time, final RememberDetailBean rememberDetailBean) {
        // Opens the same dialog layout as AddRemember in edit mode: title and date are fixed and
        // only the detail text can change.
        YYSDK.getInstance().showDefine(RememberActivity.this, true,
                true, R.layout.dialog_remember, new OnViewBack() {
                    @Override
                    public void result(final XDialog xDialog, View view) {
                        //初始化VIEW
                        final EditText idTitle = view.findViewById(R.id.id_title);
                        final EditText idDetail = view.findViewById(R.id.id_detail);
                        final TextView idChoseday = view.findViewById(R.id.id_chose_day);
                        final TextView idDay = view.findViewById(R.id.id_day);
                        TextView idDone = view.findViewById(R.id.id_done);
                        //绘制UI
                        idChoseday.setVisibility(View.GONE);
                        idTitle.setEnabled(false);
                        idTitle.setText(Title);
                        idDetail.setText(detail);
                        idDay.setText(Time);
                        //初始化设置Click事件
                        idChoseday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The picker text is cut from a Locale.CHINA date-time string at
                                // fixed positions, which assumes it starts with the year-month-day
                                // part.
                                final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
                                final Calendar calendar = Calendar.getInstance(Locale.CHINA);
                                new DatePickerDialog(RememberActivity.this, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                        // month arrives as 0-11, the same range Calendar.MONTH
                                        // uses, so it is set unchanged.
                                        calendar.set(Calendar.YEAR, year);
                                        calendar.set(Calendar.MONTH, month);
                                        calendar.set(Calendar.DAY_OF_MONTH, day);
                                        //判断月和日是否都是一位数
                                        if (dateFormat.format(calendar.getTime()).substring(8, 9).equals("日")) {
                                            idDay.setText(dateFormat.format(calendar.getTime()).substring(0, 9) + "   ");
                                        } else {
                                            idDay.setText(dateFormat.format(calendar.getTime()).substring(0, 11));
                                        }
                                    }
                                }
                                        , calendar.get(Calendar.YEAR)
                                        , calendar.get(Calendar.MONTH)      //月份值为0-11
                                        , calendar.get(Calendar.DAY_OF_MONTH)).show();
                                idDay.setVisibility(View.VISIBLE);
                                idChoseday.setVisibility(View.GONE);
                            }
                        });
                        idDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //获取输入框的内容
                                String mTitle = idTitle.getText().toString();
                                String mDetail = idDetail.getText().toString();
                                // idDay starts with the record's date, so this check fails only
                                // when that date is empty.
                                if (TextUtils.isEmpty(idDay.getText().toString())) {//判断为空
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "请选择日期");
                                    return;
                                }
                                if (TextUtils.isEmpty(mDetail)) {
                                    // Empty detail is replaced by a prompt text that is stored and
                                    // shown like any other detail.
                                    mDetail = "未添加详情记录，是否补充？";
                                }
                                // Keeps the record's id, key and date; only the detail comes from
                                // the input, and mTitle comes from the locked field, which holds
                                // Title.
                                RememberDetailBean rd = new RememberDetailBean(rememberDetailBean.getId(), rememberDetailBean.getTime(), mTitle, Time, mDetail);
                                RememberDetailBeanSqlUtil.getInstance().add(rd);
                                xDialog.dismiss();
                                // Redraws the list through onResume after the dialog closes.
                                onResume();
                            }
                        });
                    }
                });
    }

    /**
     * 添加纪念日
     */
    private void AddRemember() {
        //弹出Dialog
        YYSDK.getInstance().showDefine(RememberActivity.this, true, true, R.layout.dialog_remember, new OnViewBack() {
            // The title is locked to this anniversary, and a record is saved only when every check
            // in Done passes.
            @Override
            public void result(final XDialog xDialog, View view) {
                //初始化VIEW
                final EditText idTitle = view.findViewById(R.id.id_title);
                final EditText idDetail = view.findViewById(R.id.id_detail);
                final TextView idChoseday = view.findViewById(R.id.id_chose_day);
                final TextView idDay = view.findViewById(R.id.id_day);
                TextView idDone = view.findViewById(R.id.id_done);
                //绘制UI
                idTitle.setEnabled(false);
                idTitle.setText(Title);
                //初始化设置Click事件
                idChoseday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
                        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        new DatePickerDialog(RememberActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                //选择出来的时间
                                String time = dateFormat.format(calendar.getTime()).substring(0, 11);
                                //补0后的时间
                                String padded;
                                //处理1-9月的情况，例如2018年8月9日
                                String at6 = time.substring(6, 7);
                                String at8 = time.substring(8, 9);
                                String at9 = time.substring(9, 10);
                                //处理10-12月的情况，例如2018年12月13日
                                String at7 = time.substring(7, 8);
                                String at10 = time.substring(10, 11);
                                // Four layouts are padded to yyyy年MM月dd日 by where "月" and "日"
                                // fall: "2018年8月9日" gets two zeros, "2018年8月19日" a zero before the
                                // month, "2018年12月9日" a zero before the day, and "2018年12月13日" is
                                // kept.
                                if (at6.equals("月") && at8.equals("日")) {
                                    padded = time.substring(0, 5) + "0" + time.substring(5, 7) + "0" + time.substring(7, 9);
                                } else if (at6.equals("月") && at9.equals("日")) {
                                    padded = time.substring(0, 5) + "0" + time.substring(5, 10);
                                } else if (at7.equals("月") && at9.equals("日")) {
                                    padded = time.substring(0, 8) + "0" + time.substring(8, 10);
                                } else if (at7.equals("月") && at10.equals("日")) {
                                    padded = time.substring(0, 11);
                                } else {
                                    // Any other layout gives null, which the TextView shows as
                                    // empty text, so Done then asks for a date.
                                    padded = null;
                                }
                                idDay.setText(padded);
                            }
                        }
                                , calendar.get(Calendar.YEAR)
                                , calendar.get(Calendar.MONTH)      //月份值为0-11
                                , calendar.get(Calendar.DAY_OF_MONTH)).show();
                        // These run right after show(), before a date is picked, since the picker
                        // reports back later through onDateSet.
                        idDay.setVisibility(View.VISIBLE);
                        idChoseday.setText("");
                    }
                });
                idDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取输入框的内容
                        String mDetail = idDetail.getText().toString();
                        String mDay = idDay.getText().toString();
                        if (TextUtils.isEmpty(mDay)) {//判断为空
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择日期");
                            return;
                        }
                        //纪念日年份、选择的年份和当前日期
                        String rememberYear = Day.substring(0, 4);
                        // Day was padded in onCreate and mDay in onDateSet, so both can be read at
                        // fixed indices and compared as strings.
                        String pickedYear = mDay.substring(0, 4);
                        String today = TimeUtils.getTime();
                        //处理8月09日 不同年的情况，截取纪念日的月份和日子，比较添加的日子和纪念日的日子是否相同
                        String rememberMonthDay = (Day.substring(4, Day.length()));
                        // Everything after the year, such as "年03月10日", must match the
                        // anniversary's, so only the same month and day in some year is accepted.
                        String pickedMonthDay = mDay.substring(4, mDay.length());
                        if (!rememberMonthDay.equals(pickedMonthDay)) {//不相同时弹出提示框
                            YYSDK.toast(YYSDK.YToastEnum.err, "选择的日期不是纪念日，请重新输入！");
                            return;
                        }
                        //判断选择的年份有没有早于纪念日年份
                        if (Integer.parseInt(rememberYear) > Integer.parseInt(pickedYear)) {
                            // Reached when the picked year is before the anniversary's own year,
                            // for example 2014 against 2015.
                            YYSDK.toast(YYSDK.YToastEnum.err, "年份早于纪念日，请重新输入！");
                            return;
                        }
                        // Both dates read "yyyy年MM月dd日", so the text order is the date order.
                        if (mDay.compareTo(today) > 0) {
                            // Reached for a date after today, such as "2018年05月02日" against
                            // "2018年05月01日"; today itself passes because equal strings compare to
                            // 0.
                            YYSDK.toast(YYSDK.YToastEnum.err, "选择年份的纪念日还未到，请重新输入！");
                            return;
                        }
                        //遍历数据库判断已添加的年份中有没有在次选中的年份
                        List<RememberDetailBean> rememberDetailBeanList = RememberDetailBeanSqlUtil.getInstance().searchList(Title);
                        // Counts this title's records whose date starts with the picked year; any
                        // match refuses the add.
                        int num = 0;
                        for (RememberDetailBean bean : rememberDetailBeanList) {
                            //判断当前添加的记录时间的年份和选择的年份是否相同
                            String Year = bean.getDay().substring(0, 4);
                            if (Year.equals(pickedYear)) {
                                num++;
                            }
                        }
                        if (num > 0) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "选择年份的纪念日已添加详情，请重新输入！");
                            return;
                        }
                        if (TextUtils.isEmpty(mDetail)) {
                            mDetail = "未添加详情记录，是否补充？";
                        }
                        // A fresh key from TimeUtils.createID() goes into the second field with a
                        // null id; the row delete in MyAdapter later removes the record by this
                        // key.
                        String id = TimeUtils.createID();
                        RememberDetailBean rd = new RememberDetailBean(null, id, Title, mDay, mDetail);
                        RememberDetailBeanSqlUtil.getInstance().add(rd);
                        xDialog.dismiss();
                        // Redraws the list so the new record appears in its year position.
                        onResume();
                    }
                });
            }
        });
    }
}
