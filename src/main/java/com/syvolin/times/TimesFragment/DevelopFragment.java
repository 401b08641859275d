/*
 * Hosts a tabbed screen with habit streaks, timed check-ins, saved ideas and a launcher grid whose
 * tiles depend on which of three training and game tabs is chosen; the string field Type decides
 * which section shows. onStart is the refresh path: it repaints the tab bar through showType,
 * rebuilds the habit and check-in grids from their SQL helpers and refills the launcher grid for
 * the current Type. Handlers that change data or Type call onStart again afterwards. Adapters read
 * the shared mContext and OngoingBean fields, and label strings act as state, so a text set in one
 * method is matched with equals in another. The animators started for the view are cancelled in
 * onDestroyView.
 */
package com.syvolin.times.TimesFragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.Brains.BrainsActivity;
import com.syvolin.times.Brains.FourTuiliActivity;
import com.syvolin.times.Brains.ShuDuActivity;
import com.syvolin.times.Brains.ThoughtActivity;
import com.syvolin.times.Develop.CheckWordActivity;
import com.syvolin.times.Develop.CompetitionActivity;
import com.syvolin.times.Develop.HabitActivity;
import com.syvolin.times.Develop.MagicActivity;
import com.syvolin.times.Develop.NumberActivity;
import com.syvolin.times.Develop.PhotoActivity;
import com.syvolin.times.Develop.PinTuActivity;
import com.syvolin.times.Develop.RecordNotimeActivity;
import com.syvolin.times.Develop.RecordTimeActivity;
import com.syvolin.times.Develop.SameActivity;
import com.syvolin.times.Develop.SquareActivity;
import com.syvolin.times.Develop.StarActivity;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.DakaDetailBean;
import com.syvolin.times.TimesBean.Sql.DakaDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitBean;
import com.syvolin.times.TimesBean.Sql.HabitBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.HabitDetailBean;
import com.syvolin.times.TimesBean.Sql.HabitDetailBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.IdeaBean;
import com.syvolin.times.TimesBean.Sql.IdeaBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.DakaBean;
import com.syvolin.times.TimesBean.bean.ThoughtBean;
import com.syvolin.times.TimesView.MyCircleProgress;
import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.Util.TimeUtils;
import com.syvolin.times.Activity.SettingActivity;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implements View.OnClickListener so initView can register the fragment itself on the tab labels
 * and buttons, and onClick then dispatches on the view id.
 */
public class DevelopFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private Activity mActivity;
    private TextView mIdHabit;
    private TextView mIdDaka;
    private TextView mIdFocus;
    private GridView mIdGridviewHabit;
    private ImageView mIdImgDaka;
    private GridView mIdGridviewDaka;
    private GridView mIdGridviewFocus;
    private LinearLayout mIdPartHabit;
    private LinearLayout mIdPartDaka;
    private LinearLayout mIdPartFocus;
    private TextView mIdTitle;
    private RelativeLayout mIdShowOngoing;
    private RelativeLayout mIdAddHabit;
    private LinearLayout mIdEmpty;
    /**
     * Selected tab label. It starts on the habit tab and onClick only ever assigns one of six
     * fixed strings; showType and onStart compare against the same literals, so renaming a tab
     * means changing every copy.
     */
    private String Type = "习惯养成";
    /**
     * The check-in record whose state is 打卡中, reloaded by each showDakaList call; null means
     * nothing is running. The ongoing banner, every check-in row's label and click handler, and
     * the finish dialog all read it.
     */
    private DakaDetailBean OngoingBean = null;
    private ValueAnimator mAddAnimator;
    /**
     * Null until an ongoing record is first shown, and set back to null in onDestroyView so a
     * recreated view gets an animator on its new image view.
     */
    private ValueAnimator mDakaAnimator;
    /**
     * Record count of the habit row being bound; HabitAdapter.getView overwrites it for each row,
     * so it only holds a meaningful value inside that call.
     */
    private int Num;
    private TextView mIdBrains;
    private TextView mIdGames;
    private TitleBarView mIdTitleBar;
    private TextView mIdIdeas;
    private LinearLayout mIdPartIdeas;
    private RelativeLayout mIdAddIdeas;
    private ListView mIdListviewIdeas;
    private LinearLayout mIdEmptyIdeas;


    /**
     * Public no-arg constructor, which the framework uses when it recreates the fragment.
     */
    public DevelopFragment() {
    }

    /**
     * mContext is set by this constructor and again on attach, so an instance the system makes
     * with the no-arg constructor has it too; every adapter, dialog and intent here uses it.
     */
    public DevelopFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_develop, null);
        // initView has to run first, because the animator below and every later refresh use the
        // views it looks up.
        initView(view);
        // The add-habit button pulses from view creation on, until the view is destroyed.
        mAddAnimator = scaleAnimator(mIdAddHabit);
        return view;
    }

    /**
     * Each call below rebuilds its section from the database, so calling onStart is how this
     * fragment refreshes; the habit and check-in grids are rebuilt even while their tabs are
     * hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        showType();
        showHabitList();
        showDakaList();
        // Only the three launcher tabs add items; on the habit, check-in and ideas tabs the list
        // stays empty and the hidden launcher grid gets an empty adapter.
        List<ThoughtBean> list = new ArrayList<>();
        // The labels added here must match the names tested in FocusAdapter's click handler
        // exactly, or the tile opens nothing.
        if (Type.equals("专注训练")) {
            list.add(new ThoughtBean("舒尔特方格", R.drawable.square2));
            list.add(new ThoughtBean("图形速记", R.drawable.photo));
            list.add(new ThoughtBean("数字记忆", R.drawable.thought));
            list.add(new ThoughtBean("两两配对", R.drawable.peidui));
            list.add(new ThoughtBean("文字检索", R.drawable.word2));
        } else if (Type.equals("脑力训练")) {
            list.add(new ThoughtBean("脑力风暴", R.drawable.brains1));
            list.add(new ThoughtBean("空间折叠", R.drawable.brains2));
            list.add(new ThoughtBean("一笔成画", R.drawable.brains3));
            list.add(new ThoughtBean("三阶幻方", R.drawable.brains4));
            list.add(new ThoughtBean("四阶推理", R.drawable.brains5));
            list.add(new ThoughtBean("九宫数独", R.drawable.brains6));
        } else if (Type.equals("休闲一刻")) {
            list.add(new ThoughtBean("快乐拼图", R.drawable.pintu));
            list.add(new ThoughtBean("终极对战", R.drawable.pk));
            list.add(new ThoughtBean("十二星座", R.drawable.star));
            list.add(new ThoughtBean("街头魔术", R.drawable.taluo));
        }
        //专注训练
        FocusAdapter adapter = new FocusAdapter(list);
        mIdGridviewFocus.setAdapter(adapter);
    }

    /**
     * Adapter for the launcher grid. Each tile is inflated afresh without reusing convertView, and
     * getItem and getItemId return fixed values, so the grid is driven only through getCount and
     * getView.
     */
    private class FocusAdapter extends BaseAdapter {
        List<ThoughtBean> thoughtBeanList;

        public FocusAdapter(List<ThoughtBean> thoughtBeanList) {
            this.thoughtBeanList = thoughtBeanList;
        }

        @Override
        public int getCount() {
            return thoughtBeanList.size();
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
            View itemView = View.inflate(mContext, R.layout.item_thought, null);
            ThoughtBean bean = thoughtBeanList.get(position);
            TextView mIdName = itemView.findViewById(R.id.id_name);
            ImageView mIdImg = itemView.findViewById(R.id.id_img);

            // Name is captured by the click listener below, which picks the activity by comparing
            // it with fixed labels; a name that matches none of them does nothing on click.
            String Name = bean.getName();
            int img = bean.getImg();
            mIdName.setText(Name);
            mIdImg.setImageResource(img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Name.equals("数字记忆")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, NumberActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("两两配对")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SameActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("图形速记")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PhotoActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("舒尔特方格")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SquareActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("文字检索")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CheckWordActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("脑力风暴")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ThoughtActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("空间折叠")) {
                        // The three BrainsActivity puzzles share one activity and are told apart
                        // by the type extra, which carries the tile's own label.
                        Intent intent = new Intent(mContext, BrainsActivity.class);
                        intent.putExtra("type", "空间折叠");
                        startActivity(intent);
                    } else if (Name.equals("一笔成画")) {
                        Intent intent = new Intent(mContext, BrainsActivity.class);
                        intent.putExtra("type", "一笔成画");
                        startActivity(intent);
                    } else if (Name.equals("三阶幻方")) {
                        Intent intent = new Intent(mContext, BrainsActivity.class);
                        intent.putExtra("type", "三阶幻方");
                        startActivity(intent);
                    } else if (Name.equals("四阶推理")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, FourTuiliActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("九宫数独")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShuDuActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("快乐拼图")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PinTuActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("终极对战")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CompetitionActivity.class);
                        startActivity(intent);
                    } else if (Name.equals("十二星座")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, StarActivity.class);
                        startActivity(intent);
                    }else if (Name.equals("街头魔术")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MagicActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return itemView;
        }
    }

    /**
     * Tab ids set Type and call onStart to repaint the whole screen; the other ids open dialogs.
     * Unknown ids fall through to the default branch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_habit:
                //习惯养成
                Type = "习惯养成";
                onStart();
                break;
            case R.id.id_ideas:
                //灵感捕手
                Type = "灵感捕手";
                onStart();
                break;
            case R.id.id_daka:
                //打卡
                Type = "打了个卡";
                onStart();
                break;
            case R.id.id_focus:
                //专注训练
                Type = "专注训练";
                onStart();
                break;
            case R.id.id_brains:
                //脑力训练
                Type = "脑力训练";
                onStart();
                break;
            case R.id.id_games:
                //休闲一刻
                Type = "休闲一刻";
                onStart();
                break;
            case R.id.id_img_daka:
                //点击完成打卡
                YYSDK.getInstance().showSure(mContext, "温馨提示：", OngoingBean.name + "正在进行中，是否结束打卡？",
                        "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming writes a record built from OngoingBean's id, start
                                // time, name and type with state 打卡完成 and the current time as end,
                                // then refreshes; the refresh reloads OngoingBean through
                                // searchState, which decides whether the banner stays visible.
                                String endTime = TimeUtils.getCurrentTime();
                                DakaDetailBean bean = new DakaDetailBean(OngoingBean.getId(), OngoingBean.startTime
                                        , OngoingBean.name, OngoingBean.type, "打卡完成", endTime);
                                DakaDetailBeanSqlUtil.getInstance().add(bean);
                                YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，打卡成功！");
                                onStart();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.id_empty:
                //显示添加习惯界面
                AddHabitDialog();
                break;
            case R.id.id_add_habit:
                // The free-tier limit applies only when ADSDK.mIsGDT is false: then a user with no
                // habits yet, or a VIP, goes straight to the add dialog, and anyone else gets the
                // pay-or-ad prompt. Example: with one saved habit and no VIP, size is 1, so the
                // prompt shows.
                if (ADSDK.mIsGDT) {
                    AddHabitDialog();
                } else {
                    int size = HabitBeanSqlUtil.getInstance().searchAll().size();
                    if (size >= 1) {
                        // A VIP skips the prompt. Otherwise the prompt's confirm button is the pay
                        // option and its cancel button the ad option, following showSure's order
                        // of cancel text before confirm text.
                        if (YYPaySDK.getVip(MyApp.getContext())) {
                            AddHabitDialog();
                        } else {
                            YYSDK.getInstance().showSure(mContext, "温馨提示：", "您还不是会员，非会员只能养成一个习惯，是否解锁该限制？",
                                    "广告解锁", "开通会员", true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // When checkLogin returns true the handler returns
                                            // without opening the payment screen; only a false
                                            // result leads to PayVIPActivity.
                                            if (YYPaySDK.getInstance().checkLogin(mContext)) {
                                                return;
                                            }
                                            ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // The ad path needs a connection; without one only an
                                            // error toast shows and the add dialog stays closed.
                                            if (isNetworkConnected(mContext)) {
                                                //显示广告
                                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                                    @Override
                                                    public void result(boolean isFinish) {
                                                        // The add dialog opens once the ad reports back,
                                                        // whatever isFinish says.
                                                        AddHabitDialog();
                                                    }
                                                });
                                            } else {
                                                YYSDK.toast(YYSDK.YToastEnum.err, "请检查网络是否连接！");
                                            }
                                        }
                                    });
                        }
                    } else {
                        AddHabitDialog();
                    }
                }
                break;
            case R.id.id_add_ideas:
                //添加灵感
                addIdeaDialog();
                break;
            default:
                break;
        }
    }

    //检测网络是否连接
    public boolean isNetworkConnected(Context context) {
        // Returns true only when a context is given and the system reports an active network that
        // is available; a null context or no active network gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Adapter for the fixed check-in grid. Each row searches its own history by name inside
     * getView, so binding a row costs a database query.
     */
    private class DakaAdapter extends BaseAdapter {
        List<DakaBean> dakaBeanList;

        public DakaAdapter(List<DakaBean> dakaBeanList) {
            this.dakaBeanList = dakaBeanList;
        }

        @Override
        public int getCount() {
            return dakaBeanList.size();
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
            View view = View.inflate(mContext, R.layout.item_daka, null);
            DakaBean dakaBean = dakaBeanList.get(position);
            // This mIdTitle is the row's title view and shadows the fragment's banner field of the
            // same name.
            TextView mIdTitle = view.findViewById(R.id.id_title);
            TextView mIdNum = view.findViewById(R.id.id_num);
            ImageView mIdImg = view.findViewById(R.id.id_img);

            String Name = dakaBean.getName();
            // This local Type shadows the tab field: it is the item's category, for example 常见打卡
            // for the water entry, and that is what the click handler sends as the type extra.
            String Type = dakaBean.getType();
            int img = dakaBean.getImg();

            mIdTitle.setText(Name);
            mIdImg.setImageResource(img);

            //----------显示打卡次数------------
            List<DakaDetailBean> allBeanList = DakaDetailBeanSqlUtil.getInstance().searchListName(Name);
            if (allBeanList.size() > 0) {
                List<DakaDetailBean> list = new ArrayList<>();
                int size = allBeanList.size();
                for (int i = 0; i < size; i++) {
                    // A record counts for today when the first ten characters of the current time
                    // and of its start time are equal, which relies on both strings beginning with
                    // the full date. Records of any state are counted, so one started today and
                    // still running is included.
                    if (TimeUtils.getCurrentTime().substring(0, 10).equals(allBeanList.get(i).startTime.substring(0, 10))) {
                        list.add(allBeanList.get(i));
                    }
                }
                // An ongoing check-in for this row takes precedence over today's count; when the
                // running check-in belongs to another row, this row still shows its own count.
                // With no record today the label keeps the text from the layout.
                if (OngoingBean != null) {
                    if (OngoingBean.name.equals(Name)) {
                        mIdNum.setText("正在" + Name + "中");
                        mIdNum.setTextColor(Color.RED);
                    } else if (list.size() != 0) {
                        mIdNum.setText("今天" + Name + ":" + list.size() + "次");
                        mIdNum.setTextColor(Color.RED);
                    }
                } else if (list.size() != 0) {
                    mIdNum.setText("今天" + Name + ":" + list.size() + "次");
                    mIdNum.setTextColor(Color.RED);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The water and bookkeeping entries always open the untimed page, even while
                    // another check-in is running. The single | evaluates both equals calls but
                    // gives the same result as ||. Every other entry is blocked while a different
                    // one is in progress and otherwise opens the timed page.
                    if ((Name.equals("喝水") | (Name.equals("记账")))) {
                        //使用没有计时的页面
                        Intent intent = new Intent(mContext, RecordNotimeActivity.class);
                        intent.putExtra("name", Name);
                        intent.putExtra("type", Type);
                        startActivity(intent);
                    } else {
                        if (OngoingBean != null) {
                            if (OngoingBean.name.equals(Name)) {
                                Intent intent = new Intent(mContext, RecordTimeActivity.class);
                                intent.putExtra("name", Name);
                                intent.putExtra("type", Type);
                                startActivity(intent);
                            } else {
                                YYSDK.toast(YYSDK.YToastEnum.err, "当前" + OngoingBean.name + "正在打卡中，请先结束打卡!");
                            }
                        } else {
                            Intent intent = new Intent(mContext, RecordTimeActivity.class);
                            intent.putExtra("name", Name);
                            intent.putExtra("type", Type);
                            startActivity(intent);
                        }
                    }
                }
            });
            return view;
        }
    }

    /**
     * Reloads OngoingBean and shows or hides the ongoing banner, then rebuilds the grid from a
     * fixed list. The adapter reads OngoingBean while binding rows, so it has to be loaded before
     * setAdapter.
     */
    private void showDakaList() {
        OngoingBean = DakaDetailBeanSqlUtil.getInstance().searchState("打卡中");
        if (OngoingBean != null) {
            mIdShowOngoing.setVisibility(View.VISIBLE);
            // The first refresh that finds an ongoing record starts the image's animator, which
            // runs until the view is destroyed.
            if (mDakaAnimator == null) {
                mDakaAnimator = scaleAnimator(mIdImgDaka);
            }
            // showImg maps names to drawables separately from the list below, so a new entry needs
            // a case there as well, or the banner keeps whatever image it had.
            showImg(mIdImgDaka, OngoingBean.name);
            mIdTitle.setText(OngoingBean.name + "正在进行中\n点击图片可结束打卡！");
        } else {
            mIdShowOngoing.setVisibility(View.GONE);
        }

        // Each entry is name, category and icon; the name is also the key used to search history
        // and to match OngoingBean.name, so it must stay identical across these places.
        List<DakaBean> list = new ArrayList<>();
        list.add(new DakaBean("喝水", "常见打卡", R.drawable.water));
        list.add(new DakaBean("专注训练", "常见打卡", R.drawable.train));
        list.add(new DakaBean("冥想", "常见打卡", R.drawable.think));
        list.add(new DakaBean("记单词", "常见打卡", R.drawable.word));
        list.add(new DakaBean("阅读", "学习打卡", R.drawable.read));
        list.add(new DakaBean("写作", "学习打卡", R.drawable.write));
        list.add(new DakaBean("画画", "学习打卡", R.drawable.draw));
        list.add(new DakaBean("写日记", "学习打卡", R.drawable.diary));
        list.add(new DakaBean("跑步", "运动打卡", R.drawable.run));
        list.add(new DakaBean("跳绳", "运动打卡", R.drawable.jump));
        list.add(new DakaBean("瑜伽", "运动打卡", R.drawable.yuga));
        list.add(new DakaBean("爬山", "运动打卡", R.drawable.mountain));
        list.add(new DakaBean("篮球", "运动打卡", R.drawable.basketball));
        list.add(new DakaBean("足球", "运动打卡", R.drawable.football));
        list.add(new DakaBean("羽毛球", "运动打卡", R.drawable.badminton));
        list.add(new DakaBean("记账", "生活打卡", R.drawable.account));
        list.add(new DakaBean("做饭", "生活打卡", R.drawable.cook));
        list.add(new DakaBean("陪伴家人", "生活打卡", R.drawable.accompany));
        list.add(new DakaBean("开会", "工作打卡", R.drawable.meeting));
        list.add(new DakaBean("团建", "工作打卡", R.drawable.build));
        list.add(new DakaBean("做计划", "工作打卡", R.drawable.plan2));
        list.add(new DakaBean("工作总结", "工作打卡", R.drawable.summarize));

        DakaAdapter adapter = new DakaAdapter(list);
        mIdGridviewDaka.setAdapter(adapter);
    }

    /**
     * The grid's adapter is only replaced when there is at least one habit; with none, only the
     * empty view is made visible.
     */
    private void showHabitList() {
        List<HabitBean> list = HabitBeanSqlUtil.getInstance().searchAll();
        if (list.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            HabitAdapter adapter = new HabitAdapter(list);
            mIdGridviewHabit.setAdapter(adapter);
        }
    }

    /**
     * Adapter for the habit grid that works out each habit's 21-day streak from its detail records
     * while binding, and shows it as a label, a progress percentage and a done marker.
     */
    private class HabitAdapter extends BaseAdapter {
        List<HabitBean> habitBeanList;

        public HabitAdapter(List<HabitBean> habitBeanList) {
            this.habitBeanList = habitBeanList;
        }

        @Override
        public int getCount() {
            return habitBeanList.size();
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
            View itemView = View.inflate(mContext, R.layout.item_habit, null);
            HabitBean bean = habitBeanList.get(position);
            TextView mIdTitle = itemView.findViewById(R.id.id_title);
            TextView mIdNum = itemView.findViewById(R.id.id_num);
            TextView mIdTodo = itemView.findViewById(R.id.id_todo);
            MyCircleProgress circleProgress = itemView.findViewById(R.id.id_progress);


            String Title = bean.getTitle();
            // Records are fetched by title, and the streak logic below treats get(0) as the first
            // record and the last element as the latest, so it relies on searchList returning them
            // oldest first.
            mIdTitle.setText(Title);
            //初次赋值打卡次数
            List<HabitDetailBean> list = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
            // The first eight characters of createID, taken as nowTime next, are the date in the
            // yyyyMMdd form that AccountDay parses, so comparing those substrings compares
            // calendar days.
            Num = list.size();
            //========================显示打卡次数=========================
            String nowTime = TimeUtils.createID().substring(0, 8);
            if (Num == 0) {
                mIdNum.setText("开始养成");
                // With no records the circle is set to full and the label invites the user to
                // start.
                circleProgress.SetCurrent(100);
            } else if (Num == 1) {
                // With exactly one record the streak is alive if that record is from today or
                // yesterday.
                String iniTime = list.get(0).idTime.substring(0, 8);//获取第一天时间
                //首先，判断首次是否是今天
                if (iniTime.equals(nowTime)) {
                    //是，则正确
                    mIdNum.setText("1/21");
                    // Integer arithmetic: 100 * 1 / 21 is 4, so one record fills about 4 percent
                    // of the circle.
                    circleProgress.SetCurrent(100 * Num / 21);
                    mIdTodo.setText("已打卡");
                    mIdTodo.setTextColor(Color.BLUE);
                } else {
                    //不是，计算现在时间和创建时间的间隔
                    double d = AccountDay(iniTime, nowTime);
                    // AccountDay already returns a whole number, so the cast drops nothing; a gap
                    // of exactly one day keeps the one-record streak alive, and two or more days
                    // marks it failed.
                    if ((int) d == 1) {
                        //是昨天创建
                        mIdNum.setText("1/21");
                        circleProgress.SetCurrent(100 * Num / 21);
                    } else {
                        //是前天或以前创建的
                        mIdNum.setText("打卡失败");
                        mIdNum.setTextColor(Color.RED);
                        circleProgress.SetCurrent(0);
                    }
                }
            } else if (Num == 21) {
                // At exactly 21 records the label shows success; SetCurrent is not called in this
                // branch.
                mIdNum.setText("太棒了！习惯已养成！");
                mIdNum.setTextColor(Color.BLUE);
            } else {
                String iniTime = list.get(0).idTime.substring(0, 8);//获取首次时间
                String endTime = list.get(Num - 1).idTime.substring(0, 8);//获取最近一次时间
                //计算现在时间和创建时间的间隔
                double d = AccountDay(iniTime, nowTime);
                // days is the whole number of days from the first record to today. Example: first
                // record on day 1 and today day 4 give days 3.
                int days = (int) d;//时间差

                // If the latest record is from today, the streak is shown as on track without the
                // day-count check. Num can then be one more than days, because today's record is
                // already counted.
                if (endTime.equals(nowTime)) {
                    mIdTodo.setText("已打卡");
                    mIdTodo.setTextColor(Color.BLUE);

                    // Example: records on days 1 to 4 with today day 4 give Num 4 against days 3;
                    // this branch shows 4/21 and 100 * 4 / 21 = 19 percent.
                    mIdNum.setText(Num + "/21");
                    circleProgress.SetCurrent(100 * Num / 21);
                } else {
                    //打卡次数等于间隔天数才算连续打卡
                    if (Num == days) {
                        //说明一直保持连续打卡
                        mIdNum.setText(Num + "/21");
                        // Example: records on days 1, 2 and 3 with today day 4 give Num 3, equal
                        // to days 3, so the circle shows 100 * 3 / 21 = 14 percent.
                        circleProgress.SetCurrent(100 * Num / 21);
                    } else {
                        // Any other count fails: leaving out day 2 in the example gives Num 2
                        // against days 3.
                        mIdNum.setText("打卡失败");
                        mIdNum.setTextColor(Color.RED);
                        circleProgress.SetCurrent(0);
                    }
                }
            }
            //========================显示打卡次数=========================

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler reads back the label set above, so these label strings act
                    // as the row's state and are the same texts as set there.
                    String s = mIdNum.getText().toString();
                    if (s.equals("打卡失败")) {
                        HabitDialog(Title, "抱歉，该习惯养成已失败");
                    } else if (s.equals("太棒了！习惯已养成！")) {
                        HabitDialog(Title, "太棒了！您已经连续21天打卡成功！！");
                    } else {
                        // Any other label, including 开始养成 for a habit with no records, leads to
                        // the add-record dialog with the list loaded for this row.
                        AddHabitItem(Title, list);
                    }
                }
            });
            return itemView;
        }
    }

    //根据时间差计算
    private double AccountDay(String iniTime, String nowTime) {
        // Parses both yyyyMMdd strings in the default time zone and divides the millisecond gap by
        // 86,400,000 in long arithmetic, so the quotient is truncated toward zero before it
        // becomes a double. Two strings three days apart give 3.0; an iniTime later than nowTime
        // gives a negative value.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sd.parse(iniTime);
        } catch (ParseException e) {
            // A string that does not parse is printed and leaves its Date null, which then goes to
            // setTime below.
            e.printStackTrace();
        }
        try {
            d2 = sd.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gc1 = new GregorianCalendar();
        GregorianCalendar gc2 = new GregorianCalendar();
        gc1.setTime(d1);
        gc2.setTime(d2);
        long a = gc2.getTimeInMillis();
        long b = gc1.getTimeInMillis();
        //得到两个日期差
        double c = (a - b) / (1000 * 60 * 60 * 24);
        return c;
    }

    /**
     * Static lookup from a check-in name to its icon; a name with no case leaves the image
     * unchanged. It also has a case for 自定义, which the fixed list in showDakaList does not
     * contain.
     */
    private static void showImg(ImageView mIdImg, String name) {
        if (name.equals("喝水")) {
            mIdImg.setImageResource(R.drawable.water);
        } else if (name.equals("专注训练")) {
            mIdImg.setImageResource(R.drawable.train);
        } else if (name.equals("冥想")) {
            mIdImg.setImageResource(R.drawable.think);
        } else if (name.equals("记单词")) {
            mIdImg.setImageResource(R.drawable.word);
        } else if (name.equals("自定义")) {
            mIdImg.setImageResource(R.drawable.myself);
        } else if (name.equals("阅读")) {
            mIdImg.setImageResource(R.drawable.read);
        } else if (name.equals("写作")) {
            mIdImg.setImageResource(R.drawable.write);
        } else if (name.equals("画画")) {
            mIdImg.setImageResource(R.drawable.draw);
        } else if (name.equals("写日记")) {
            mIdImg.setImageResource(R.drawable.diary);
        } else if (name.equals("跑步")) {
            mIdImg.setImageResource(R.drawable.run);
        } else if (name.equals("跳绳")) {
            mIdImg.setImageResource(R.drawable.jump);
        } else if (name.equals("瑜伽")) {
            mIdImg.setImageResource(R.drawable.yuga);
        } else if (name.equals("爬山")) {
            mIdImg.setImageResource(R.drawable.mountain);
        } else if (name.equals("篮球")) {
            mIdImg.setImageResource(R.drawable.basketball);
        } else if (name.equals("足球")) {
            mIdImg.setImageResource(R.drawable.football);
        } else if (name.equals("羽毛球")) {
            mIdImg.setImageResource(R.drawable.badminton);
        } else if (name.equals("记账")) {
            mIdImg.setImageResource(R.drawable.account);
        } else if (name.equals("做饭")) {
            mIdImg.setImageResource(R.drawable.cook);
        } else if (name.equals("陪伴家人")) {
            mIdImg.setImageResource(R.drawable.accompany);
        } else if (name.equals("开会")) {
            mIdImg.setImageResource(R.drawable.meeting);
        } else if (name.equals("团建")) {
            mIdImg.setImageResource(R.drawable.build);
        } else if (name.equals("做计划")) {
            mIdImg.setImageResource(R.drawable.plan);
        } else if (name.equals("工作总结")) {
            mIdImg.setImageResource(R.drawable.summarize);
        }
    }

    /**
     * Starts at once and repeats forever, so the caller owns the returned animator and must cancel
     * it; onDestroyView does this for both fields. The seven keyframes split the 5000 ms cycle
     * into six equal linear segments of about 833 ms, each moving the scale by 0.2, so the view
     * shrinks to 40 percent at 2.5 s and is back to full size at 5 s.
     */
    private ValueAnimator scaleAnimator(final View view) {
        //缩放动画 1.0 - 0.4 - 1.0
        ValueAnimator animatorUp = ValueAnimator.ofFloat(1.0f, 0.8f, 0.6f, 0.4f, 0.6f, 0.8f, 1.0f);
        animatorUp.setDuration(5000);
        animatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleY(value);
                // Setting both axes to the same value keeps the view's proportions, and with the
                // default pivot it scales about its centre.
                view.setScaleX(value);
            }
        });
        //线性插值器
        animatorUp.setInterpolator(new LinearInterpolator());
        //重复次数 (无限重复)
        animatorUp.setRepeatCount(-1);
        animatorUp.start();
        return animatorUp;
    }

    /**
     * Runs before onCreateView, so adapters and dialogs see the hosting activity as mContext; it
     * also records mActivity for getMyActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Returns the activity recorded in onAttach, or null before the fragment is first attached.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView always creates mAddAnimator before this callback can run, so it is
        // cancelled without a null check; the check-in animator exists only if an ongoing record
        // was shown.
        mAddAnimator.cancel();
        if (mDakaAnimator != null) {
            mDakaAnimator.cancel();
            mDakaAnimator = null;
        }
    }

    /**
     * Looks up every view the fragment keeps and registers the fragment as click listener for the
     * tab labels, the add buttons, the habit empty view and the ongoing image, so those ids arrive
     * in onClick.
     */
    private void initView(View view) {
        mIdTitleBar = (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdHabit = (TextView) view.findViewById(R.id.id_habit);
        mIdDaka = (TextView) view.findViewById(R.id.id_daka);
        mIdFocus = (TextView) view.findViewById(R.id.id_focus);
        mIdPartHabit = (LinearLayout) view.findViewById(R.id.id_part_habit);
        mIdPartDaka = (LinearLayout) view.findViewById(R.id.id_part_daka);
        mIdPartFocus = (LinearLayout) view.findViewById(R.id.id_part_focus);
        mIdAddHabit = (RelativeLayout) view.findViewById(R.id.id_add_habit);
        mIdGridviewHabit = (GridView) view.findViewById(R.id.id_gridview_habit);
        mIdEmpty = (LinearLayout) view.findViewById(R.id.id_empty);
        mIdGridviewDaka = (GridView) view.findViewById(R.id.id_gridview_daka);
        mIdImgDaka = (ImageView) view.findViewById(R.id.id_img_daka);
        // mIdTitle is the ongoing banner's text; the adapters and dialogs declare locals with the
        // same name for their own views.
        mIdTitle = (TextView) view.findViewById(R.id.id_title);
        mIdShowOngoing = (RelativeLayout) view.findViewById(R.id.id_show_ongoing);
        mIdGridviewFocus = (GridView) view.findViewById(R.id.id_gridview_focus);

        mIdBrains = (TextView) view.findViewById(R.id.id_brains);
        mIdGames = (TextView) view.findViewById(R.id.id_games);

        mIdIdeas = (TextView) view.findViewById(R.id.id_ideas);
        mIdPartIdeas = (LinearLayout) view.findViewById(R.id.id_part_ideas);
        mIdAddIdeas = (RelativeLayout) view.findViewById(R.id.id_add_ideas);
        mIdListviewIdeas = (ListView) view.findViewById(R.id.id_listview_ideas);
        mIdEmptyIdeas = (LinearLayout) view.findViewById(R.id.id_empty_ideas);


        mIdIdeas.setOnClickListener(this);
        mIdAddIdeas.setOnClickListener(this);

        mIdGames.setOnClickListener(this);
        mIdBrains.setOnClickListener(this);
        mIdImgDaka.setOnClickListener(this);
        mIdHabit.setOnClickListener(this);
        mIdDaka.setOnClickListener(this);
        mIdFocus.setOnClickListener(this);
        mIdAddHabit.setOnClickListener(this);
        mIdEmpty.setOnClickListener(this);

        // The title bar's back button opens SettingActivity rather than navigating back.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    /**
     * Repaints all six tab labels, the selected one with bg1 and opaque white text, the rest with
     * emty and opaque grey 0xff8A8A8A in ARGB, then shows one section and hides the others. The
     * three launcher tabs all show the same focus section, and onStart fills its grid with the
     * tiles for the chosen tab. A Type matching no branch leaves the views as they were.
     */
    private void showType() {
        if (Type.equals("习惯养成")) {
            mIdHabit.setBackgroundResource(R.drawable.bg1);
            mIdDaka.setBackgroundResource(R.drawable.emty);
            mIdFocus.setBackgroundResource(R.drawable.emty);
            mIdBrains.setBackgroundResource(R.drawable.emty);

            mIdHabit.setTextColor(0xffffffff);
            mIdDaka.setTextColor(0xff8A8A8A);
            mIdFocus.setTextColor(0xff8A8A8A);
            mIdBrains.setTextColor(0xff8A8A8A);
            mIdGames.setTextColor(0xff8A8A8A);
            mIdGames.setBackgroundResource(R.drawable.emty);

            mIdPartHabit.setVisibility(View.VISIBLE);
            mIdPartDaka.setVisibility(View.GONE);
            mIdPartFocus.setVisibility(View.GONE);

            mIdIdeas.setBackgroundResource(R.drawable.emty);
            mIdIdeas.setTextColor(0xff8A8A8A);
            mIdPartIdeas.setVisibility(View.GONE);
        } else if (Type.equals("打了个卡")) {
            mIdHabit.setBackgroundResource(R.drawable.emty);
            mIdDaka.setBackgroundResource(R.drawable.bg1);
            mIdFocus.setBackgroundResource(R.drawable.emty);
            mIdBrains.setBackgroundResource(R.drawable.emty);

            mIdHabit.setTextColor(0xff8A8A8A);
            mIdDaka.setTextColor(0xffffffff);
            mIdFocus.setTextColor(0xff8A8A8A);
            mIdBrains.setTextColor(0xff8A8A8A);

            mIdPartHabit.setVisibility(View.GONE);
            mIdPartDaka.setVisibility(View.VISIBLE);
            mIdPartFocus.setVisibility(View.GONE);
            mIdGames.setTextColor(0xff8A8A8A);
            mIdGames.setBackgroundResource(R.drawable.emty);

            mIdIdeas.setBackgroundResource(R.drawable.emty);
            mIdIdeas.setTextColor(0xff8A8A8A);
            mIdPartIdeas.setVisibility(View.GONE);
        } else if (Type.equals("灵感捕手")) {
            mIdHabit.setBackgroundResource(R.drawable.emty);
            mIdDaka.setBackgroundResource(R.drawable.emty);
            mIdFocus.setBackgroundResource(R.drawable.emty);
            mIdBrains.setBackgroundResource(R.drawable.emty);

            mIdHabit.setTextColor(0xff8A8A8A);
            mIdDaka.setTextColor(0xff8A8A8A);
            mIdFocus.setTextColor(0xff8A8A8A);
            mIdBrains.setTextColor(0xff8A8A8A);

            mIdPartHabit.setVisibility(View.GONE);
            mIdPartDaka.setVisibility(View.GONE);
            mIdPartFocus.setVisibility(View.GONE);
            mIdGames.setTextColor(0xff8A8A8A);
            mIdGames.setBackgroundResource(R.drawable.emty);

            mIdIdeas.setBackgroundResource(R.drawable.bg1);
            mIdIdeas.setTextColor(0xffffffff);
            mIdPartIdeas.setVisibility(View.VISIBLE);
            // The ideas list is reloaded only here, so it refreshes only while the ideas tab is
            // selected.
            showIdeasList();
        } else if (Type.equals("专注训练")) {
            mIdHabit.setBackgroundResource(R.drawable.emty);
            mIdDaka.setBackgroundResource(R.drawable.emty);
            mIdFocus.setBackgroundResource(R.drawable.bg1);
            mIdBrains.setBackgroundResource(R.drawable.emty);

            mIdHabit.setTextColor(0xff8A8A8A);
            mIdDaka.setTextColor(0xff8A8A8A);
            mIdFocus.setTextColor(0xffffffff);
            mIdBrains.setTextColor(0xff8A8A8A);

            mIdPartHabit.setVisibility(View.GONE);
            mIdPartDaka.setVisibility(View.GONE);
            mIdPartFocus.setVisibility(View.VISIBLE);
            mIdGames.setTextColor(0xff8A8A8A);
            mIdGames.setBackgroundResource(R.drawable.emty);

            mIdIdeas.setBackgroundResource(R.drawable.emty);
            mIdIdeas.setTextColor(0xff8A8A8A);
            mIdPartIdeas.setVisibility(View.GONE);
        } else if (Type.equals("脑力训练")) {
            mIdHabit.setBackgroundResource(R.drawable.emty);
            mIdDaka.setBackgroundResource(R.drawable.emty);
            mIdFocus.setBackgroundResource(R.drawable.emty);
            mIdBrains.setBackgroundResource(R.drawable.bg1);

            mIdHabit.setTextColor(0xff8A8A8A);
            mIdDaka.setTextColor(0xff8A8A8A);
            mIdFocus.setTextColor(0xff8A8A8A);
            mIdBrains.setTextColor(0xffffffff);

            mIdPartHabit.setVisibility(View.GONE);
            mIdPartDaka.setVisibility(View.GONE);
            mIdPartFocus.setVisibility(View.VISIBLE);
            mIdGames.setTextColor(0xff8A8A8A);
            mIdGames.setBackgroundResource(R.drawable.emty);

            mIdIdeas.setBackgroundResource(R.drawable.emty);
            mIdIdeas.setTextColor(0xff8A8A8A);
            mIdPartIdeas.setVisibility(View.GONE);
        } else if (Type.equals("休闲一刻")) {
            mIdHabit.setBackgroundResource(R.drawable.emty);
            mIdDaka.setBackgroundResource(R.drawable.emty);
            mIdFocus.setBackgroundResource(R.drawable.emty);
            mIdBrains.setBackgroundResource(R.drawable.emty);

            mIdHabit.setTextColor(0xff8A8A8A);
            mIdDaka.setTextColor(0xff8A8A8A);
            mIdFocus.setTextColor(0xff8A8A8A);
            mIdBrains.setTextColor(0xff8A8A8A);

            mIdPartHabit.setVisibility(View.GONE);
            mIdPartDaka.setVisibility(View.GONE);
            mIdPartFocus.setVisibility(View.VISIBLE);
            mIdGames.setTextColor(0xffffffff);
            mIdGames.setBackgroundResource(R.drawable.bg1);

            mIdIdeas.setBackgroundResource(R.drawable.emty);
            mIdIdeas.setTextColor(0xff8A8A8A);
            mIdPartIdeas.setVisibility(View.GONE);
        }
    }


    //显示添加习惯对话框
    private void AddHabitDialog() {
        // Shows a dialog where the habit name is picked from a fixed list rather than typed; Done
        // saves it only if a name was chosen and is not already stored, then refreshes.
        YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_habit, new OnViewBack() {
            @Override
            public void result(XDialog dialog, View view) {
                TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
                TextView mIdDone = (TextView) view.findViewById(R.id.id_done);
                view.findViewById(R.id.id_chose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen text goes straight into the title view, and Done later reads
                        // it back from there, so an unpicked dialog has whatever text the layout
                        // gives that view.
                        String[] strings = new String[]{"学习", "运动", "阅读", "写作", "记单词", "吃早餐"};
                        YYSDK.getInstance().showBottomListMenu(mContext, "选择项目类型", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int which, String s) {
                                mIdTitle.setText(s);
                            }
                        });
                    }
                });

                mIdDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = mIdTitle.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择项目名称！");
                            return;
                        }
                        //判断标题是否已经存在
                        HabitBean habitBean = HabitBeanSqlUtil.getInstance().searchOne(title);
                        // Titles must be unique because HabitDetailBeanSqlUtil.searchList looks
                        // records up by title, so two habits with one title would show the same
                        // records.
                        if (habitBean != null) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "该项目已存在，请重新选择！");
                            return;
                        }
                        String id = TimeUtils.createID();
                        HabitBean bean = new HabitBean(null, title, id);
                        HabitBeanSqlUtil.getInstance().add(bean);
                        dialog.dismiss();
                        // The dialog is dismissed first, then onStart rebuilds the habit grid so
                        // the new habit appears and the empty view hides.
                        onStart();
                    }
                });
            }
        });
    }

    /**
     * Message-only dialog for failed or finished habits: confirm simply closes it, and the cancel
     * button, labelled 打卡记录, opens HabitActivity with the title.
     */
    private void HabitDialog(String title, String msg) {
        YYSDK.getInstance().showSure(mContext, "", msg, "打卡记录", "确定",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(mContext, HabitActivity.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Asks whether to record today's check-in for a habit. num comes from a fresh query when the
     * dialog opens, while the latest record's date is read from the list passed in by the row. At
     * most one record is added per day, and none once 21 exist.
     */
    private void AddHabitItem(String title, List<HabitDetailBean> list) {
        List<HabitDetailBean> lists = HabitDetailBeanSqlUtil.getInstance().searchList(
                title);
        int num = lists.size();
        YYSDK.getInstance().showSure(mContext, "", "是否添加今天打卡记录？", "打卡记录", "确定",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //获取Id
                        String idTime = TimeUtils.createID();
                        //获取时间
                        String time = TimeUtils.getCurrentTime();
                        //判断id数中是否为0
                        if (num == 0) {
                            // With no records yet there is nothing to compare against, so the
                            // first check-in is saved directly.
                            HabitDetailBean bean = new HabitDetailBean(null, idTime, time, title);
                            HabitDetailBeanSqlUtil.getInstance().add(bean);
                            YYSDK.toast(YYSDK.YToastEnum.success, "打卡成功！");
                            onStart();
                        } else if (num == 21) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "太棒了！项目已打卡成功，无需继续打卡！");
                        } else {
                            //获取最近一次打卡的Id
                            String id = list.get(num - 1).idTime;
                            // Both ids start with the date, so equal eight-character prefixes mean
                            // the latest record is from today and nothing is added.
                            String substring = id.substring(0, 8);
                            //判断是否为今天
                            if (substring.equals(idTime.substring(0, 8))) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "您今天已打卡！");
                            } else {
                                HabitDetailBean bean = new HabitDetailBean(null, idTime, time, title);
                                HabitDetailBeanSqlUtil.getInstance().add(bean);
                                YYSDK.toast(YYSDK.YToastEnum.success, "打卡成功！");
                                onStart();
                            }
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // The cancel button opens the history only when the habit already has
                        // records; otherwise a toast says it has not started yet.
                        List<HabitDetailBean> habitBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(title);
                        if (habitBeanList.size() == 0) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "该习惯您还未开始养成哦！");
                        } else {
                            Intent intent = new Intent(mContext, HabitActivity.class);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    }
                });
    }

    //-----------------------------------灵感捕手---------------------------------------------

    private void showIdeasList() {
        // Loads all ideas and shows either the empty view or the list, toggling both so exactly
        // one of them is visible.
        List<IdeaBean> list = IdeaBeanSqlUtil.getInstance().searchAll();
        if (list.size() == 0) {
            mIdEmptyIdeas.setVisibility(View.VISIBLE);
            mIdListviewIdeas.setVisibility(View.GONE);
        } else {
            mIdEmptyIdeas.setVisibility(View.GONE);
            mIdListviewIdeas.setVisibility(View.VISIBLE);

            IdeasAdapter adapter = new IdeasAdapter(list);
            mIdListviewIdeas.setAdapter(adapter);
        }
    }

    /**
     * Binds each idea to a row; a tap opens the edit dialog for that bean and a long press offers
     * delete or share.
     */
    private class IdeasAdapter extends BaseAdapter {
        List<IdeaBean> ideaBeanList;

        public IdeasAdapter(List<IdeaBean> ideaBeanList) {
            this.ideaBeanList = ideaBeanList;
        }

        @Override
        public int getCount() {
            return ideaBeanList.size();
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
            View view = View.inflate(mContext, R.layout.item_idea, null);
            IdeaBean ideaBean = ideaBeanList.get(position);

            TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
            TextView mIdContent = (TextView) view.findViewById(R.id.id_content);
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);

            String title = ideaBean.getTitle();
            String content = ideaBean.getContent();
            String createTime = ideaBean.getCreateTime();

            mIdTitle.setText(title);
            mIdContent.setText(content);
            mIdTime.setText(createTime);

            // 根据是否有标题来设置标题的显示状态
            if (title == null || title.trim().isEmpty()) {
                // The check trims, so a title of only spaces counts as empty and is hidden; the
                // content below follows the same rule.
                mIdTitle.setVisibility(View.GONE);
            } else {
                mIdTitle.setVisibility(View.VISIBLE);
            }

            // 根据是否有内容来设置内容的显示状态
            if (content == null || content.trim().isEmpty()) {
                mIdContent.setVisibility(View.GONE);
            } else {
                mIdContent.setVisibility(View.VISIBLE);
            }

            // 长按事件
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String[] items = {"删除", "分享"};
                    YYSDK.getInstance().showBottomListMenu(mContext, "选择操作", items, new OnSelectListener() {
                        @Override
                        public void onSelect(int which, String s) {
                            // which is the index into items, so 0 is delete and 1 is share;
                            // reordering items changes the mapping.
                            if (which == 0) {
                                // 删除
                                YYSDK.getInstance().showSure(mContext, "确认删除", "确定要删除这条灵感吗？", "取消", "删除",
                                        true, true, new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Deletion is by the bean's id, and onStart then
                                                // reloads the list because the ideas tab is still
                                                // selected.
                                                IdeaBeanSqlUtil.getInstance().delete(ideaBean.getId());
                                                YYSDK.toast(YYSDK.YToastEnum.success, "删除成功！");
                                                onStart();
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            } else if (which == 1) {
                                // 分享
                                String shareText = "灵感分享\n\n";
                                // Empty or blank fields are left out of the shared text, matching
                                // what the row hides; the creation time is always included.
                                if (title != null && !title.trim().isEmpty()) {
                                    shareText += "标题: " + title + "\n";
                                }
                                if (content != null && !content.trim().isEmpty()) {
                                    shareText += "内容: " + content + "\n";
                                }
                                shareText += "创建时间: " + createTime + "\n\n";
                                shareText += "来自 Times 应用";

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                // createChooser makes the system show an app picker each time
                                // instead of going to a remembered default.
                                startActivity(Intent.createChooser(shareIntent, "分享灵感"));
                            }
                        }
                    });
                    // Returning true consumes the long press, so the tap listener does not also
                    // open the edit dialog.
                    return true;
                }
            });

            // 点击事件 - 打开编辑界面
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addIdeaDialog(ideaBean);
                }
            });

            return view;
        }
    }

    /**
     * No-argument form used by the add button; passing null selects add mode.
     */
    private void addIdeaDialog() {
        addIdeaDialog(null);
    }

    /**
     * One dialog for adding and editing: a null editIdea means add, otherwise its title and
     * content prefill the fields. Done needs at least one of title or content; editing changes the
     * passed bean in place and updates it, keeping its creation time, while adding stamps the
     * current time.
     */
    private void addIdeaDialog(final IdeaBean editIdea) {
        YYSDK.getInstance().showDefine(mContext, true, false, R.layout.dialog_idea, new OnViewBack() {
            @Override
            public void result(XDialog dialog, View view) {
                TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
                TextView mIdContent = (TextView) view.findViewById(R.id.id_content);
                TextView mIdCancel = (TextView) view.findViewById(R.id.id_cancel);
                TextView mIdDone = (TextView) view.findViewById(R.id.id_done);

                // 如果是编辑模式，填入已有数据
                if (editIdea != null) {
                    if (editIdea.getTitle() != null) {
                        mIdTitle.setText(editIdea.getTitle());
                    }
                    if (editIdea.getContent() != null) {
                        mIdContent.setText(editIdea.getContent());
                    }
                }

                // 取消按钮
                mIdCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // 完成按钮
                mIdDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty does not trim, so a title of only spaces passes the
                        // check below; the list row then hides that title because the adapter
                        // trims.
                        String title = mIdTitle.getText().toString();
                        String content = mIdContent.getText().toString();

                        // 至少需要输入标题或内容一个
                        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入标题或内容！");
                            return;
                        }

                        if (editIdea != null) {
                            // 编辑模式：更新数据
                            editIdea.setTitle(title);
                            // The passed bean is changed before update, so the adapter's list
                            // already holds the new text even before the refresh.
                            editIdea.setContent(content);
                            IdeaBeanSqlUtil.getInstance().update(editIdea);
                            YYSDK.toast(YYSDK.YToastEnum.success, "修改成功！");
                        } else {
                            // 新增模式：添加新数据
                            String currentTime = TimeUtils.getCurrentTime();
                            IdeaBean idea = new IdeaBean(null, title, content, currentTime);
                            IdeaBeanSqlUtil.getInstance().add(idea);
                            YYSDK.toast(YYSDK.YToastEnum.success, "添加成功！");
                        }

                        dialog.dismiss();
                        // onStart then reloads the ideas list through showType, as long as the
                        // ideas tab is selected.
                        onStart();
                    }
                });
            }
        });
    }
}
