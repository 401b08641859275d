/*
 * Edits one plan: it creates a new one when started without a "time" extra, or loads an existing
 * one when the extra holds its key. The form is filled through onClick: a label list, a date
 * picker and an importance dialog, with the importance choice kept in the impotent field while its
 * label mirrors it. Pressing done checks each field against its prompt text and builds a PlanBean
 * with a freshly generated time ID. When editing it carries the old row's ID. The bean goes to
 * PlanBeanSqlUtil.add, then the activity finishes so PlanActivity reloads on resume.
 */
package com.syvolin.times.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.StatusBar;
import com.syvolin.times.TimesBean.Sql.PlanBean;
import com.syvolin.times.TimesBean.Sql.PlanBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PlanModelActivity extends AppCompatActivity implements View.OnClickListener{


    TitleBarView mIdTitleBar;
    EditText mIdTitle;
    TextView mIdType;
    TextView mIdDay;
    ImageView mIdImpotentImg;
    TextView mIdImpotent;
    LinearLayout mIdImpotentDialog;
    EditText mIdDetail;
    TextView mIdDone;


    /**
     * The importance choice saved with the bean. It is set from the loaded plan or from the
     * importance dialog, and is false until one of those runs.
     */
    private boolean impotent;
    /**
     * Key sent by PlanActivity when a row is tapped; empty or absent means a new plan.
     */
    private String beanTime;
    /**
     * Stays null for a new plan. A non-null value is what makes done reuse the existing ID.
     */
    private PlanBean oldBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(true);

        Window window = getWindow();
        final int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = flag;
        window.setAttributes(params);

        setContentView(R.layout.activity_planmodel);

        // initView must run before the edit branch below, because that branch writes into the
        // views initView looks up.
        initView();



        beanTime = getIntent().getStringExtra("time");
        // The stored values are copied into the form and the importance label gets a non-prompt
        // text. As a result, done's checks pass for an existing plan without the user touching
        // every field.
        if(!TextUtils.isEmpty(beanTime)){

            oldBean = PlanBeanSqlUtil.getInstance().searchOne(beanTime);

            String title  = oldBean.getTitle();
            String type  = oldBean.getType();
            String day  = oldBean.getDay();
            boolean impotent  = oldBean.getImpotent();
            String detail  = oldBean.getDetail();

            mIdTitle.setText(title);
            mIdType.setText(type);
            mIdDay.setText(day);
            mIdDetail.setText(detail);
            if(impotent){
                this.impotent = true;
                mIdImpotentImg.setColorFilter(0xfff0a732);
                mIdImpotent.setText("重要");

            }
            else {
                this.impotent = false;
                mIdImpotentImg.setColorFilter(0xff8a8a8a);
                mIdImpotent.setText("一般重要");
            }

        }


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    private void initView(){

        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitle = (EditText) findViewById(R.id.id_title);
        mIdType = (TextView) findViewById(R.id.id_type);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdImpotentImg = (ImageView) findViewById(R.id.id_impotent_img);
        mIdImpotent = (TextView) findViewById(R.id.id_impotent);
        mIdImpotentDialog = (LinearLayout) findViewById(R.id.id_impotent_dialog);
        mIdDetail = (EditText) findViewById(R.id.id_detail);
        mIdDone = (TextView) findViewById(R.id.id_done);

        mIdType.setOnClickListener(this);
        mIdDay.setOnClickListener(this);
        mIdImpotentDialog.setOnClickListener(this);
        mIdDone.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.id_type:


                // The chosen text itself, not its index, is written into mIdType and later saved
                // as the plan's type.
                final String [] types= {"工作","学习","出差","运动","休闲","会议","其它"};

                YYSDK.getInstance().showBottomListMenu(this, "请选择标签", types, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mIdType.setText(text);
                    }
                });

                break;

            case R.id.id_day:

                // This formats in Chinese whatever the device's locale, since the substring cuts
                // below assume a year-month-day pattern in which the day is followed by 日.
                final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
                // The picker opens on today's date. DatePicker months are zero-based like
                // Calendar's, so the values pass straight through in both directions.
                final Calendar calendar = Calendar.getInstance(Locale.CHINA);
                new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                String day;
                                // Index 8 tells a one-digit month and day from two-digit ones. For
                                // 5 March 2024 the text begins 2024年3月5日, index 8 is 日, so the
                                // first 9 characters are kept and three spaces are appended. For
                                // 25 December 2024 it begins 2024年12月25日, index 8 is a digit, so
                                // 11 characters are kept.
                                String day2 = format.format(calendar.getTime()).substring(8,9);
                                if(day2.equals("日")){
                                    day = format.format(calendar.getTime()).substring(0,9)+"   ";
                                }
                                else {
                                    day = format.format(calendar.getTime()).substring(0,11);
                                }

                                mIdDay.setText(day);

                            }
                        },
                        // 设置初始日期
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

                break;

            case R.id.id_impotent_dialog:

                // The cancel button is labelled as the ordinary choice, so the cancel callback
                // records "not important" rather than leaving the choice unset. Both callbacks
                // update the flag, the icon tint and the label together.
                YYSDK.getInstance().showSure(this, "是否设为重要项目？", "", "一般重要", "重要"
                        , true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                impotent = true;
                                mIdImpotentImg.setColorFilter(0xfff0a732);
                                mIdImpotent.setText("重要");

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                                impotent = false;
                                mIdImpotentImg.setColorFilter(0xff8a8a8a);
                                mIdImpotent.setText("一般重要");

                            }
                        });

                break;

            case R.id.id_done:

                String title = mIdTitle.getText().toString();
                String type = mIdType.getText().toString();
                String day = mIdDay.getText().toString();
                String detail = mIdDetail.getText().toString();
                // Importance is checked through its label because the impotent boolean cannot tell
                // "unset" from "false".
                String importance = mIdImpotent.getText().toString();

                // Checks run in form order and stop at the first failure with a warning toast,
                // leaving the activity open with the form intact.
                if(TextUtils.isEmpty(title)){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请输入项目标题！");
                    return;
                }

                if(type.equals("选择标签")){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请选择标签！");
                    return;
                }

                if(day.equals("选择项目执行的日期")){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请选择项目执行的日期！");
                    return;
                }

                if(importance.equals("设为重要项目")){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"请选择项目的重要性！");
                    return;
                }

                // A new time ID is generated on every save, edits included, so an edited plan gets
                // a new time key. Only the ID is carried over from oldBean.
                String time = TimeUtils.createID();
                if(oldBean == null){
                    PlanBean bean = new PlanBean(null,time,title,type,detail,day,impotent);
                    PlanBeanSqlUtil.getInstance().add(bean);
                }
                else {
                    PlanBean bean = new PlanBean(oldBean.getId(),time,title,type,detail,day,impotent);
                    PlanBeanSqlUtil.getInstance().add(bean);
                }

                // Finishing returns to PlanActivity, whose onResume reloads the list.
                finish();


                break;



        }

    }
}
