/*
 * Runs a number-memory game over a grid of the numbers 1 to 36. Each level reveals one more
 * randomly drawn number and reshuffles the grid, and the player must tap the number revealed last.
 * Reset deals a fresh board and draws the first number, the start button shows the grid, and each
 * correct tap calls ShowList to draw the next number and redeal the cells. The fields numberList
 * (undrawn numbers), viewList (drawn numbers in order) and Num (the latest draw) are shared by
 * these methods and read by MyAdapter's tap handler, which judges each tap. The level reached,
 * which is the size of viewList, is saved through ScoreBeanSqlUtil under the game's name when all
 * 36 are drawn or the player gives up, and onResume puts the stored best in the title bar.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.ScoreBean;
import com.syvolin.times.TimesBean.Sql.ScoreBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.NumberBean;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数字记忆
 */

public class NumberActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Title bar whose back button finishes the activity, whose menu offers a redeal, and whose
     * title shows the best level read in onResume.
     */
    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    /**
     * Shows the current level as 第n关, and is visible only while the grid is shown.
     */
    TextView mIdNum;
    GridView mIdGridview;

    TextView mIdStart;
    private RelativeLayout mIdImg;
    /**
     * Cells of the grid in shuffled order; Reset and ShowList each build a new list and hand it to
     * a new MyAdapter.
     */
    private List<NumberBean> numberBeanList;
    /**
     * Numbers drawn so far, in draw order. Every number in it is shown on its cell with a blue
     * background, and its size is the level number.
     */
    private List<NumberBean> viewList;
    /**
     * Numbers from 1 to 36 not yet drawn. Draws remove from it, so viewList never holds a
     * duplicate, and when it is empty the game is won.
     */
    private List<Integer> numberList;
    /**
     * The number drawn last, which is the only right answer for the current level.
     */
    private int Num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        //获取当前窗体对象
        Window window = getWindow();
        //获取WindowManager.LayoutParams对象
        WindowManager.LayoutParams lParams = window.getAttributes();
        //修改systemUiVisibility的属性
        lParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        //重新设置LayoutParams
        window.setAttributes(lParams);


        // initView must run before the listener is set and before Reset, since both use the views
        // it looks up.
        initView();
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
                // Asks before redealing. Confirming calls Reset, which starts over at level 1 with
                // a new first number and leaves the stored record untouched.
                YYSDK.getInstance().showSure(NumberActivity.this,
                        "是否刷新题目？", "", "取消", "确定",
                        true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Reset();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Deals the first board; the grid stays hidden until the start button is tapped.
        Reset();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a record saved during play appears in the title
        // on resume. With no stored row the title is left as it was.
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("数字记忆");
        if (scoreBean!=null){
            mIdTitleBar.setTitle("最高记录：第" + scoreBean.scorelevel + "关");
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdNotice = (TextView) findViewById(R.id.id_notice);
        mIdNum = (TextView) findViewById(R.id.id_Num);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdStart = (TextView) findViewById(R.id.id_start);
        // The activity's own onClick is attached only to the start button, so that method needs no
        // check on the view id.
        mIdStart.setOnClickListener(this);
        mIdImg = (RelativeLayout) findViewById(R.id.id_img);
    }

    /**
     * Switches from the intro to play by hiding the notice, picture and start button and showing
     * the grid and level label. After Reset viewList holds one number, so the label reads 第1关.
     */
    @Override
    public void onClick(View v) {
        mIdNum.setVisibility(View.VISIBLE);
        mIdNotice.setVisibility(View.GONE);
        mIdImg.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        mIdNum.setText("第"+ viewList.size()+"关" );
    }

    //重置题目
    private void Reset (){
        // Restores the intro state, so after a redeal the grid stays hidden until start is tapped
        // again.
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdImg.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);
        // Builds cells labelled 1 to 36; the shuffle below puts them in random grid positions.
        numberBeanList = new ArrayList<>();
        numberBeanList.add(new NumberBean("1"));
        numberBeanList.add(new NumberBean("2"));
        numberBeanList.add(new NumberBean("3"));
        numberBeanList.add(new NumberBean("4"));
        numberBeanList.add(new NumberBean("5"));
        numberBeanList.add(new NumberBean("6"));
        numberBeanList.add(new NumberBean("7"));
        numberBeanList.add(new NumberBean("8"));
        numberBeanList.add(new NumberBean("9"));
        numberBeanList.add(new NumberBean("10"));
        numberBeanList.add(new NumberBean("11"));
        numberBeanList.add(new NumberBean("12"));
        numberBeanList.add(new NumberBean("13"));
        numberBeanList.add(new NumberBean("14"));
        numberBeanList.add(new NumberBean("15"));
        numberBeanList.add(new NumberBean("16"));
        numberBeanList.add(new NumberBean("17"));
        numberBeanList.add(new NumberBean("18"));
        numberBeanList.add(new NumberBean("19"));
        numberBeanList.add(new NumberBean("20"));
        numberBeanList.add(new NumberBean("21"));
        numberBeanList.add(new NumberBean("22"));
        numberBeanList.add(new NumberBean("23"));
        numberBeanList.add(new NumberBean("24"));
        numberBeanList.add(new NumberBean("25"));
        numberBeanList.add(new NumberBean("26"));
        numberBeanList.add(new NumberBean("27"));
        numberBeanList.add(new NumberBean("28"));
        numberBeanList.add(new NumberBean("29"));
        numberBeanList.add(new NumberBean("30"));
        numberBeanList.add(new NumberBean("31"));
        numberBeanList.add(new NumberBean("32"));
        numberBeanList.add(new NumberBean("33"));
        numberBeanList.add(new NumberBean("34"));
        numberBeanList.add(new NumberBean("35"));
        numberBeanList.add(new NumberBean("36"));
        Collections.shuffle(numberBeanList);
        //数字表初始化
        MyAdapter adapter = new MyAdapter(numberBeanList);
        mIdGridview.setAdapter(adapter);

        //待抽取的数字 1..size
        int size = numberBeanList.size();
        numberList = new ArrayList<>(size);
        for (int i = 1;i<=size;i++){
            numberList.add(i);
        }
        //随机抽取一个数字
        int index = (int) (numberList.size() * Math.random());
        // Math.random() is below 1, so index runs from 0 to size-1. With 36 numbers, a value of
        // 0.5 gives index 18 and Num 19.
        Num = numberList.get(index);

        //先显示第一个数字
        viewList = new ArrayList<>();
        viewList.add(new NumberBean(""+Num));
        // Removing the drawn number by index keeps numberList as the undrawn set, which leaves 35
        // numbers after Reset.
        numberList.remove(index);

    }
    //随机显示下一个提示
    private void ShowList (){
        // Called only after a correct tap with numberList not empty, so get(index) finds an
        // element. The index is taken from the shrinking list: with 10 numbers left it runs from 0
        // to 9.
        int index = (int) (numberList.size() * Math.random());
        Num = numberList.get(index);
        //加入下一个数字
        viewList.add(new NumberBean(""+Num));
        numberList.remove(index);

        // Redeals all 36 cells in a new random order, so earlier revealed numbers move too and the
        // player must spot the new one by remembering which were shown before.
        numberBeanList = new ArrayList<>();
        numberBeanList.add(new NumberBean("1"));
        numberBeanList.add(new NumberBean("2"));
        numberBeanList.add(new NumberBean("3"));
        numberBeanList.add(new NumberBean("4"));
        numberBeanList.add(new NumberBean("5"));
        numberBeanList.add(new NumberBean("6"));
        numberBeanList.add(new NumberBean("7"));
        numberBeanList.add(new NumberBean("8"));
        numberBeanList.add(new NumberBean("9"));
        numberBeanList.add(new NumberBean("10"));
        numberBeanList.add(new NumberBean("11"));
        numberBeanList.add(new NumberBean("12"));
        numberBeanList.add(new NumberBean("13"));
        numberBeanList.add(new NumberBean("14"));
        numberBeanList.add(new NumberBean("15"));
        numberBeanList.add(new NumberBean("16"));
        numberBeanList.add(new NumberBean("17"));
        numberBeanList.add(new NumberBean("18"));
        numberBeanList.add(new NumberBean("19"));
        numberBeanList.add(new NumberBean("20"));
        numberBeanList.add(new NumberBean("21"));
        numberBeanList.add(new NumberBean("22"));
        numberBeanList.add(new NumberBean("23"));
        numberBeanList.add(new NumberBean("24"));
        numberBeanList.add(new NumberBean("25"));
        numberBeanList.add(new NumberBean("26"));
        numberBeanList.add(new NumberBean("27"));
        numberBeanList.add(new NumberBean("28"));
        numberBeanList.add(new NumberBean("29"));
        numberBeanList.add(new NumberBean("30"));
        numberBeanList.add(new NumberBean("31"));
        numberBeanList.add(new NumberBean("32"));
        numberBeanList.add(new NumberBean("33"));
        numberBeanList.add(new NumberBean("34"));
        numberBeanList.add(new NumberBean("35"));
        numberBeanList.add(new NumberBean("36"));
        Collections.shuffle(numberBeanList);
        //数字表初始化
        MyAdapter adapter = new MyAdapter(numberBeanList);
        // The new adapter reads the updated viewList, so the newly drawn number is revealed along
        // with the earlier ones.
        mIdGridview.setAdapter(adapter);

    }

    /**
     * Renders one cell for each entry of the list it is given, and judges taps on those cells
     * against the activity's viewList and Num.
     */
    private class MyAdapter extends BaseAdapter{

        List<NumberBean> numberBeanList;

        public MyAdapter(List<NumberBean> numberBeanList) {
            this.numberBeanList = numberBeanList;
        }

        @Override
        public int getCount() {
            return numberBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId are not used by this adapter's own code; getView reads its
            // list directly.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh view on every call rather than reusing the recycled one, so a blank
            // cell never carries text or a background from a cell shown earlier.
            view = View.inflate(NumberActivity.this, R.layout.item_number,null);
            final NumberBean numberBean = numberBeanList.get(i);
            TextView id_num = (TextView) view.findViewById(R.id.id_num);
            final String number = numberBean.getNum();
            // Only drawn numbers get their text and blue background. The rest stay blank, so the
            // player sees which numbers are revealed but not in what order.
            for (NumberBean shown:viewList){
                if (shown.getNum().equals(number)){
                    id_num.setText(number);
                    id_num.setBackgroundResource(R.drawable.bg_blue);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a blank cell only shows an error toast and changes nothing.
                    boolean hidden = true;
                    for (NumberBean shown:viewList){
                        if (shown.getNum().equals(number)){
                            hidden = false;
                        }
                    }
                    if (hidden){
                        YYSDK.toast(YYSDK.YToastEnum.err,"请点击图标！");
                    }else {
                        //答对
                        if (number.equals(Num+"")){
                            // Correct tap. An empty numberList means all 36 numbers have been
                            // drawn and found, so the game ends at level 36; otherwise the next
                            // level starts.
                            if (numberList.size() ==0){

                                // The record is stored as a string level and is written again only
                                // when the new level is higher, so an equal score leaves it alone.
                                // With no stored row, add is called with a null id.
                                ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("数字记忆");
                                int size = viewList.size();
                                if (scoreBean!=null) {
                                    // For example, a stored level of 12 and a finished game with
                                    // 36 drawn numbers writes 36 under the stored row's id and
                                    // announces a new record.
                                    if (size>Integer.parseInt( scoreBean.scorelevel)){
                                        String time = TimeUtils.createID();
                                        ScoreBean newScoreBean = new ScoreBean( scoreBean.getId(), time, "数字记忆", null, null, size+"");
                                        ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                        //提示刷新记录
                                        YYSDK.getInstance().showSure(NumberActivity.this,
                                                "太棒了！刷新记录！", "", "取消", "确定",
                                                true, true, new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });

                                    }
                                }else{
                                    String time = TimeUtils.createID();
                                    ScoreBean newScoreBean = new ScoreBean(null, time, "数字记忆", null, null, size+"");
                                    ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                }

                                // 答对之后的 提示
                                YYSDK.getInstance().showSure(NumberActivity.this,
                                        "", "太棒了！挑战成功！", "取消", "确定",
                                        true, true, new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                finish();
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                finish();
                                            }
                                        });
                            }else{
                                // The label uses viewList.size()+1 because ShowList below adds the
                                // next number. At level 3, with three numbers drawn, it reads 第4关.
                                mIdNum.setText("第"+(viewList.size()+1)+"关" );
                                //显示动画一下
                                mIdGridview.setVisibility(View.GONE);
                                // The grid is hidden here, and only the callback given to
                                // HandlerUtil.start with 500 shows it again, so the redeal made by
                                // ShowList is not visible while it happens.
                                HandlerUtil.start(500, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean result) {
                                        mIdGridview.setVisibility(View.VISIBLE);
                                    }
                                });
                                ShowList();
                            }
                        }else{
                            //答错
                            //询问是否复活
                            YYSDK.getInstance().showSure(NumberActivity.this,
                                    "回答错误，是否复活？", "", "结束", "复活",
                                    false, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // When ADSDK.mIsGDT is set, the answer is shown at
                                            // once. Otherwise a warning toast is shown, then an
                                            // ad, and the answer follows in the ad callback
                                            // whatever its Finish value.
                                            if (ADSDK.mIsGDT){
                                                YYSDK.toast(YYSDK.YToastEnum.err,"正确答案为："+Num);
                                            }else {
                                                YYSDK.toast(YYSDK.YToastEnum.warn,"广告后即可获得复活的机会！");
                                                HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                                                    @Override
                                                    public void result(boolean result) {
                                                        ADSDK.getInstance().showAD(NumberActivity.this, false, new ADSDK.OnADFinishListener() {
                                                            @Override
                                                            public void result(boolean Finish) {
                                                                YYSDK.toast(YYSDK.YToastEnum.err,"正确答案为："+Num);

                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                            // Ending saves the level reached by the same rule as a
                                            // win. A player who stops at level 5 with 3 stored
                                            // gets 5 written, and then the activity finishes.
                                            ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("数字记忆");
                                            int size = viewList.size();
                                            if (scoreBean!=null){
                                                if (size>Integer.parseInt( scoreBean.scorelevel)){
                                                    String time = TimeUtils.createID();
                                                    ScoreBean newScoreBean = new ScoreBean( scoreBean.getId(), time, "数字记忆", null, null, size+"");
                                                    ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                                    //提示刷新记录
                                                    YYSDK.getInstance().showSure(NumberActivity.this,
                                                            "太棒了！刷新记录！", "", "取消", "确定",
                                                            true, true, new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                }
                                                            }, new OnCancelListener() {
                                                                @Override
                                                                public void onCancel() {
                                                                }
                                                            });
                                                }
                                            }else{
                                                String time = TimeUtils.createID();
                                                ScoreBean newScoreBean = new ScoreBean(null, time, "数字记忆", null, null, size+"");
                                                ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                            }



                                            finish();
                                        }
                                    });
                        }
                    }
                }
            });
            return view;
        }
    }
}
