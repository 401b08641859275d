/*
 * Collects a title, a date, a detail text and a reminder mode for an anniversary, then saves them
 * on the title bar's menu tap. The date comes from a DatePickerDialog and is normalised to a
 * zero-padded Chinese "yyyy年MM月dd日" string before it is shown. The save first rejects an empty or
 * already stored title and a missing date, and puts in default detail text when none was entered.
 * Only then does it write a RememberBean and a RememberDetailBean keyed by a new ID. When the
 * one-time reminder mode is chosen, it also writes a TwiceBean holding the title.
 */
package com.syvolin.times.Time;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.RememberBean;
import com.syvolin.times.TimesBean.Sql.RememberBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.RememberDetailBean;
import com.syvolin.times.TimesBean.Sql.RememberDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TwiceBean;
import com.syvolin.times.TimesBean.Sql.TwiceBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddRememberActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private EditText mIdTitle;
    private TextView mIdTime;
    private RelativeLayout mIdChosetime;
    private TextView mIdDetail;
    private LinearLayout mIdEvent;
    private TextView mIdTwice;
    private RelativeLayout mIdChosetwice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remember);
        initView();
        mIdTitleBar.setMenu("保存");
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
                String Title = mIdTitle.getText().toString();
                String Detail = mIdDetail.getText().toString();
                String Time = mIdTime.getText().toString();

                if(TextUtils.isEmpty(Title)){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请输入标题");
                    return;
                }else {
                    // Titles must be unique: searchOne by title finding a stored bean blocks the
                    // save.
                    RememberBean rememberBean = RememberBeanSqlUtil.getInstance().searchOne(Title);
                    if(rememberBean!=null){
                        YYSDK.toast(YYSDK.YToastEnum.warn,"该纪念日已存在，请重新输入！");
                        return;
                    }
                }
                // Catches both an empty label, which a date that could not be normalised leaves,
                // and the unpicked "选择日期" text.
                if(TextUtils.isEmpty(Time)|Time.equals("选择日期")){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请选择日期");
                    return;
                }
                // An empty detail is stored as a prompt text rather than an empty string.
                if(TextUtils.isEmpty(Detail)){
                    Detail = "未添加详情记录，是否补充？";
                }
                RememberBean  rememberBean = new RememberBean(null,Title,Time,Detail);
                RememberBeanSqlUtil.getInstance().add(rememberBean);
                // The detail record gets its own generated ID, while the title links it to the
                // RememberBean written above.
                String saveTime = TimeUtils.createID();
                RememberDetailBean rememberDetailBean = new RememberDetailBean(null,saveTime,Title,Time,Detail);
                RememberDetailBeanSqlUtil.getInstance().add(rememberDetailBean);

                // Only the one-time mode writes an extra record; the repeat mode leaves no
                // TwiceBean for this title.
                if(mIdTwice.getText().toString().equals("仅提醒一次")){
                    TwiceBean twiceBean = new TwiceBean(null,Title);
                    TwiceBeanSqlUtil.getInstance().add(twiceBean);
                }

                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_chosetime:
                choseTime();
                break;
            case R.id.id_chosetwice:
                // The chosen name is copied into mIdTwice, whose text the save handler compares
                // against "仅提醒一次".
                String things[] = new String[]{"仅提醒一次","重复提醒"};
                YYSDK.getInstance().showBottomListMenu(this,"选择提醒方式",things,  new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String name) {

                        mIdTwice.setText(name);
                    }
                });
        }
    }

    private void choseTime() {

        // Formats in Chinese whatever the device's locale, as the index checks below assume a
        // "yyyy年M月d日" style prefix.
        final DateFormat format  = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        final Calendar c = Calendar.getInstance(Locale.CHINA);

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker v, int year, int month, int day) {
                // Only the date fields change, so c keeps the current time of day, which the
                // formatter output still contains.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                String str = format.format(c.getTime());
                // Keeps the date part; with "yyyy年" at indices 0 to 4, the positions of 月 (6 or 7)
                // and 日 (8, 9 or 10) show whether the month and day have one or two digits.
                str = str.substring(0,11);
                String at6 = str.substring(6,7);
                String at8 = str.substring(8,9);
                String at9 = str.substring(9,10);
                String at7 = str.substring(7,8);
                String at10 = str.substring(10,11);
                // Pad single-digit month and day with a leading zero
                if(at6.equals("月")&at8.equals("日")){
                    // 月 at 6 and 日 at 8 means "yyyy年M月d日": a zero is put before both the month and
                    // the day.
                    str = str.substring(0,5)+"0"+str.substring(5,7)+"0"+str.substring(7,9);
                }else if (at6.equals("月")&at9.equals("日")){
                    // 月 at 6 and 日 at 9 means a one-digit month and a two-digit day: only the
                    // month is padded.
                    str = str.substring(0,5)+"0"+str.substring(5,10);
                }else if (at7.equals("月")&at9.equals("日")){
                    // 月 at 7 and 日 at 9 means a two-digit month and a one-digit day: only the day
                    // is padded.
                    str = str.substring(0,8)+"0"+str.substring(8,10);
                }else if(at7.equals("月")&at10.equals("日")){
                    str = str.substring(0,11);
                }else {
                    // Any other layout gives null, which shows as empty text and fails the save's
                    // date check.
                    str = null;
                }
                mIdTime.setText(str);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Both chooser rows route to onClick, which tells them apart by view id.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitle = (EditText) findViewById(R.id.id_title);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChosetime = (RelativeLayout) findViewById(R.id.id_chosetime);
        mIdChosetime.setOnClickListener(this);
        mIdDetail = (TextView) findViewById(R.id.id_detail);
        mIdEvent = (LinearLayout) findViewById(R.id.id_event);
        mIdTwice = (TextView) findViewById(R.id.id_twice);
        mIdChosetwice = (RelativeLayout) findViewById(R.id.id_chosetwice);
        mIdChosetwice.setOnClickListener(this);
    }
}
