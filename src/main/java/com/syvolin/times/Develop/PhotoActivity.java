/*
 * Runs a memory game on a 6-by-6 grid of tiles labelled "1" to "36", where each level reveals one
 * more randomly chosen picture and the player must tap the picture that was just added. Reset
 * prepares the first level, and the start button's onClick shows the grid. Each correct tap calls
 * ShowList, which adds the next picture and reshuffles the tiles. The shared fields numberList,
 * Num and viewList carry the game state between the adapter's click handler and ShowList. When the
 * game ends, the level reached is stored through ScoreBeanSqlUtil under the key "图形速记", and
 * onResume shows the best stored level in the title bar.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PhotoActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    TextView mIdNum;
    GridView mIdGridview;
    TextView mIdStart;
    /**
     * Labels of the tiles in their current grid order; it is rebuilt and reshuffled for each
     * level, and the current adapter holds the same list.
     */
    private List<NumberBean> numberBeanList;
    /**
     * Labels not yet revealed, starting as 1..36; each pick removes one, so it is empty once all
     * 36 pictures are shown.
     */
    private List<Integer> numberList;
    /**
     * The label revealed most recently, which is the only tile that counts as a correct tap.
     */
    private int Num;
    /**
     * Every label revealed so far, in the order picked; its size is the current level number.
     */
    private List<NumberBean> viewList;
    private RelativeLayout mIdImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Hides the navigation bar in immersive mode while the game is on screen.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // Builds the first level while the grid is still hidden, so the start button only has to
        // change which views are visible.
        Reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the stored best level each time the screen comes back, so a record saved during
        // play shows up in the title.
        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("图形速记");
        if (scoreBean != null)
            mIdTitleBar.setTitle("最高记录：第"+scoreBean.scorelevel+"关");
    }

    @Override
    public void onClick(View view) {
        // Shows the grid and hides the intro views; Reset has already picked the first picture, so
        // this shows level 1.
        mIdNum.setVisibility(View.VISIBLE);
        mIdNotice.setVisibility(View.GONE);
        mIdImg.setVisibility(View.GONE);
        mIdStart.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        mIdNum.setText("第"+viewList.size()+"关");
    }

    /**
     * Starts a fresh run: intro views visible, a new shuffled grid, and one picture picked from
     * 1..36 so that viewList holds one entry.
     */
    private void Reset(){
        mIdNum.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.GONE);
        mIdNotice.setVisibility(View.VISIBLE);
        mIdImg.setVisibility(View.VISIBLE);
        mIdStart.setVisibility(View.VISIBLE);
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
        // Shuffling gives each tile label a random grid position, so a picture's place changes
        // between levels.
        Collections.shuffle(numberBeanList);
        MyAdapter myAdapter = new MyAdapter(numberBeanList);
        mIdGridview.setAdapter(myAdapter);
        int size = numberBeanList.size();
        numberList = new ArrayList<>(size);
        for(int i=1; i<=size; i++)
            numberList.add(i);
        // Math.random() is below 1, so the index is 0..size-1; for example, 36 × 0.5 gives index
        // 18, which holds the label 19.
        int value = (int)(numberList.size()*Math.random());
        Num = numberList.get(value);
        viewList = new ArrayList<>();
        viewList.add(new NumberBean(""+Num));
        // Because value is an int, remove takes out the entry at that index, not the Integer equal
        // to it, so the label just picked cannot be picked again.
        numberList.remove(value);
    }

    /**
     * Builds one tile per label and decides what a tap on it means; it reads the activity's
     * viewList, Num and numberList at the moment of the tap.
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call and ignores convertView, so no picture from
            // an earlier tile can carry over into this one.
            View view = View.inflate(PhotoActivity.this, R.layout.item_photo, null);
            NumberBean numberBean = numberBeanList.get(position);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            String s = numberBean.getNum();
            // Only revealed labels get a picture; all other tiles keep whatever item_photo shows
            // by default.
            for (NumberBean shown : viewList) {
                if(shown.getNum().equals(s)){
                    showImg(mIdImg, s);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tile counts as hidden unless its label is in viewList.
                    boolean hidden = true;
                    for (NumberBean shown : viewList) {
                        if(shown.getNum().equals(s))
                            hidden = false;
                    }
                    // Tapping a tile with no picture only shows a toast and does not end the game.
                    if(hidden){
                        YYSDK.toast(YYSDK.YToastEnum.err,"请点击图标！");
                        return;
                    }
                    // Correct tap: the label matches the picture revealed last.
                    if(s.equals(""+Num)){
                        // An empty numberList means all 36 pictures have been revealed, so the
                        // game is won with level 36.
                        if (numberList.size()==0) {
                            ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("图形速记");
                            int value = viewList.size();
                            if (null != scoreBean){
                                // The stored level is a string and is parsed here; a new record is
                                // written only if it beats the stored one strictly.
                                if (value> Integer.parseInt(scoreBean.scorelevel)) {
                                    String id = TimeUtils.createID();
                                    // Passes the existing record's id together with a new
                                    // generated id, so the row found for "图形速记" is written again
                                    // with the higher level.
                                    ScoreBean newScoreBean = new ScoreBean(scoreBean.getId(), id, "图形速记", null, null, "" + value);
                                    ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                }
                            }else {
                                String id = TimeUtils.createID();
                                // No record exists yet, so a new one is written with a null id and
                                // the level reached.
                                ScoreBean newScoreBean = new ScoreBean(null, id, "图形速记", null, null, "" + value);
                                ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                            }
                            YYSDK.getInstance().showSure(PhotoActivity.this, "", "太棒了！挑战成功！", "取消", "确定", true, true,
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    },
                                    new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                            finish();
                                        }
                                    });
                        }else {
                            // Shows the next level number before ShowList grows viewList; at level
                            // 3, for example, this shows 第4关.
                            mIdNum.setText("第"+(viewList.size()+1)+"关");
                            // Hides the grid and passes 500 to HandlerUtil.start, whose callback
                            // shows the grid again; meanwhile ShowList swaps in the new layout.
                            mIdGridview.setVisibility(View.GONE);
                            HandlerUtil.start(500, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    mIdGridview.setVisibility(View.VISIBLE);
                                }
                            });
                            ShowList();
                        }
                    }else {
                        ScoreBean scoreBean = ScoreBeanSqlUtil.getInstance().searchOne("图形速记");
                        // On a wrong tap, the level saved is viewList.size(), which counts the
                        // level that was failed.
                        int value = viewList.size();
                        if (null != scoreBean) {
                            if (value > Integer.parseInt(scoreBean.scorelevel)) {
                                String id = TimeUtils.createID();
                                ScoreBean newScoreBean = new ScoreBean(scoreBean.getId(), id, "图形速记", null, null, "" + value);
                                ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                                // When a record is beaten, this dialog appears in addition to the
                                // wrong-answer dialog below; both of its handlers do nothing.
                                YYSDK.getInstance().showSure(PhotoActivity.this, "", "太棒了！您已刷新记录！", "取消", "确定", true, true,
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        },
                                        new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }else {
                            String id = TimeUtils.createID();
                            ScoreBean newScoreBean = new ScoreBean(null, id, "图形速记", null, null, "" + value);
                            ScoreBeanSqlUtil.getInstance().add(newScoreBean);
                        }
                        // "再来一次" restarts in place; "结束" closes the screen.
                        YYSDK.getInstance().showSure(PhotoActivity.this, "回答错误！", "", "结束", "再来一次", false, true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Restarts the run the same way Reset does but leaves view
                                        // visibility as it is, so the grid stays shown at level 1.
                                        Collections.shuffle(numberBeanList);
                                        MyAdapter myAdapter = new MyAdapter(numberBeanList);
                                        mIdGridview.setAdapter(myAdapter);
                                        int size = numberBeanList.size();
                                        numberList = new ArrayList<>(size);
                                        for(int i=1; i<=size; i++)
                                            numberList.add(i);
                                        // Same pick as in Reset: a random index into the labels
                                        // still left.
                                        int value = (int)(numberList.size()*Math.random());
                                        Num = numberList.get(value);
                                        viewList =new ArrayList<>();
                                        viewList.add(new NumberBean(""+Num));
                                        // Removes by index, as in Reset.
                                        numberList.remove(value);
                                        // The grid stays visible, so only the level text is reset
                                        // to level 1.
                                        mIdNum.setText("第"+viewList.size()+"关");
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                        finish();
                                    }
                                });
                    }
                }
            });
            return view;
        }
    }

    /**
     * Moves to the next level: reveals one more random label from numberList and shows the 36
     * tiles in a new order. It must not be called when numberList is empty, because the click
     * handler ends the game first in that case.
     */
    private void ShowList(){
        // Index in 0..size-1; with 10 labels left, 10 × 0.37 gives index 3.
        int value = (int)(numberList.size()*Math.random());
        Num = numberList.get(value);
        viewList.add(new NumberBean(""+Num));
        numberList.remove(value);
        // Builds a new list instead of reshuffling the old one; the field now points to it and the
        // new adapter below uses it.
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
        // Setting a new adapter redraws every tile, so the picture just added to viewList appears.
        MyAdapter myAdapter = new MyAdapter(numberBeanList);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Maps labels "1" to "36" to the drawables pt1 to pt36; any other string leaves the ImageView
     * unchanged.
     */
    private static void showImg(ImageView img, String s) {
        if(s.equals("1"))
            img.setImageResource(R.drawable.pt1);
        else if (s.equals("2"))
            img.setImageResource(R.drawable.pt2);
        else if (s.equals("3"))
            img.setImageResource(R.drawable.pt3);
        else if (s.equals("4"))
            img.setImageResource(R.drawable.pt4);
        else if (s.equals("5"))
            img.setImageResource(R.drawable.pt5);
        else if (s.equals("6"))
            img.setImageResource(R.drawable.pt6);
        else if (s.equals("7"))
            img.setImageResource(R.drawable.pt7);
        else if(s.equals("8"))
            img.setImageResource(R.drawable.pt8);
        else if(s.equals("9"))
            img.setImageResource(R.drawable.pt9);
        else if(s.equals("10"))
            img.setImageResource(R.drawable.pt10);
        else if(s.equals("11"))
            img.setImageResource(R.drawable.pt11);
        else if(s.equals("12"))
            img.setImageResource(R.drawable.pt12);
        else if(s.equals("13"))
            img.setImageResource(R.drawable.pt13);
        else if (s.equals("14"))
            img.setImageResource(R.drawable.pt14);
        else if (s.equals("15"))
            img.setImageResource(R.drawable.pt15);
        else if (s.equals("16"))
            img.setImageResource(R.drawable.pt16);
        else if (s.equals("17"))
            img.setImageResource(R.drawable.pt17);
        else if (s.equals("18"))
            img.setImageResource(R.drawable.pt18);
        else if (s.equals("19"))
            img.setImageResource(R.drawable.pt19);
        else if(s.equals("20"))
            img.setImageResource(R.drawable.pt20);
        else if(s.equals("21"))
            img.setImageResource(R.drawable.pt21);
        else if(s.equals("22"))
            img.setImageResource(R.drawable.pt22);
        else if(s.equals("23"))
            img.setImageResource(R.drawable.pt23);
        else if(s.equals("24"))
            img.setImageResource(R.drawable.pt24);
        else if(s.equals("25"))
            img.setImageResource(R.drawable.pt25);
        else if (s.equals("26"))
            img.setImageResource(R.drawable.pt26);
        else if (s.equals("27"))
            img.setImageResource(R.drawable.pt27);
        else if (s.equals("28"))
            img.setImageResource(R.drawable.pt28);
        else if (s.equals("29"))
            img.setImageResource(R.drawable.pt29);
        else if(s.equals("30"))
            img.setImageResource(R.drawable.pt30);
        else if(s.equals("31"))
            img.setImageResource(R.drawable.pt31);
        else if (s.equals("32"))
            img.setImageResource(R.drawable.pt32);
        else if (s.equals("33"))
            img.setImageResource(R.drawable.pt33);
        else if(s.equals("34"))
            img.setImageResource(R.drawable.pt34);
        else if(s.equals("35"))
            img.setImageResource(R.drawable.pt35);
        else if(s.equals("36"))
            img.setImageResource(R.drawable.pt36);
    }

    /**
     * Binds the layout views and makes the start button call onClick; it must run before Reset and
     * before the title bar listener is set, because both use these fields.
     */
    private void initView(){
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdNotice = findViewById(R.id.id_notice);
        mIdNum = findViewById(R.id.id_Num);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdStart = findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
        mIdImg = findViewById(R.id.id_img);
    }
}
