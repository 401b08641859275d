/*
 * Shows a shuffled list of logic-training questions read from a local SQL table, and fills that
 * table on first run or from the title-bar menu by searching the OSS "challenge" folder,
 * downloading the first file found and parsing its JSON into ChallengeBean rows. Tapping a row
 * hides the list and opens the question panel, storing that question's image and answer URLs in
 * imgQuestionPath and imgAnswerPath. Over the question an ImageView acts as a scratch board: touch
 * moves draw line segments onto a lazily created bitmap with one shared Paint, which the eraser
 * button switches between a thin red pen and a wide grey stroke. Viewing the answer goes through a
 * confirm dialog and, unless ADSDK.mIsGDT or VIP status lets it through directly, a choice between
 * watching an ad and opening the VIP payment screen. The Check string records which image is
 * showing, so that a tap on it enlarges the matching URL.
 */
package com.syvolin.times.Brains;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.ChallengeBean;
import com.syvolin.times.TimesBean.Sql.ChallengeBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.PointBean;
import com.syvolin.times.TimesBean.Sql.PointBeanSqlUtil;
import com.syvolin.times.Util.ActivityUtil;
import com.syvolin.times.Util.TimeUtils;
import com.syvolin.times.wxapi.PayVIPActivity;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.syvolin.times.Util.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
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
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 逻辑思维训练
 */

public class ThoughtActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private TextView mIdTitle;
    private ImageView mIdImgQuestion;
    private ImageView mIdPaint;
    private TextView mIdTips;
    private ImageView mIdEraser;
    /**
     * Null until the first touch-down, because the board's width and height are only known once it
     * has been laid out; del only rebuilds it when it already exists.
     */
    private Bitmap baseBitmap;
    private Canvas canvas;
    private ImageView mIdClean;
    private Path path;
    private TextView mIdCancle;
    private TextView mIdCheck;
    private LinearLayout mIdShowModel;
    /**
     * Holds either 题目图片 or 答案图片; onClick compares it with the first value to pick the URL for the
     * big-image viewer, and every switch of the answer button changes it together with the button
     * text.
     */
    private String Check = "题目图片";
    private String imgQuestionPath;
    private String imgAnswerPath;
    private boolean penActive = true;
    private boolean AD = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thought);
        initView();
        mIdTitleBar.setMenu("更新");
        showList();
        // The pen starts active (penActive is true), so the eraser tips stay hidden.
        mIdTips.setVisibility(View.GONE);

        // The 5px width matches penActive starting as true; the eraser branch of onClick raises it
        // to 50 and the pen branch sets it back.
        penWidth = 5f;
        // mainTime keys the current board's rows in the PointBean table, which del looks up; it is
        // regenerated whenever the board is cleared or a question is left.
        mainTime = TimeUtils.createID();
        path = new Path();
        path.reset();
        //初始化画笔
        mPaint = new Paint();
        mPaint.setStrokeWidth(penWidth);
        mPaint.setColor(Color.RED);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //设置让笔刷更加接近笔的效果
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mIdPaint.setOnTouchListener(touch);
        mIdClean.setOnClickListener(clear);
    }

    private List<ChallengeBean> allList;

    //查询本地数据库逻辑思维训练表
    private void showList() {
        // An empty table means no question bank has been stored yet, so the remote file is
        // fetched; when the download finishes, downImg calls showList again, and this time the
        // else branch runs if rows were stored.
        allList = ChallengeBeanSqlUtil.getInstance().searchAll();
        if (allList.size() == 0) {
            searchList(YYOSSSDK.FileEnum.File, "challenge");
        } else {
            mIdListview.setVisibility(View.VISIBLE);
            mIdShowModel.setVisibility(View.GONE);
            // The shuffle runs on every call to showList, including the call after a download or
            // update, so the question order changes each time and the adapter receives the same
            // shuffled list.
            Collections.shuffle(allList);
            MyAdapter myAdapter = new MyAdapter(allList);
            mIdListview.setAdapter(myAdapter);
            mIdTitleBar.setTitle("逻辑思维训练：" + allList.size() + "题");
        }
    }

    //题目列表
    private class MyAdapter extends BaseAdapter {

        /**
         * This is the same list object as allList, so rows appear in the shuffled order.
         */
        List<ChallengeBean> challengeBeanList;

        public MyAdapter(List<ChallengeBean> challengeBeanList) {
            this.challengeBeanList = challengeBeanList;
        }

        @Override
        public int getCount() {
            return challengeBeanList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(ThoughtActivity.this, R.layout.item_challenge, null);
            final ChallengeBean challengeBean = challengeBeanList.get(i);
            TextView mIdTitle = (TextView) inflate.findViewById(R.id.id_title);
            ImageView mIdImg = (ImageView) inflate.findViewById(R.id.id_img);
            final String Title = challengeBean.getTitle();
            final String ImgQuestion = challengeBean.getImgQuestion();
            final String ImgAnswer = challengeBean.getImgAnswer();
            mIdTitle.setText(Title);
            Glide.with(ThoughtActivity.this).load(ImgQuestion).into(mIdImg);
            // Each row's click listener captures that row's title and both URLs; the answer URL is
            // only stored here and is loaded later, when the answer button unlocks it.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIdListview.setVisibility(View.GONE);
                    mIdShowModel.setVisibility(View.VISIBLE);
                    // Qualified with ThoughtActivity.this because the local mIdTitle declared in
                    // getView hides the activity's field of the same name.
                    ThoughtActivity.this.mIdTitle.setText(Title);
                    Glide.with(ThoughtActivity.this).load(ImgQuestion).into(mIdImgQuestion);
                    imgQuestionPath = ImgQuestion;
                    imgAnswerPath = ImgAnswer;
                }
            });
            return inflate;
        }
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_img_question:
                // While ADSDK.mIsGDT is set, tapping the question image does nothing, so no
                // enlarged view opens.
                if (ADSDK.mIsGDT) {
                    return;
                }
                if (Check.equals("题目图片")) {
                    YYSDK.getInstance().showBigImg(ThoughtActivity.this, mIdImgQuestion, imgQuestionPath, true);
                } else {
                    YYSDK.getInstance().showBigImg(ThoughtActivity.this, mIdImgQuestion, imgAnswerPath, true);
                }
                break;
            case R.id.id_eraser:
                // penActive true means the red 5px pen is active and this click switches to the
                // eraser. The tips text is visible only while the eraser is active.
                if (penActive) {
                    penActive = false;
                    mIdEraser.setImageResource(R.drawable.eraser2);
                    mIdTips.setVisibility(View.VISIBLE);
                    // The eraser does not clear pixels: it paints a 50px stroke in the fixed
                    // opaque colour below, covering earlier red lines.
                    penWidth = 50f;
                    mPaint.setStrokeWidth(penWidth);
                    mPaint.setColor(0xffe6e6e6);//橡皮的颜色
                } else {
                    penActive = true;
                    mIdEraser.setImageResource(R.drawable.eraser);
                    mIdTips.setVisibility(View.GONE);
                    penWidth = 5f;
                    mPaint.setStrokeWidth(penWidth);
                    mPaint.setColor(Color.RED);    //画笔的颜色
                }
                break;
            case R.id.id_cancle:
                // Returns to the list; only the panel's visibility changes, so the list keeps its
                // current order.
                mIdListview.setVisibility(View.VISIBLE);
                mIdShowModel.setVisibility(View.GONE);
                // Leaving a question resets the view and its button to the question image, starts a
                // new board timestamp and clears the drawing.
                Check = "题目图片";
                mIdCheck.setText("查看答案");
                mainTime = TimeUtils.createID();//重置画板时间戳
                num = 0;//重置画板点的时间戳
                del();
                onStart();//刷新画板
                break;
            case R.id.id_check:
                // The button's text doubles as the state: 查看答案 means the question is showing, and
                // any other text means the answer is showing.
                if (mIdCheck.getText().toString().equals("查看答案")) {
                    YYSDK.getInstance().showSure(this, "确定要查看答案吗？", "", "取消", "确定",true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // With ADSDK.mIsGDT set, the answer is shown right after confirming,
                            // skipping both the VIP check and the ad.
                            if (ADSDK.mIsGDT) {
                                mIdCheck.setText("查看题目");
                                Check = "答案图片";
                                Glide.with(ThoughtActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                            } else {
                                // Non-VIP users get a second dialog whose cancel button (广告解锁)
                                // leads to an ad and whose confirm button (开通会员) leads to payment.
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    YYSDK.getInstance().showSure(ThoughtActivity.this, "温馨提示：", "您还不是会员，是否要解锁答案查询功能？", "广告解锁","开通会员",true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // When checkLogin returns true the payment screen is
                                            // not opened.
                                            if (YYPaySDK.getInstance().checkLogin(ThoughtActivity.this)) {
                                                return;
                                            }
                                            ActivityUtil.skipActivity(ThoughtActivity.this, PayVIPActivity.class);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // The ad is only requested with an available network;
                                            // without one the user gets an error toast and the
                                            // answer stays hidden.
                                            boolean Network = isNetworkConnected(ThoughtActivity.this);
                                            if (Network) {
                                                ADSDK.getInstance().showAD(ThoughtActivity.this ,false,new ADSDK.OnADFinishListener() {
                                                    @Override
                                                    public void result(boolean isClose) {
                                                        mIdCheck.setText("查看题目");
                                                        Check = "答案图片";
                                                        Glide.with(ThoughtActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                                                    }
                                                });
                                            } else {
                                                YYSDK.toast(YYSDK.YToastEnum.err,"请检查网络是否连接！");
                                            }
                                        }
                                    });
                                }else{
                                    mIdCheck.setText("查看题目");
                                    Check = "答案图片";
                                    Glide.with(ThoughtActivity.this).load(imgAnswerPath).into(mIdImgQuestion);
                                }
                            }
                        }

                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Switching back needs no dialog: the text, Check and image all return to the
                    // question.
                    mIdCheck.setText("查看答案");
                    Check = "题目图片";
                    Glide.with(this).load(imgQuestionPath).into(mIdImgQuestion);
                }
                break;
        }
    }

    //华丽分割线~~~~~~~~~~~~~~~~~~~~~↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓~绘图
    private Paint mPaint;
    private float penWidth;
    private String mainTime;

    /**
     * startX and startY hold the last touched point. Each MOVE draws from it to the current point
     * and then advances it, so a drag becomes a chain of short segments; for example DOWN at
     * (10,10) then MOVE to (14,12) draws (10,10)-(14,12), and the next MOVE starts at (14,12).
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, final MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (baseBitmap == null) {
                        // The bitmap takes the board's current size, and the canvas draws into it
                        // for every later segment until del replaces both.
                        baseBitmap = Bitmap.createBitmap(mIdPaint.getWidth(), mIdPaint.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(baseBitmap);
                    }
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float stopX = event.getX();
                    float stopY = event.getY();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // The width is applied again on every segment, so a pen or eraser switch takes
                    // effect from the next segment drawn.
                    mPaint.setStrokeWidth(penWidth);
                    canvas.drawLine(startX, startY, stopX, stopY, mPaint);
                    startX = event.getX();
                    startY = event.getY();
                    // The bitmap is handed back to the ImageView after every segment so that each
                    // stroke appears while the finger moves.
                    mIdPaint.setImageBitmap(baseBitmap);
                    break;
            }
            // Returning true consumes the gesture, which keeps MOVE events arriving after
            // ACTION_DOWN.
            return true;
        }
    };
    private int num = 0;
    /**
     * Unlike the cancel button, this resets and clears the board but leaves the question panel and
     * its image open.
     */
    private View.OnClickListener clear = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mainTime = TimeUtils.createID();//重置画板时间戳
            num = 0;//重置画板点的时间戳
            del();
        }
    };

    //判断网络是否连接
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise the
        // active network's isAvailable decides.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //清除画板
    private void del() {
        // Deletes the stored PointBean rows found for the current mainTime one at a time, using
        // each row's pointTime as the key.
        List<PointBean> list = PointBeanSqlUtil.getInstance().searchList(mainTime);
        for (int i = 0; i < list.size(); i++) {
            PointBeanSqlUtil.getInstance().delByID(list.get(i).pointTime);
        }
        path.reset();
        // The bitmap is only replaced when one already exists, so clearing before any touch shows
        // no toast; the new ARGB_8888 bitmap starts fully transparent, which wipes every stroke.
        if (baseBitmap != null) {
            baseBitmap = Bitmap.createBitmap(mIdPaint.getWidth(), mIdPaint.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            mIdPaint.setImageBitmap(baseBitmap);
            Toast.makeText(this, "清除画板", Toast.LENGTH_SHORT).show();
        }
    }

    //华丽分割线~~~~~~~~~~~~~~~~~~~~~↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓~OSS
    private void searchList(YYOSSSDK.FileEnum fileEnum, String file) {
        YYOSSSDK.getInstance().searchList(fileEnum, file, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String msg, final List<YYOSSSDK.FileBean> mList) {
                // The OSS result is handled inside runOnUiThread, because this branch shows toasts
                // and starts the download.
                ThoughtActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (mList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first file in the search result is used; any others are
                                // ignored.
                                YYOSSSDK.FileBean fileBean = mList.get(0);
                                String url = fileBean.getUrl();
                                String fileName = fileBean.getFileName();
                                downImg(fileName, url);
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * Set only by the title-bar menu, so the success toast after a download appears for manual
     * updates and not for the first automatic download; it is cleared again after that toast.
     */
    private boolean Update = false;//是否更新本地题库

    //下载JSON文件
    private void downImg(String filename, String url) {
        // The file is saved into the app's external files directory under its OSS file name;
        // FileCallBack writes it there and hands the finished File to onResponse.
        File externalFilesDir = getExternalFilesDir(null);
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(externalFilesDir.getAbsolutePath(), filename)//
                {
                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File file) {
                        String pathJson = readFile(file.getAbsolutePath());//读取内存卡下载的文件
                        // The downloaded text is parsed as a JSON list of ChallengeBean, stored
                        // through addList, and then showList reloads the table and rebuilds the
                        // list.
                        List<ChallengeBean> list = new ArrayGson().fromJsonList(pathJson, ChallengeBean.class);
                        ChallengeBeanSqlUtil.getInstance().addList(list);//将题库存入sql
                        showList();
                        if (Update) {
                            YYSDK.toast(YYSDK.YToastEnum.success, "您已更新题库");
                            Update = false;
                        }
                    }
                });
    }

    // 读取内存卡上的文件
    public static String readFile(String filepath) {
        // Lines are joined without any separator, which keeps the JSON content intact. A missing
        // file yields an empty string, and a read error yields null.
        StringBuilder sb = new StringBuilder();
        // 以下开始读取文件
        File file = new File(filepath);// file就是你要读取的文件
        if (file.exists()) {// 判断file否存在
            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
                BufferedReader bufread = new BufferedReader(new InputStreamReader(fis));
                String str = "";
                while ((str = bufread.readLine()) != null) {// 如果str等于null就说明已经读取到文件末尾
                    sb.append(str);
                }
                bufread.close();
                return sb.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }

    //初始化页面
    private void initView() {
        // Wires every panel control to onClick; the title bar's back button finishes the activity
        // and its menu button starts a new question-bank download.
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdTitle = (TextView) findViewById(R.id.id_title);
        mIdImgQuestion = (ImageView) findViewById(R.id.id_img_question);
        mIdPaint = (ImageView) findViewById(R.id.id_paint);
        mIdTips = (TextView) findViewById(R.id.id_tips);
        mIdEraser = (ImageView) findViewById(R.id.id_eraser);
        mIdClean = (ImageView) findViewById(R.id.id_clean);
        mIdCancle = (TextView) findViewById(R.id.id_cancle);
        mIdCheck = (TextView) findViewById(R.id.id_check);
        mIdShowModel = (LinearLayout) findViewById(R.id.id_show_model);
        mIdImgQuestion.setOnClickListener(this);
        mIdEraser.setOnClickListener(this);
        mIdCancle.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                // Setting Update before the search makes downImg show the 您已更新题库 toast once the
                // new data has been stored.
                Update = true;
                searchList(YYOSSSDK.FileEnum.File, "challenge");
            }
        });
    }

}
