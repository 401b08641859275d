/*
 * Runs a start/stop timer for the activity named in the intent and keeps each session in the
 * database. Starting writes a 打卡中 record keyed by its start time and launches a one-second Timer
 * that shows the elapsed time. Stopping cancels the timer, looks up that record by the same start
 * time and stores a 打卡完成 copy carrying the end time. onCreate looks for a leftover 打卡中 record, so
 * a session keeps running after the screen is closed. onResume, also called directly after a stop
 * and after a deletion, reloads every record of that name into the list, where tapping a row shows
 * its times and offers to delete it.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordTimeActivity extends AppCompatActivity{

    private TitleBarView mIdTitleBar;
    private TextView mIdShowtime;
    private TextView mIdWorking;
    private ImageView mIdImg;
    private TextView mIdStarttime;
    private ListView mIdListview;

    /**
     * Built fresh by each runTime call and cancelled on stop and in onDestroy; a cancelled
     * java.util.Timer cannot be scheduled again, so a new one is needed each time.
     */
    private Timer timer_works;
    private TimerTask timerTask_works;
    /**
     * Only 未开始 and 进行中 are used, and onMenuClick branches on them by string equality.
     */
    private String State = "未开始"; //记录状态未开始、进行中
    /**
     * Holds the running session's start in yyyy-MM-dd HH:mm:ss form. It is both what the timer
     * counts from and the key searchOne uses at stop, so it must stay unchanged while a session
     * runs.
     */
    private String StartTime = "";//开始时间
    private String Type;
    private String Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the extras are read, because showImg and the branches below
        // write into the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordtime);
        initView();

        //获取传递的数据：类型与名称
        Name = getIntent().getStringExtra("name");
        Type = getIntent().getStringExtra("type");

        // Name must be non-null here, since showImg calls equals on it.
        showImg(mIdImg,Name);

        //找数据库中是否有进行中的任务
        DakaDetailBean running = null;
        for (DakaDetailBean bean : DakaDetailBeanSqlUtil.getInstance().searchListName(Name)) {
            // If several records are 打卡中, the last one in the list is the one resumed.
            if (bean.getState().equals("打卡中")) {
                running = bean;
            }
        }
        // A stored record of this name in state 打卡中 means a session was left running, so the
        // screen comes up in the running state with that start time, and its timer runs again.
        if(running!=null){
            StartTime = running.startTime;
            mIdStarttime.setText(StartTime);
            mIdTitleBar.setMenu("结束");
            mIdTitleBar.setMenuColor(Color.RED);
            State = "进行中";
            mIdWorking.setText(Name+"中……");
            mIdWorking.setTextColor(Color.RED);
            runTime();
        }else{
            mIdStarttime.setVisibility(View.GONE);
            mIdWorking.setText(Name);
            mIdTitleBar.setTitle(Name);
            mIdTitleBar.setMenu("开始");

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
                // The start branch sets StartTime before runTime, because the first tick is
                // scheduled with no delay and parses StartTime.
                if(State.equals("未开始")){
                    //设置状态：进行中
                    State = "进行中";
                    //按钮操作的变化
                    mIdTitleBar.setMenu("结束");
                    mIdTitleBar.setMenuColor(Color.RED);
                    mIdWorking.setText(Name+"中……");
                    mIdWorking.setTextColor(Color.RED);
                    //留下开始时间
                    StartTime = TimeUtils.getCurrentTime();
                    mIdStarttime.setVisibility(View.VISIBLE);
                    mIdStarttime.setText("开始时间："+StartTime);
                    //将开始状态写入数据库
                    DakaDetailBean dakaDetailBean = new DakaDetailBean(null,StartTime,Name,Type,"打卡中",null);
                    // Storing the record as soon as the session starts is what lets onCreate find
                    // and resume it later.
                    DakaDetailBeanSqlUtil.getInstance().add(dakaDetailBean);
                    //计时情况统计
                    runTime();
                }else if(State.equals("进行中")){
                    //设置状态：未开始
                    State = "未开始";
                    //停止计时
                    if (timer_works != null) {
                        // Stops further ticks; mIdShowtime keeps the last elapsed value it was
                        // given.
                        timer_works.cancel();
                    }
                    //按钮操作的变化
                    mIdTitleBar.setMenu("开始");
                    mIdTitleBar.setMenuColor(Color.WHITE);
                    mIdStarttime.setVisibility(View.GONE);
                    mIdWorking.setText(Name);
                    mIdWorking.setTextColor(0xFF707070);
                    //留下结束的状态，先在数据库中找一找
                    DakaDetailBean searchOne = DakaDetailBeanSqlUtil.getInstance().searchOne(StartTime);

                    //修改数据
                    String endTime = TimeUtils.getCurrentTime();
                    // The new bean carries the found record's id, the original start time, state
                    // 打卡完成 and the end time. A running record the user deleted from the list is
                    // not found, and stays deleted.
                    if (searchOne != null) {
                        DakaDetailBean finished = new DakaDetailBean(searchOne.getId(),StartTime,Name,Type,"打卡完成",endTime);
                        DakaDetailBeanSqlUtil.getInstance().add(finished);
                    }

                    //清空开始时间
                    StartTime ="";
                    //列表重新刷新一遍
                    onResume();
                }
            }
        });
    }

    //计时：每秒显示从开始时间到现在的时长
    private void runTime() {
        timer_works = new Timer();
        timerTask_works = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the view update is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //得到此时的时间
                        String CurrentTime = TimeUtils.getCurrentTime();
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date d1 = df.parse(CurrentTime);
                            Date d2 = df.parse(StartTime);
                            long diff = d1.getTime() - d2.getTime();//得到相差的毫秒
                            // Each unit subtracts the larger ones already taken: 90,061,000 ms
                            // gives 1 day, 25−24 = 1 hour, 1501−1440−60 = 1 minute and
                            // 90061−86400−3600−60 = 1 second.
                            long days = diff / (1000 * 60 * 60 * 24);//得到相差的天
                            long hours = (diff/(60*60*1000) - days*24);//得到相差的小时
                            long min = (diff/(60*1000) - days*24*60 - hours*60);//得到相差的分钟
                            long sec = (diff/1000 - days*24*60*60 - hours*60*60 - min*60);//得到相差的秒
                            // Unlike ResultTime, every unit is shown even when zero, as in
                            // 0天0时0分5秒.
                            String elapsed = ""+days+"天"+hours+"时"+min+"分"+sec+"秒";
                            mIdShowtime.setText(elapsed);
                        } catch (ParseException e) {
                            // A time that fails to parse, such as an empty StartTime, leaves the
                            // previous text on screen.
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // The first tick runs at once, so the elapsed time appears without waiting a second.
        timer_works.schedule(timerTask_works, 0, 1000);//每隔一秒钟，计算一次
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer holds this screen, so it ends with it; a running session restarts it on open.
        if (timer_works != null) {
            timer_works.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lists all records of this name, running and finished, in the order searchListName
        // returns them.
        List<DakaDetailBean> dakaDetailBeans = DakaDetailBeanSqlUtil.getInstance().searchListName(Name);
        MyAdapter myAdapter = new MyAdapter(dakaDetailBeans);
        mIdListview.setAdapter(myAdapter);
    }

    /**
     * Each getView inflates item_daka_detail fresh and shows the start time, the screen's icon,
     * and either 正在进行中 in red or the duration from ResultTime. Rows in any other state keep the
     * layout's text.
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
            convertView = View.inflate(RecordTimeActivity.this, R.layout.item_daka_detail, null);
            //找到控件
            DakaDetailBean dakaDetailBean = dakaDetailList.get(position);
            TextView mIdUsetime = (TextView) convertView.findViewById(R.id.id_usetime);
            TextView mIdStarttime = (TextView) convertView.findViewById(R.id.id_starttime);
            ImageView mIdImg = (ImageView) convertView.findViewById(R.id.id_img);
            //通过得到的数据进行显示
            final String StartTime = dakaDetailBean.getStartTime();
            final String EndTime = dakaDetailBean.getEndTime();
            String State = dakaDetailBean.getState();
            mIdStarttime.setText(StartTime);
            // The icon comes from the screen's Name, not the record's name.
            showImg(mIdImg,Name);
            if(State.equals("打卡中")){
                mIdUsetime.setText("正在进行中");
                mIdUsetime.setTextColor(Color.RED);
            }else if(State.equals("打卡完成")){
                ResultTime(mIdUsetime,StartTime,EndTime);
                mIdUsetime.setTextColor(0xFF707070);
            }
            //添加点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //查看时间，可删除记录
                    Check(StartTime,EndTime);
                }
            });
            return convertView;
        }
    }

    //记录的结束时间和开始时间核对，可删除
    private void Check(final String startTime, final String endTime) {
        // 删除记录 takes the slot the other dialogs give to 取消, so deletion starts from the cancel
        // listener while 确定 only closes the dialog. For a running row the end time is null, which
        // string concatenation prints as null.
        YYSDK.getInstance().showSure(RecordTimeActivity.this, "", "1.开始计时："+startTime+"\n\n2.结束计时："+endTime, "删除记录", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                // A second dialog asks again, and only its confirm deletes the record.
                YYSDK.getInstance().showSure(RecordTimeActivity.this, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //按开始时间删除记录
                        DakaDetailBeanSqlUtil.getInstance().delByID(startTime);
                        // Reloads the list so the deleted row disappears.
                        onResume();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    //结束时用时情况
    private static void ResultTime(TextView mIdUsetime,String starttime,String endTime) {
        // Uses the same day, hour, minute and second split as the live timer, but measures from
        // the stored start to the stored end.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(endTime);
            Date d2 = df.parse(starttime);
            long diff = d1.getTime() - d2.getTime();//得到相差的毫秒
            long days = diff / (1000 * 60 * 60 * 24);//得到相差的天
            long hours = (diff/(60*60*1000) - days*24);//得到相差的小时
            long min = (diff/(60*1000) - days*24*60 - hours*60);//得到相差的分钟
            long sec = (diff/1000 - days*24*60*60 - hours*60*60 - min*60);//得到相差的秒
            String Resulttime;
            // Comparing the text with "0" holds exactly when the value is zero, so leading zero
            // units are dropped and inner ones kept: 125 s gives 时长：2分5秒, and 3605 s gives
            // 时长：1时0分5秒.
            if((""+days).equals("0")){
                if((""+hours).equals("0")){
                    if((""+min).equals("0")){
                        Resulttime = "时长："+sec+"秒";
                    }else{
                        Resulttime = "时长："+min+"分"+sec+"秒";
                    }
                }else{
                    Resulttime = "时长："+hours+"时"+min+"分"+sec+"秒";
                }
            }else{
                Resulttime = "时长："+days+"天"+hours+"时"+min+"分"+sec+"秒";
            }
            mIdUsetime.setText(Resulttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //初始化控件
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdShowtime = (TextView) findViewById(R.id.id_showtime);
        mIdWorking = (TextView) findViewById(R.id.id_working);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdStarttime = (TextView) findViewById(R.id.id_starttime);
        mIdListview = (ListView) findViewById(R.id.id_listview);

    }

    //图片显示
    private static void showImg(ImageView mIdImg, String name) {
        // Maps each known activity name to its icon; an unknown name leaves the layout's image,
        // and name must be non-null.
        if(name.equals("喝水")){
            mIdImg.setImageResource(R.drawable.water);
        }else if(name.equals("专注训练")){
            mIdImg.setImageResource(R.drawable.train);
        }else if(name.equals("冥想")){
            mIdImg.setImageResource(R.drawable.think);
        }else if(name.equals("记单词")){
            mIdImg.setImageResource(R.drawable.word);
        }else if(name.equals("自定义")){
            mIdImg.setImageResource(R.drawable.myself);
        }else if(name.equals("阅读")){
            mIdImg.setImageResource(R.drawable.read);
        }else if(name.equals("写作")){
            mIdImg.setImageResource(R.drawable.write);
        }else if(name.equals("画画")){
            mIdImg.setImageResource(R.drawable.draw);
        }else if(name.equals("写日记")){
            mIdImg.setImageResource(R.drawable.diary);
        }else if(name.equals("跑步")){
            mIdImg.setImageResource(R.drawable.run);
        }else if(name.equals("跳绳")){
            mIdImg.setImageResource(R.drawable.jump);
        }else if(name.equals("瑜伽")){
            mIdImg.setImageResource(R.drawable.yuga);
        }else if(name.equals("爬山")){
            mIdImg.setImageResource(R.drawable.mountain);
        }else if(name.equals("篮球")){
            mIdImg.setImageResource(R.drawable.basketball);
        }else if(name.equals("足球")){
            mIdImg.setImageResource(R.drawable.football);
        }else if(name.equals("羽毛球")){
            mIdImg.setImageResource(R.drawable.badminton);
        }else if(name.equals("记账")){
            mIdImg.setImageResource(R.drawable.account);
        }else if(name.equals("做饭")){
            mIdImg.setImageResource(R.drawable.cook);
        }else if(name.equals("陪伴家人")){
            mIdImg.setImageResource(R.drawable.accompany);
        }else if(name.equals("开会")){
            mIdImg.setImageResource(R.drawable.meeting);
        }else if(name.equals("团建")){
            mIdImg.setImageResource(R.drawable.build);
        }else if(name.equals("做计划")){
            mIdImg.setImageResource(R.drawable.plan);
        }else if(name.equals("工作总结")){
            mIdImg.setImageResource(R.drawable.summarize);
        }
    }
}
