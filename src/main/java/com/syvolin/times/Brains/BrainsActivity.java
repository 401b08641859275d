/*
 * Shows one brain-game type, picked by the "type" intent extra, in a single activity with two
 * panels. For the line-drawing and folding types it searches an OSS directory and downloads the
 * first file found into the app's external files directory. It parses that file as a JSON list of
 * AoshuBean, lists the rows, and a tap on a row opens LineActivity or PictureActivity with the
 * row's title and image URLs. For the three-order magic square it fills a 3×3 GridView from ten
 * hard-coded questions, takes typed values for blank cells, and checks or reveals answers through
 * confirm dialogs. The grid uses two lists, a working list the adapter edits and an untouched
 * copy, and every rebuild must replace both together.
 */
package com.syvolin.times.Brains;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.bean.AoshuBean;
import com.syvolin.times.TimesBean.bean.ForuBean;
import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.syvolin.times.Util.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
*
* 用于展示脑力游戏
*
* */
public class BrainsActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mIdDone;
    private TextView mIdAnswer;
    private GridView mIdGridview;
    private RelativeLayout mIdUp;
    private RelativeLayout mIdNext;
    private LinearLayout mIdPartThree;
    private ListView mIdListview;
    private LinearLayout mIdPartLine;
    private RelativeLayout mIdGif;
    /**
     * Working cells of the current square, shared with MyAdapter. The first character of each
     * string is a flag and the rest is the number: "1" is a given clue, "0" is a blank to fill,
     * "a" is a cell the user has filled.
     */
    private List<ForuBean> foruBeanList;
    /**
     * Original cells of the current question, copied before any edit. CheckAnswer and
     * ShowRightAnswer read only this list.
     */
    private List<ForuBean> questionList;
    private TextView mIdNum;
    private TitleBarView mIdTitleBar;
    /**
     * Replaced by each finished download and handed to a new LineAdapter.
     */
    private List<AoshuBean> showList = new ArrayList<>();
    /**
     * Puzzle label from the "type" extra, compared against fixed labels in onResume, onMenuClick
     * and the row click handler.
     */
    private String Type = "";
    /**
     * Current question number. The up/next handlers keep it between 1 and 10, the only numbers
     * ResetQuestion has data for.
     */
    private int Question = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brains);
        // initView runs before the extra is read because setTitle below needs mIdTitleBar already
        // found.
        initView();
        Intent intent = getIntent();
        // Callers must pass the "type" extra: onResume calls Type.equals, so a null here would
        // throw there.
        Type = intent.getStringExtra("type");
        mIdTitleBar.setTitle(Type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from LineActivity or PictureActivity repeats the
        // search and download. The magic-square grid is built on the first resume only, so the
        // current question and its entries stay when the user comes back. The labels here must match the "type" extra passed by the caller. 四阶幻方 and 九宫数独 only
        // clear the menu and change no part visibility.
        if(Type.equals("一笔成画")) {
            mIdTitleBar.setMenu("");
            mIdPartLine.setVisibility(View.VISIBLE);
            mIdPartThree.setVisibility(View.GONE);
            searchList(YYOSSSDK.FileEnum.File, "line");
        }else if(Type.equals("三阶幻方")) {
            mIdTitleBar.setMenu("提示");
            mIdPartLine.setVisibility(View.GONE);
            mIdPartThree.setVisibility(View.VISIBLE);
            if (mIdGridview.getAdapter() == null) {
                showThree();
            }
        }else if(Type.equals("四阶幻方")) {
            mIdTitleBar.setMenu("");
        }else if(Type.equals("九宫数独")) {
            mIdTitleBar.setMenu("");
        }else if(Type.equals("空间折叠")) {
            mIdTitleBar.setMenu("");
            mIdPartLine.setVisibility(View.VISIBLE);
            mIdPartThree.setVisibility(View.GONE);
            searchList(YYOSSSDK.FileEnum.File, "zoom");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_next:
                // At question 10 "next" and at question 1 "up" only show a warning toast, so
                // Question never leaves 1..10.
                if(Question == 10){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是最后一题啦！");
                }else{
                    ResetQuestion(Question + 1);
                }
                break;
            case R.id.id_up:
                if(Question == 1){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是第一题哦！");
                }else{
                    ResetQuestion(Question - 1);
                }
                break;
            case R.id.id_done:
                // The answer is checked only after the user confirms in the dialog; cancel does
                // nothing.
                YYSDK.getInstance().showSure(this, "确定要提交答案吗？",
                        "", "取消", "确定",
                        true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                CheckAnswer();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.id_answer:
                YYSDK.getInstance().showSure(this, "确定要查询答案吗？",
                        "", "取消", "确定",
                        true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // When ADSDK.mIsGDT is set, or the user is a VIP, the answer is
                                // shown at once; otherwise a second dialog offers an ad or
                                // membership.
                                if (ADSDK.mIsGDT) {
                                    ShowRightAnswer();
                                } else {
                                    if (YYPaySDK.getVip(MyApp.getContext())) {
                                        ShowRightAnswer();
                                    } else {
                                        YYSDK.getInstance().showSure(BrainsActivity.this, "温馨提示：", "您还不是会员，是否要查询答案？",
                                                "广告解锁", "开通会员",
                                                true, true, new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // If checkLogin returns true the handler stops here;
                                                        // PayVIPActivity starts only when it returns false.
                                                        if (YYPaySDK.getInstance().checkLogin(BrainsActivity.this)) {
                                                            return;
                                                        }
                                                        ActivityUtil.skipActivity(BrainsActivity.this, PayVIPActivity.class);
//                                                        登陆后才可以开通会员，登陆完成后即可开通
//                                                        通过判断登陆来启动登陆和支付的页面
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        // The "广告解锁" button sits in the cancel slot, so this
                                                        // branch plays the ad; without a network connection
                                                        // it only shows an error toast.
                                                        if (MyApp.isNetworkConnected(BrainsActivity.this)) {
                                                            ADSDK.getInstance().showAD(BrainsActivity.this, false, new ADSDK.OnADFinishListener() {
                                                                @Override
                                                                public void result(boolean isFinish) {
                                                                    // The answer is shown whenever this callback fires,
                                                                    // whatever isFinish holds.
                                                                    ShowRightAnswer();
                                                                }
                                                            });
                                                        } else {
                                                            YYSDK.toast(YYSDK.YToastEnum.err, "请检查网络是否连接！");
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }

    /**
     * Builds the first grid using question 1 data, the same as ResetQuestion(1). It does not set
     * Question and relies on the field still holding its initial 1.
     */
    private void showThree(){
        mIdNum.setText("第"+Question+"题");
        mIdGif.setVisibility(View.GONE);
        setQuestion("010","017","012",
                "115","013","011",
                "114","19","016");
        //保留原题副本，用户作答只修改foruBeanList
        questionList = new ArrayList<>();
        // New ForuBean objects are made so that setNum on a grid cell cannot change the copy.
        for(ForuBean bean : foruBeanList){
            questionList.add(new ForuBean(bean.getNum()));
        }
        MyAdapter adapter = new MyAdapter(foruBeanList);
        mIdGridview.setAdapter(adapter);
    }

    /**
     * Arguments are nine cells in row order, three per row. It replaces foruBeanList with a new
     * list, so the grid keeps showing the old list until a new adapter is set.
     */
    private void setQuestion(String num1,String num2,String num3,
                             String num4,String num5,String num6,
                             String num7,String num8,String num9){
        foruBeanList = new ArrayList<>();
        String[] numbers = {num1,num2,num3,num4,num5,num6,num7,num8,num9};
        for(int i = 0;i < 9;i++){
            foruBeanList.add(new ForuBean(numbers[i]));
        }
    }

    /**
     * Builds three rows of text from questionList by dropping each cell's flag character. After
     * indices 2 and 5 a blank line ends the row; every other cell, the last one included, is
     * followed by a full-width comma. For question 1 the first row reads "10，17，12".
     */
    private void ShowRightAnswer(){
        String content = "";
        for(int i = 0;i < 9;i++){
            String numString = questionList.get(i).getNum();
            int length = questionList.get(i).getNum().length();
            // The flag is removed from every cell, so clues and the answers to blanks are shown
            // alike.
            String substring = numString.substring(1, length);
            if(i == 2 | i == 5) {
                content = content + substring + "\n\n";
            }else{
                content = content + substring + "，";
            }
        }
        YYSDK.getInstance().showSure(this, "正确答案为：",
                content, "取消", "确定",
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

    /**
     * Counts wrong blanks. For each original cell starting with "0", the working cell must start
     * with "a" and its digits must equal the original's digits as exact strings; clue cells are
     * skipped. Example: original "010" with typed "10" becomes "a10" and is correct. Typed "010"
     * gives "a010" and counts as wrong, as does a blank left untouched as "010".
     */
    private void CheckAnswer() {
        int total = 0;
        for(int i = 0;i < questionList.size();i++){
            String numString = questionList.get(i).getNum();
            String answer = foruBeanList.get(i).getNum();
            if(numString.substring(0,1).equals("0")){
                if(!answer.substring(0,1).equals("a") ||
                        !numString.substring(1, numString.length()).equals(answer.substring(1, answer.length()))){
                    total = total + 1;
                }
            }
        }
        // If no blank is wrong the success animation panel is shown; otherwise the number of wrong
        // cells is toasted.
        if(total == 0){
            mIdGif.setVisibility(View.VISIBLE);
        }else{
            YYSDK.toast(YYSDK.YToastEnum.err,"答错"+total+"题！");
        }
    }

    /**
     * Switches to question i. It hides the success panel, updates the label, loads the hard-coded
     * cells, rebuilds the copy and sets a new adapter, which drops anything typed for the previous
     * question. For i outside 1..10 foruBeanList stays as it was, but the copy is still rebuilt
     * from it.
     */
    private void ResetQuestion(int i){
        mIdGif.setVisibility(View.GONE);
        Question = i;
        mIdNum.setText("第"+Question+"题");
        if(Question == 1){
            setQuestion("010","017","012",
                    "115","013","011",
                    "114","19","016");
        }else if(Question == 2){
            setQuestion("17","014","09",
                    "012","110","18",
                    "011","06","013");
        }else if(Question == 3){
            setQuestion("016","117","06",
                    "13","013","023",
                    "020","19","010");
        }else if(Question == 4){
            setQuestion("02","09","04",
                    "17","15","03",
                    "06","01","18");
        }else if(Question == 5){
            setQuestion("119","012","114",
                    "110","015","020",
                    "016","118","011");
        }else if(Question == 6){
            setQuestion("017","04","112",
                    "06","111","016",
                    "010","118","05");
        }else if(Question == 7){
            setQuestion("015","13","012",
                    "07","010","113",
                    "08","117","15");
        }else if(Question == 8){
            setQuestion("017","14","012",
                    "16","011","116",
                    "010","018","05");
        }else if(Question == 9){
            setQuestion("022","17","110",
                    "11","013","025",
                    "016","019","04");
        }else if(Question == 10){
            setQuestion("014","19","010",
                    "17","011","015",
                    "012","113","08");
        }
        //保留原题副本，用户作答只修改foruBeanList
        questionList = new ArrayList<>();
        for(ForuBean bean : foruBeanList){
            questionList.add(new ForuBean(bean.getNum()));
        }
        // A new adapter makes the GridView redraw all nine cells from the new list.
        MyAdapter adapter = new MyAdapter(foruBeanList);
        mIdGridview.setAdapter(adapter);
    }

    /**
     * Renders each cell from its flag. Its list is the same object as the activity's foruBeanList
     * at creation time, so edits made here are what CheckAnswer reads.
     */
    private class MyAdapter extends BaseAdapter{
        List<ForuBean> foruBeanList;
        public MyAdapter(List<ForuBean> list) {
            foruBeanList = list;
        }

        @Override
        public int getCount() {
            return foruBeanList.size();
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
            // A new view is inflated for every position; convertView is not reused.
            View view = View.inflate(BrainsActivity.this,R.layout.item_sanjie,null);
            final ForuBean foruBean = foruBeanList.get(position);
            final TextView num = (TextView) view.findViewById(R.id.id_num);
            final String Num = foruBean.getNum();
            // Clue cells show their number in the layout's colour and user-filled cells show
            // theirs in blue. Blank "0" cells get no text from this code.
            if(Num.substring(0,1).equals("1")){
                num.setText(Num.substring(1,Num.length()));
            }else if(Num.substring(0,1).equals("a")) {
                num.setText(Num.substring(1,Num.length()));
                num.setTextColor(Color.BLUE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Num was captured when this view was built. Blank and user-filled cells open
                    // the entry dialog, and taps on clue cells do nothing.
                    if(Num.substring(0,1).equals("0") | Num.substring(0,1).equals("a")){
                        YYSDK.getInstance().showDefine(BrainsActivity.this, true, true, R.layout.dialog_sanjie, new OnViewBack() {
                            @Override
                            public void result(final XDialog xDialog, View dialogView) {
                                final EditText textview = (EditText) dialogView.findViewById(R.id.id_edit);
                                TextView sure = (TextView) dialogView.findViewById(R.id.id_sure);
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The typed text is stored as "a"+text with no check, so
                                        // an empty entry becomes "a" and counts as wrong. The cell
                                        // turns red now and shows blue after the next redraw
                                        // through getView.
                                        String text = textview.getText().toString();
                                        num.setText(text);
                                        num.setTextColor(Color.RED);
                                        foruBean.setNum("a"+text);
                                        xDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                }
            });
            return view;
        }
    }

    /**
     * Asks YYOSSSDK for files of the given kind under findDir ("line" or "zoom" from onResume). On
     * success only the first entry is downloaded, and an empty list changes nothing; on failure a
     * network toast appears.
     */
    private void searchList(YYOSSSDK.FileEnum enumParam, String
            findDir){
        YYOSSSDK.getInstance().searchList(enumParam, findDir, new
                YYOSSSDK.OnOssSearchListener() {
                    @Override
                    public void result(final boolean code, final String msg, final List<YYOSSSDK.FileBean> list) {
                        // The result is handled inside runOnUiThread, so the toast and the
                        // download start from the UI thread.
                        BrainsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(code){
                                    if(list.size() != 0) {
                                        YYOSSSDK.FileBean fileBean = list.get(0);
                                        String Url = fileBean.getUrl();
                                        downImg(fileBean.getFileName(), Url);
                                    }
                                }else{
                                    YYSDK.toast(YYSDK.YToastEnum.err,"搜索失败,请检查网络是否连接");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Saves Url into the app's external files directory under the OSS file name. It then reads the
     * saved file, parses it as a JSON array of AoshuBean and sets a fresh LineAdapter, so each
     * resume replaces the list.
     */
    private void downImg(String name, String Url){
        File fatherFile = getExternalFilesDir(null);
        OkHttpUtils.get().url(Url).build().execute(new FileCallBack(fatherFile.getAbsolutePath(),name) {
            @Override
            public void onError(Call call, Exception e) {
                YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
            }

            @Override
            public void onResponse(File response) {
                String fileContent = readFile(response.getAbsolutePath());
                showList = new ArrayGson().fromJsonList(fileContent, AoshuBean.class);
                LineAdapter adapter = new LineAdapter(showList);
                mIdListview.setAdapter(adapter);
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    /**
     *一次性读取
     */
    public static String readFile(String pathStr) {
        // Lines are appended with no separator, so the result is the whole file on one line, which
        // JSON parsing tolerates. It returns an empty string when the file does not exist and null
        // on a read error. InputStreamReader decodes with the platform default charset.
        StringBuilder result = new StringBuilder();

        //以行为单位读取文件，常用于读面向行的格式化文件
        try {
            File file = new File(pathStr);
            String str = null;
            if (file.exists()) {
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
                while ((str = reader.readLine()) != null) {
                    result.append(str);
                }
                reader.close();

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
        return result.toString();
    }

    /**
     * One row per AoshuBean, with its title and the question image loaded by Glide from its URL.
     */
    private class LineAdapter extends BaseAdapter{
        List<AoshuBean> aoshuBeanList;

        public LineAdapter(List<AoshuBean> list) {
            aoshuBeanList = list;
        }

        @Override
        public int getCount() {
            return aoshuBeanList.size();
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
            View view = View.inflate(BrainsActivity.this, R.layout.item_question,null);
            AoshuBean aoshuBean = aoshuBeanList.get(position);
            TextView title = (TextView) view.findViewById(R.id.id_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            // Final copies so the click listener can pass them as extras.
            final String Title = aoshuBean.getTitle();
            final String QuestionImgURL = aoshuBean.getImgQuestion();
            final String AnswerImgURL = aoshuBean.getImgAnswer();
            title.setText(Title);
            Glide.with(BrainsActivity.this).load(QuestionImgURL).into(imageView);
            //跳转至不同的答题页面
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows do nothing for any type other than these two.
                    if(Type.equals("一笔成画")){
                        Intent intent = new Intent(BrainsActivity.this,LineActivity.class);
                        intent.putExtra("title",Title);
                        intent.putExtra("questionImg",QuestionImgURL);
                        intent.putExtra("answerImg",AnswerImgURL);
                        startActivity(intent);
                    }else if(Type.equals("空间折叠")){
                        Intent intent = new Intent(BrainsActivity.this,PictureActivity.class);
                        intent.putExtra("title",Title);
                        intent.putExtra("questionImg",QuestionImgURL);
                        intent.putExtra("answerImg",AnswerImgURL);
                        startActivity(intent);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Must run after setContentView because every lookup reads activity_brains. It wires the four
     * buttons to this activity's onClick, and the title bar's back and menu actions.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);

        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdGif = (RelativeLayout) findViewById(R.id.id_gif);
        mIdNum = (TextView) findViewById(R.id.id_num);

        mIdDone = (TextView) findViewById(R.id.id_done);
        mIdAnswer = (TextView) findViewById(R.id.id_answer);
        mIdUp = (RelativeLayout) findViewById(R.id.id_up);
        mIdNext = (RelativeLayout) findViewById(R.id.id_next);

        mIdPartThree = (LinearLayout) findViewById(R.id.id_part_three);

        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdPartLine = (LinearLayout) findViewById(R.id.id_part_line);

        mIdDone.setOnClickListener(this);
        mIdAnswer.setOnClickListener(this);
        mIdUp.setOnClickListener(this);
        mIdNext.setOnClickListener(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                BrainsActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
                // Only 三阶幻方 shows the tips, matching onResume, which gives the menu text "提示" to
                // that type alone.
                if(Type.equals("三阶幻方")) {
                    YYSDK.getInstance().showSure(BrainsActivity.this, "《三阶幻方》技巧总结：",
                            "1.中国古代九宫格填法口诀：\n" +
                                    "二四为肩，\n" +
                                    "六八为足，\n" +
                                    "左七右三，\n" +
                                    "戴九履一，\n" +
                                    "五居中央。\n\n" +
                                    "该方法只适用于9个连续的自然数，或者9个等差的自然数数列。\n\n" +
                                    "2.幻方的性质：\n" +
                                    "(1).幻和等于中心数的3倍;\n" +
                                    "(2).幻和等于9个数字相加除以3；\n" +
                                    "(3).与中心数对应的上下、左右、对角线的两个数的和相等，且等于中心数的2倍；\n" +
                                    "(4).角上的数字等于它对角相邻的两数字和的一半;", "取消", "确定",
                            true, false, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
    }
}
