/*
 * Runs a picture-pair memory game. The player picks one of three difficulty levels and taps start,
 * which deals a shuffled deck of 6, 10 or 15 image pairs into one of three grids and starts a 10,
 * 15 or 20 second countdown. While memorizing is true every card shows its image. When the
 * countdown ends, the grid's adapter is rebuilt over the same list, so only cards already turned
 * face up stay visible. Each adapter's tap handler then takes taps in twos through the shared
 * markNum and counts matched pairs in questionNum, reporting success on the last pair and offering
 * Reset on a mismatch.
 */
package com.syvolin.times.Develop;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.bean.SameBean;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SameActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    /**
     * Found by id_img in initView; inside each adapter's getView a local ImageView of the same
     * name hides this field.
     */
    private RelativeLayout mIdImg;
    GridView mIdGridview1;
    GridView mIdGridview2;
    GridView mIdGridview3;
    TextView mIdOne;
    TextView mIdTwo;
    TextView mIdThree;
    TextView mIdStart;
    LinearLayout mIdShowType;
    TextView mIdTime;
    RelativeLayout mIdBlack;
    /**
     * Rebuilt on every onTick and used only there to format the remaining time.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Kept so Reset and onDestroy can cancel a running countdown; it stays null until the first
     * start.
     */
    private CountDownTimer myCountDownTimer;
    /**
     * The chosen level label. It is null before the first Reset and empty after any Reset, which
     * start refuses, and onFinish compares it again to pick the grid to rebuild.
     */
    private String Type;
    private List<SameBean> sameBeanList;
    /**
     * Points at the very list the latest show method built, not a copy, so the open flags set
     * during play are what onFinish's new adapter reads.
     */
    private List<SameBean> questionList;
    /**
     * Pair number of the first card of the pending pair, or 0 when none is chosen; decks number
     * their pairs from 1, so 0 never matches a card.
     */
    private int markNum;
    /**
     * Counts matches made before the current one. On the six-pair deck, matches one to five raise
     * it to 5, and the sixth match sees 5 and reports success instead.
     */
    private int questionNum;
    /**
     * True from Reset until the countdown finishes; the adapters read it both to draw every image
     * and to refuse taps.
     */
    private boolean memorizing;
    private int i = 9;
    private int j = 9;
    private int temp = 0;
    private int m = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same);
        initView();
        // initView must run first because Reset sets visibility and backgrounds on the views it
        // looks up; Reset also sets memorizing to true, which the field alone leaves false.
        Reset();
    }

    @Override
    public void onClick(View view) {
        // Serves the three level buttons and start, all registered in initView.
        switch (view.getId()) {
            case R.id.id_one:
                // Each level button stores its label and turns itself blue while greying the other
                // two; nothing is dealt until start is tapped.
                Type = "简单";
                mIdOne.setBackgroundResource(R.drawable.bg_blue);
                mIdTwo.setBackgroundResource(R.drawable.bg_gray);
                mIdThree.setBackgroundResource(R.drawable.bg_gray);
                break;
            case R.id.id_two:
                Type = "困难";
                mIdOne.setBackgroundResource(R.drawable.bg_gray);
                mIdTwo.setBackgroundResource(R.drawable.bg_blue);
                mIdThree.setBackgroundResource(R.drawable.bg_gray);
                break;
            case R.id.id_three:
                Type = "极难";
                mIdOne.setBackgroundResource(R.drawable.bg_gray);
                mIdTwo.setBackgroundResource(R.drawable.bg_gray);
                mIdThree.setBackgroundResource(R.drawable.bg_blue);
                break;
            case R.id.id_start:
                // TextUtils.isEmpty covers both the initial null and the empty string Reset
                // leaves, so start without a chosen level only shows an error toast.
                if (TextUtils.isEmpty(Type)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请选择难度等级！");
                } else {
                    mIdNotice.setVisibility(View.GONE);
                    mIdImg.setVisibility(View.GONE);
                    mIdShowType.setVisibility(View.GONE);

                    mIdBlack.setVisibility(View.VISIBLE);
                    // Each level deals its deck before starting the timer, while memorizing is
                    // still true from Reset, so the cards appear face up. The countdown grows with
                    // the deck: 10 s for 12 cards, 15 s for 20, 20 s for 30, ticking once a
                    // second.
                    if (Type.equals("简单")) {
                        showOne();
                        setTime(10000, 1000, mIdTime);
                    } else if (Type.equals("困难")) {
                        showTwo();
                        setTime(15000, 1000, mIdTime);
                    } else if (Type.equals("极难")) {
                        showThree();
                        setTime(20000, 1000, mIdTime);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameter m is the tick interval and hides the field of the same name, which is why
     * onTick writes SameActivity.this.m.
     */
    public void setTime(long times, long m, final TextView mTextView) {

        // start() begins the countdown at once and returns the same timer, which is kept so it can
        // be cancelled.
        myCountDownTimer = new CountDownTimer(times, m) {
            @Override
            public void onTick(long time) {
                // The remaining milliseconds are read as a time in UTC, so no zone offset is
                // added, and printed as minutes and seconds, e.g. 9000 ms left shows "00:09".
                date = new Date(time);
                simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                if (temp < 10) {
                    temp++;
                } else {
                    i--;
                    temp = 0;
                }
                SameActivity.this.m++;
                // The label and its colour are rewritten on each tick; onFinish replaces the text
                // with the answering prompt.
                mTextView.setText("记忆倒计时：" + simpleDateFormat.format(date));
                mTextView.setTextColor(Color.WHITE);
                if (i < 0) {
                    i = 9;
                }
                if (j < 0) {
                    j = 9;
                }
            }

            @Override
            public void onFinish() {
                mTextView.setText("开始答题");
                mTextView.setTextColor(Color.WHITE);

                // Cleared before the new adapter is set, so the rebuilt cells draw unopened cards
                // blank and accept taps.
                memorizing = false;

                // Type is read again here to pick the grid that start dealt into; a fresh adapter
                // over questionList makes that grid redraw every cell.
                if (Type.equals("简单")) {
                    OneAdapter mOneAdapter = new OneAdapter(questionList);
                    mIdGridview1.setAdapter(mOneAdapter);
                } else if (Type.equals("困难")) {
                    TwoAdapter mTwoAdapter = new TwoAdapter(questionList);
                    mIdGridview2.setAdapter(mTwoAdapter);
                } else if (Type.equals("极难")) {
                    ThreeAdapter mThreeAdapter = new ThreeAdapter(questionList);
                    mIdGridview3.setAdapter(mThreeAdapter);
                }
            }
        }.start();
    }

    /**
     * 极难
     */
    private void showThree() {
        // Deals fifteen pairs, two SameBean entries for each number 1 to 15 with the matching
        // image, so 30 cards in all.
        mIdGridview3.setVisibility(View.VISIBLE);
        sameBeanList = new ArrayList<>();
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(6, R.drawable.img6));
        sameBeanList.add(new SameBean(6, R.drawable.img6));
        sameBeanList.add(new SameBean(7, R.drawable.img7));
        sameBeanList.add(new SameBean(7, R.drawable.img7));
        sameBeanList.add(new SameBean(8, R.drawable.img8));
        sameBeanList.add(new SameBean(8, R.drawable.img8));
        sameBeanList.add(new SameBean(9, R.drawable.img9));
        sameBeanList.add(new SameBean(9, R.drawable.img9));
        sameBeanList.add(new SameBean(10, R.drawable.img10));
        sameBeanList.add(new SameBean(10, R.drawable.img10));
        sameBeanList.add(new SameBean(11, R.drawable.img11));
        sameBeanList.add(new SameBean(11, R.drawable.img11));
        sameBeanList.add(new SameBean(12, R.drawable.img12));
        sameBeanList.add(new SameBean(12, R.drawable.img12));
        sameBeanList.add(new SameBean(13, R.drawable.img13));
        sameBeanList.add(new SameBean(13, R.drawable.img13));
        sameBeanList.add(new SameBean(14, R.drawable.img14));
        sameBeanList.add(new SameBean(14, R.drawable.img14));
        sameBeanList.add(new SameBean(15, R.drawable.img15));
        sameBeanList.add(new SameBean(15, R.drawable.img15));

        // Collections.shuffle reorders the list in place with a default random source, so each
        // round gets a new layout.
        Collections.shuffle(sameBeanList);

        // questionList is pointed at this same list so onFinish rebuilds the grid over the same
        // beans.
        questionList = sameBeanList;
        // Built while memorizing is true, so every card first draws its image.
        ThreeAdapter mThreeAdapter = new ThreeAdapter(sameBeanList);
        mIdGridview3.setAdapter(mThreeAdapter);
    }

    /**
     * Binds the 30-card deck to mIdGridview3 with item_three cells and applies the matching rules;
     * TwoAdapter and OneAdapter do the same with their own cell layout and final pair count.
     */
    private class ThreeAdapter extends BaseAdapter {
        List<SameBean> sameBeanList;

        public ThreeAdapter(List<SameBean> sameBeanList) {
            this.sameBeanList = sameBeanList;
        }

        @Override
        public int getCount() {
            return sameBeanList.size();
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
            // A new view is inflated on every call, so whether a card is face up lives in its
            // SameBean; a rebuilt cell shows a chosen or matched card face up and disabled.
            View mView = View.inflate(SameActivity.this, R.layout.item_three, null);
            SameBean mSameBean = sameBeanList.get(i);
            // This local ImageView hides the activity's RelativeLayout field of the same name.
            final ImageView mIdImg = mView.findViewById(R.id.id_img);
            final int Num = mSameBean.getNum();
            int Img = mSameBean.getImg();
            // memorizing is true only then, so cards show their image then and stay blank
            // once onFinish has rebuilt the adapter, unless turned face up since.
            if (memorizing || mSameBean.isOpen()) {
                mIdImg.setImageResource(Img);
            }
            // A disabled View does not deliver clicks, so a face-up card can't be tapped again.
            mView.setEnabled(!mSameBean.isOpen());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps during the countdown only warn and change no state.
                    if (memorizing) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "图片记忆时间，不可答题！");
                    } else {
                        // First tap of a pair: remember its number, turn it face up and disable it
                        // so a second tap on it can't count as its own match.
                        if (markNum == 0) {
                            markNum = Num;
                            mSameBean.setOpen(true);
                            mIdImg.setImageResource(Img);
                            view.setEnabled(false);
                        } else {
                            // Second tap with the same number: turn this card face up too and
                            // clear markNum so the next tap starts a new pair.
                            if (markNum == Num) {
                                mSameBean.setOpen(true);
                                mIdImg.setImageResource(Img);
                                view.setEnabled(false);
                                markNum = 0;
                                // 14 is fifteen pairs minus one. The first fourteen matches raise
                                // questionNum from 0 to 14, and the fifteenth meets 14 and reports
                                // success.
                                if (questionNum == 14) {
                                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！挑战成功");
                                    mIdTime.setText("太棒了！挑战成功!");
                                    mIdTime.setTextColor(0xffBC5A2B);
                                } else {
                                    questionNum++;
                                }
                            } else {
                                // On a mismatch the second card stays face down and a dialog asks
                                // to restart. Confirm calls Reset; cancel does nothing, leaving
                                // markNum and the first card as they were.
                                YYSDK.getInstance().showSure(SameActivity.this, "抱歉，回答错误！",
                                        "", "取消", "确定", true, true, new OnConfirmListener() {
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
                        }
                    }
                }
            });
            return mView;
        }
    }

    /**
     * 困难
     */
    private void showTwo() {
        // Deals ten pairs, numbers 1 to 10, for 20 cards, shuffled and handed to questionList as
        // in showThree.
        mIdGridview2.setVisibility(View.VISIBLE);
        sameBeanList = new ArrayList<>();
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(6, R.drawable.img6));
        sameBeanList.add(new SameBean(6, R.drawable.img6));
        sameBeanList.add(new SameBean(7, R.drawable.img7));
        sameBeanList.add(new SameBean(7, R.drawable.img7));
        sameBeanList.add(new SameBean(8, R.drawable.img8));
        sameBeanList.add(new SameBean(8, R.drawable.img8));
        sameBeanList.add(new SameBean(9, R.drawable.img9));
        sameBeanList.add(new SameBean(9, R.drawable.img9));
        sameBeanList.add(new SameBean(10, R.drawable.img10));
        sameBeanList.add(new SameBean(10, R.drawable.img10));

        Collections.shuffle(sameBeanList);

        questionList = sameBeanList;
        TwoAdapter mTwoAdapter = new TwoAdapter(sameBeanList);
        mIdGridview2.setAdapter(mTwoAdapter);
    }

    /**
     * Same rules as ThreeAdapter for the 20-card deck on mIdGridview2 with item_two cells.
     */
    private class TwoAdapter extends BaseAdapter {
        List<SameBean> sameBeanList;

        public TwoAdapter(List<SameBean> sameBeanList) {
            this.sameBeanList = sameBeanList;
        }

        @Override
        public int getCount() {
            return sameBeanList.size();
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
            View mView = View.inflate(SameActivity.this, R.layout.item_two, null);
            SameBean mSameBean = sameBeanList.get(i);
            final ImageView mIdImg = mView.findViewById(R.id.id_img);
            final int Num = mSameBean.getNum();
            int Img = mSameBean.getImg();
            if (memorizing || mSameBean.isOpen()) {
                mIdImg.setImageResource(Img);
            }
            mView.setEnabled(!mSameBean.isOpen());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (memorizing) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "图片记忆时间，不可答题！");
                    } else {
                        if (markNum == 0) {
                            markNum = Num;
                            mSameBean.setOpen(true);
                            mIdImg.setImageResource(Img);
                            view.setEnabled(false);
                        } else {
                            if (markNum == Num) {
                                mSameBean.setOpen(true);
                                mIdImg.setImageResource(Img);
                                view.setEnabled(false);
                                markNum = 0;
                                // 9 is ten pairs minus one: matches one to nine raise questionNum
                                // to 9, and the tenth reports success.
                                if (questionNum == 9) {
                                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！挑战成功");
                                    mIdTime.setText("太棒了！挑战成功!");
                                    mIdTime.setTextColor(0xffBC5A2B);
                                } else {
                                    questionNum++;
                                }
                            } else {
                                // Same mismatch handling as in ThreeAdapter: confirm calls Reset
                                // and cancel leaves the round as it is.
                                YYSDK.getInstance().showSure(SameActivity.this, "抱歉，回答错误！", "",
                                        "取消", "确定", true, true, new OnConfirmListener() {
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
                        }
                    }
                }
            });
            return mView;
        }
    }

    /**
     * 简单
     */
    private void showOne() {
        // Deals six pairs, numbers 1 to 6, for 12 cards, shuffled and handed to questionList as in
        // showThree.
        mIdGridview1.setVisibility(View.VISIBLE);
        sameBeanList = new ArrayList<>();
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(1, R.drawable.img1));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(2, R.drawable.img2));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(3, R.drawable.img3));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(4, R.drawable.img4));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(5, R.drawable.img5));
        sameBeanList.add(new SameBean(6, R.drawable.img6));
        sameBeanList.add(new SameBean(6, R.drawable.img6));

        Collections.shuffle(sameBeanList);

        questionList = sameBeanList;
        OneAdapter mOneAdapter = new OneAdapter(sameBeanList);
        mIdGridview1.setAdapter(mOneAdapter);
    }

    /**
     * Same rules as ThreeAdapter for the 12-card deck on mIdGridview1 with item_one cells.
     */
    private class OneAdapter extends BaseAdapter {
        List<SameBean> sameBeanList;

        public OneAdapter(List<SameBean> sameBeanList) {
            this.sameBeanList = sameBeanList;
        }

        @Override
        public int getCount() {
            return sameBeanList.size();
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
            View mView = View.inflate(SameActivity.this, R.layout.item_one, null);
            SameBean mSameBean = sameBeanList.get(i);
            final ImageView mIdImg = mView.findViewById(R.id.id_img);
            final int Num = mSameBean.getNum();
            int Img = mSameBean.getImg();
            if (memorizing || mSameBean.isOpen()) {
                mIdImg.setImageResource(Img);
            }
            mView.setEnabled(!mSameBean.isOpen());
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (memorizing) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "图片记忆时间，不可答题！");
                    } else {
                        if (markNum == 0) {
                            markNum = Num;
                            mSameBean.setOpen(true);
                            mIdImg.setImageResource(Img);
                            view.setEnabled(false);
                        } else {
                            if (markNum == Num) {
                                mSameBean.setOpen(true);
                                mIdImg.setImageResource(Img);
                                view.setEnabled(false);
                                markNum = 0;
                                // 5 is six pairs minus one: matches one to five raise questionNum
                                // to 5, and the sixth reports success.
                                if (questionNum == 5) {
                                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！挑战成功");
                                    mIdTime.setText("太棒了！挑战成功!");
                                    mIdTime.setTextColor(0xffBC5A2B);
                                } else {
                                    questionNum++;
                                }
                            } else {
                                YYSDK.getInstance().showSure(SameActivity.this, "抱歉，回答错误！", "",
                                        "取消", "确定", true, true, new OnConfirmListener() {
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
                        }
                    }
                }
            });
            return mView;
        }
    }

    /**
     * Returns to the level picker. It clears the level and pair counters, shows the intro and
     * picker, hides all three grids and the id_black layout, and greys every level button. The
     * grids' adapters are left in place, since the next start deals a new deck anyway.
     */
    private void Reset() {
        // Cancelling first keeps a pending onFinish from flipping memorizing and replacing the adapter
        // after the board is reset.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // An empty Type forces a new level choice before start will deal again.
        Type = "";
        // markNum 0 means no first card is pending, and questionNum 0 restarts the count that the
        // adapters' success check compares against.
        markNum = 0;
        questionNum = 0;
        // memorizing true puts the next round back into the memorizing phase, where images show and
        // taps are refused.
        memorizing = true;
        mIdNotice.setVisibility(View.VISIBLE);
        mIdImg.setVisibility(View.VISIBLE);
        mIdShowType.setVisibility(View.VISIBLE);
        mIdGridview1.setVisibility(View.GONE);
        mIdGridview2.setVisibility(View.GONE);
        mIdGridview3.setVisibility(View.GONE);
        mIdBlack.setVisibility(View.GONE);

        mIdOne.setBackgroundResource(R.drawable.bg_gray);
        mIdThree.setBackgroundResource(R.drawable.bg_gray);
        mIdTwo.setBackgroundResource(R.drawable.bg_gray);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from running after the activity is destroyed and setting
        // an adapter on its grids.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private void initView() {
        // Looks up every view and registers this activity as the click listener for the three
        // level buttons and start; onCreate runs this before Reset because Reset uses these views.
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdNotice = (TextView) findViewById(R.id.id_notice);
        mIdGridview1 = (GridView) findViewById(R.id.id_gridview1);
        mIdGridview2 = (GridView) findViewById(R.id.id_gridview2);
        mIdGridview3 = (GridView) findViewById(R.id.id_gridview3);
        mIdOne = (TextView) findViewById(R.id.id_one);
        mIdTwo = (TextView) findViewById(R.id.id_two);
        mIdThree = (TextView) findViewById(R.id.id_three);
        mIdStart = (TextView) findViewById(R.id.id_start);
        mIdShowType = (LinearLayout) findViewById(R.id.id_show_type);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdBlack = (RelativeLayout) findViewById(R.id.id_black);
        mIdOne.setOnClickListener(this);
        mIdTwo.setOnClickListener(this);
        mIdThree.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
        mIdImg = (RelativeLayout) findViewById(R.id.id_img);
        // The menu asks for confirmation before calling Reset, and cancel leaves the round
        // running. Back closes the activity, and title taps do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {//刷新
                YYSDK.getInstance().showSure(SameActivity.this, "确定要刷新题目吗？",
                        "", "取消", "确定", true, true, new OnConfirmListener() {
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

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }
}
