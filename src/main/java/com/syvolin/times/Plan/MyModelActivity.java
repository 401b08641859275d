/*
 * Lists, adds, edits and deletes the timed plan entries stored under one day name, which arrives
 * as the "day" intent extra. onResume loads that day's entries from DayPlanBeanSqlUtil, orders
 * them by time and binds them to the list. A single dialog serves both adding and editing: a row
 * tap sets Check and checkdaySavetime before opening it, and the dialog reads both to decide
 * whether to prefill from the stored entry and show the delete button. Saving or deleting writes
 * through DayPlanBeanSqlUtil and then calls onResume directly to redraw the list. The title bar
 * menu deletes every entry of this day and closes the screen.
 */
package com.syvolin.times.Plan;

import android.app.TimePickerDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.DayPlanBean;
import com.syvolin.times.TimesBean.Sql.DayPlanBeanSqlUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MyModelActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private ListView mIdDayListview;
    private TextView mIdAdd;
    /**
     * Day name from the intent; it is the key for searchListDay and the day value written into new
     * entries.
     */
    private String Name;
    private TextView mIdName;
    /**
     * Savetime of the row last tapped; the edit dialog uses it as the key for searchOne and
     * delByID.
     */
    private String checkdaySavetime;
    /**
     * True only while the dialog was opened from a list row (edit mode); onResume and the add
     * button clear it so the add button opens an empty dialog.
     */
    private boolean Check  = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_model);
        initView();

        Name = getIntent().getStringExtra("day");
        mIdName.setText(Name);

        mIdName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public void onResume() {
        super.onResume();
        Check = false;
        // Entries are sorted here, not by the query, so the list is rebuilt in time order on every
        // resume and after every save or delete.
        List<DayPlanBean> dayPlanBeanList = DayPlanBeanSqlUtil.getInstance().searchListDay(Name);
        int ilength = dayPlanBeanList.size();
        // Lists of zero or one entry need no ordering and are bound as returned.
        if(ilength>1){

            String timeKeys[] = new String[ilength];
            for(int i = 0;i<ilength;i++){
                // Turns an "HH:mm" time into a four-digit key, e.g. "09:30" becomes "0930", which
                // parses to 930 for numeric comparison; it relies on the zero-padded
                // five-character format that getTimePickerDialog produces.
                timeKeys[i] = dayPlanBeanList.get(i).time.substring(0,2)+dayPlanBeanList.get(i).time.substring(3,5);
            }

            // Bubble sort of the keys in ascending order, e.g. ["1415","0930"] becomes
            // ["0930","1415"] after one swap.
            for(int i = 0;i<ilength-1;i++){
                for(int j=0;j<ilength-i-1;j++){

                    if(Integer.parseInt(timeKeys[j])>Integer.parseInt(timeKeys[j+1])){
                        String a = timeKeys[j];
                        timeKeys[j] = timeKeys[j+1];
                        timeKeys[j+1] = a;

                    }
                }
            }
            // Rebuilds the bean list in sorted-key order by matching each key against every bean's
            // time; this gives one bean per key because the save handler rejects a second entry
            // with the same time on the same day.
            List<DayPlanBean> dayPlanBeanLists = new ArrayList<>();
            for(int i = 0;i<ilength;i++){
                for (DayPlanBean bean:dayPlanBeanList){

                    String time = bean.getTime().substring(0,2)+bean.getTime().substring(3,5);
                    if(timeKeys[i].equals(time)){
                        dayPlanBeanLists.add(bean);
                    }
                }
            }

            DayAdapter dayAdapter = new DayAdapter(dayPlanBeanLists);
            mIdDayListview.setAdapter(dayAdapter);
        }else {
            DayAdapter dayAdapter = new DayAdapter(dayPlanBeanList);
            mIdDayListview.setAdapter(dayAdapter);
        }


    }

    @Override
    public void onClick(View v) {
        // The add button always opens an empty dialog, even after an edit dialog was closed.
        Check = false;
        AddDayplanDialog();
    }

    private void AddDayplanDialog() {
        YYSDK.getInstance().showDefine(this, true, true, R.layout.dialog_day, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                final TextView time = view.findViewById(R.id.id_time);
                final EditText detail = view.findViewById(R.id.id_detail);

                ImageView mIdDel = view.findViewById(R.id.id_del);
                Button mIdSave = view.findViewById(R.id.id_save);

                time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                // Edit mode fills the fields from the stored entry; add mode hides the delete
                // button, since there is no chosen entry to delete.
                if (Check){
                    DayPlanBean bean = DayPlanBeanSqlUtil.getInstance().searchOne(checkdaySavetime);
                    time.setText(bean.time);
                    detail.setText(bean.detail);
                }else {
                    mIdDel.setVisibility(View.GONE);
                }

                // One picker per dialog instance; it writes the chosen time into the dialog's time
                // label, which the save handler reads back.
                final TimePickerDialog timePickerDialog = getTimePickerDialog(time);
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerDialog.show();
                    }
                });


                mIdDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YYSDK.getInstance().showSure(MyModelActivity.this, "", "确定要删除这条计划吗？", "取消", "确定"
                                , true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletes the entry chosen by the row tap, then closes the
                                        // dialog and calls onResume to reload the list and reset
                                        // Check.
                                        DayPlanBeanSqlUtil.getInstance().delByID(checkdaySavetime);
                                        xDialog.dismiss();
                                        onResume();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });


                mIdSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When editing, the clash check runs only if the time changed, so saving
                        // an entry with its own unchanged time is not rejected as a clash with
                        // itself.
                        if(Check){
                            DayPlanBean daybean = DayPlanBeanSqlUtil.getInstance().searchOne(checkdaySavetime);
                            String pickedTime = time.getText().toString();
                            String Detail = detail.getText().toString();
                            if(!pickedTime.equals(daybean.time)){
                                List<DayPlanBean> dayPlanBeanList = DayPlanBeanSqlUtil.getInstance().searchListDay(daybean.day);
                                for (DayPlanBean bean :dayPlanBeanList){
                                    if(bean.time.equals(pickedTime)){
                                        YYSDK.toast(YYSDK.YToastEnum.err,"该时段已有安排，请重新选择时间！");
                                        return;
                                    }
                                }
                            }

                            if (Detail.equals("")){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入日程内容！");
                                return;
                            }

                            // Keeps the stored id, savetime, day and important flag, so only the
                            // time and detail come from the dialog.
                            DayPlanBean dayPlanBean = new DayPlanBean(daybean.getId(),daybean.savetime,daybean.day
                                    ,pickedTime,Detail,daybean.important);
                            DayPlanBeanSqlUtil.getInstance().add(dayPlanBean);
                        }else {
                            // The current time becomes the new entry's savetime, which later row
                            // taps use as the key for edit and delete.
                            String saveTime = TimeUtils.getCurrentTime();
                            String pickedTime = time.getText().toString();
                            String Detail = detail.getText().toString();
                            // The label still showing "选择时间" means no time was picked.
                            if(pickedTime.equals("选择时间")){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请选择时间！");
                                return;
                            }
                            // Rejects a time already used by any entry of this day, which keeps
                            // each day's times distinct for the sort in onResume.
                            List<DayPlanBean> dayPlanBeanList = DayPlanBeanSqlUtil.getInstance().searchListDay(Name);
                            for (DayPlanBean bean:dayPlanBeanList){
                                if(bean.getTime().equals(pickedTime)){
                                    YYSDK.toast(YYSDK.YToastEnum.err,"该时段已有安排，请重新选择时间!");
                                    return;
                                }
                            }

                            if (Detail.equals("")){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入日程内容！");
                                return;
                            }
                            // New entries get a null id and are never marked important.
                            DayPlanBean model = new DayPlanBean(null,saveTime,Name,pickedTime,Detail,false);
                            DayPlanBeanSqlUtil.getInstance().add(model);
                        }

                        // Reloads the list before closing the dialog, so the list shows the entry
                        // just saved.
                        onResume();
                        xDialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Zero-pads the picked hour and minute into "HH:mm", e.g. 9 and 5 give "09:05" and 14 and 30
     * give "14:30"; onResume's substring keys depend on this fixed five-character form.
     */
    private TimePickerDialog getTimePickerDialog(final TextView mView) {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {

                if (hour < 10) {
                    if (minute < 10) {
                        mView.setText("0"+hour + ":" +"0"+ minute);
                    } else {
                        mView.setText("0"+hour + ":" + minute);
                    }
                } else {
                    if (minute < 10) {
                        mView.setText(hour + ":"  +"0"+ minute);
                    } else {
                        mView.setText(hour + ":" + minute);

                    }
                }

            }
        };
        // Opens in 24-hour mode at 00:00 each time, whatever time the label currently shows.
        return new TimePickerDialog(this, listener, 0, 0, true);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDayListview = (ListView) findViewById(R.id.id_day_listview);
        mIdName = (TextView) findViewById(R.id.id_name);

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
                YYSDK.getInstance().showSure(MyModelActivity.this, "温馨提示：","确定要删除该模板吗？", "取消", "确定"
                        , true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                // Scans all stored entries and deletes, by savetime, each one
                                // whose day equals this screen's name, then closes the screen.
                                List<DayPlanBean> list = DayPlanBeanSqlUtil.getInstance().searchAll();
                                for (DayPlanBean bean : list) {
                                    if (bean.getDay().equals(Name)) {
                                        DayPlanBeanSqlUtil.getInstance().delByID(bean.savetime);
                                    }
                                }
                                finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });

            }
        });
        mIdAdd = (TextView) findViewById(R.id.id_add);
        mIdAdd.setOnClickListener(this);
    }

    /**
     * Binds one row per entry; each row's click listener holds its own bean, so getItem and
     * getItemId are not used for lookups.
     */
    private class DayAdapter extends BaseAdapter {
        List<DayPlanBean> dayPlanBeanList;

        public DayAdapter(List<DayPlanBean> dayPlanBeanList) {
            this.dayPlanBeanList = dayPlanBeanList;
        }

        @Override
        public int getCount() {
            return dayPlanBeanList.size();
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
            View view = View.inflate(MyModelActivity.this, R.layout.item_day_plan, null);

            final DayPlanBean dayPlanBean = dayPlanBeanList.get(position);
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            ImageView mIdImport = (ImageView) view.findViewById(R.id.id_import);
            // The importance icon is always hidden on this screen.
            mIdImport.setVisibility(View.GONE);
            String time = dayPlanBean.getTime();
            String detail = dayPlanBean.getDetail();
            mIdTime.setText(time);
            mIdDetail.setText(detail);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both fields must be set before AddDayplanDialog runs, because the dialog
                    // reads them at once to prefill and to decide on the delete button.
                    Check = true;
                    checkdaySavetime = dayPlanBean.getSavetime();
                    AddDayplanDialog();
                }
            });
            return view;
        }
    }
}
