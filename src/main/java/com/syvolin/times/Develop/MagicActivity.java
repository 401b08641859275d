/*
 * Runs the binary card trick for ages 1..63 or for surnames. onCreate seeds the surname table once
 * when it is empty and loads the names into surnames. Start picks the mode and resets the count,
 * and showCard lists the values on card number Card. Each yes adds that card's bit to Sum, and
 * after the sixth answer reveal turns Sum into the age or the surname.
 */
package com.syvolin.times.Develop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.Surname;
import com.syvolin.times.TimesBean.Sql.SurnameSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 街头魔术, the trick 猜姓氏年龄: card n lists the ages 1..63, or the surnames, whose number has
 * bit n set. The user says for each card whether theirs is on it; the sum of the bits of the
 * cards answered yes is the age, or the number of the surname.
 */
public class MagicActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdAge;
    TextView mIdName;
    TextView mIdCardTitle;
    TextView mIdCard;
    TextView mIdYes;
    TextView mIdNo;
    TextView mIdResult;

    /**
     * Six cards cover bits 0..5, which is why ages stop at 63 = 2^6 - 1.
     */
    private static final int CARDS = 6;
    /** Seeded once into the Surname table; number n is the surname at index n - 1. */
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐许韩冯邓曹彭曾肖田董袁潘于蒋蔡余杜叶程苏魏吕丁任沈姚卢姜崔钟谭陆汪范金石";

    private List<String> surnames;
    private boolean byName;
    /**
     * Zero-based number of the card on show; it equals CARDS once every card has been answered.
     */
    private int Card;
    /**
     * Sum of the bits of the cards answered yes; age 37 = 32 + 4 + 1 appears on cards 1, 3 and 6,
     * so those three yeses give 37.
     */
    private int Sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);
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
                YYSDK.getInstance().showBottomListMenu(MagicActivity.this, "", new String[]{"玩法说明", "帮助"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Intent intent = new Intent();
                        if (position == 0) {
                            intent.setClass(MagicActivity.this, ExplainActivity.class);
                            intent.putExtra("title", "猜姓氏年龄");
                        } else {
                            intent.setClass(MagicActivity.this, HelpActivity.class);
                        }
                        startActivity(intent);
                    }
                });
            }
        });

        // Seeding only when the table is empty keeps repeat openings from adding the surnames
        // again; each character of SURNAMES becomes one row with a null id.
        if (SurnameSqlUtil.getInstance().searchAll().size() == 0) {
            List<Surname> list = new ArrayList<>();
            for (int i = 0; i < SURNAMES.length(); i++) {
                list.add(new Surname(null, SURNAMES.substring(i, i + 1)));
            }
            SurnameSqlUtil.getInstance().addList(list);
        }
        surnames = new ArrayList<>();
        // The list follows the order searchAll returns, and the surname with number n sits at
        // position n - 1 in this list.
        for (Surname surname : SurnameSqlUtil.getInstance().searchAll()) {
            surnames.add(surname.name);
        }
        Start(false);
    }

    private void Start(boolean name) {
        byName = name;
        Card = 0;
        Sum = 0;
        mIdAge.setBackgroundResource(name ? R.drawable.bg_gray : R.drawable.bg_blue);
        mIdName.setBackgroundResource(name ? R.drawable.bg_blue : R.drawable.bg_gray);
        mIdResult.setText(name ? "心里想好一个下面会出现的姓氏" : "心里想好您的年龄（1~63岁）");
        showCard();
    }

    private void showCard() {
        int bit = 1 << Card;
        StringBuilder text = new StringBuilder();
        // In name mode the count is capped at the list size as well as at 63, so only numbers that
        // have a surname appear on the cards.
        int count = byName ? Math.min(surnames.size(), 63) : 63;
        for (int n = 1; n <= count; n++) {
            // When Card is 1, bit is 2, and the card lists 2, 3, 6, 7, 10, 11 and so on, since
            // each of these has that bit set.
            if ((n & bit) != 0) {
                text.append(byName ? surnames.get(n - 1) : "" + n).append("  ");
            }
        }
        mIdCardTitle.setText("第" + (Card + 1) + "张卡片，上面有" + (byName ? "您的姓氏" : "您的年龄") + "吗？");
        mIdCard.setText(text.toString().trim());
        // Yes and no are shown again here because reveal hides them and Start may follow a reveal.
        mIdYes.setVisibility(View.VISIBLE);
        mIdNo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_age:
                Start(false);
                break;
            case R.id.id_name:
                Start(true);
                break;
            case R.id.id_yes:
            case R.id.id_no:
                if (v.getId() == R.id.id_yes) {
                    // The bit is added before Card moves on, so it belongs to the card the user
                    // just answered.
                    Sum += 1 << Card;
                }
                Card++;
                if (Card < CARDS) {
                    showCard();
                } else {
                    reveal();
                }
                break;
        }
    }

    private void reveal() {
        mIdYes.setVisibility(View.GONE);
        mIdNo.setVisibility(View.GONE);
        mIdCardTitle.setText("");
        mIdCard.setText("");
        // A Sum of 0 means every card was answered no, and in name mode a Sum past the list size
        // has no surname; both cases ask for another try instead of reading outside the list.
        if (Sum == 0 || (byName && Sum > surnames.size())) {
            mIdResult.setText("每张卡片上都没有？请再来一次吧！");
        } else if (byName) {
            mIdResult.setText("您的姓氏是：" + surnames.get(Sum - 1));
        } else {
            mIdResult.setText("您的年龄是：" + Sum + "岁");
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdAge = (TextView) findViewById(R.id.id_age);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdCardTitle = (TextView) findViewById(R.id.id_card_title);
        mIdCard = (TextView) findViewById(R.id.id_card);
        mIdYes = (TextView) findViewById(R.id.id_yes);
        mIdNo = (TextView) findViewById(R.id.id_no);
        mIdResult = (TextView) findViewById(R.id.id_result);
        mIdAge.setOnClickListener(this);
        mIdName.setOnClickListener(this);
        mIdYes.setOnClickListener(this);
        mIdNo.setOnClickListener(this);
    }
}
