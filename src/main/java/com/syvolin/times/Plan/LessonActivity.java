/*
 * Edits one lesson slot of a timetable. It fills the subject, room, teacher and colour from intent
 * extras, lets the user change them, and on save writes a SubjectBean built from the stored record
 * at position Num. The colour key is the shared state: it is seeded from the "color" extra,
 * changed by tapping a swatch in the grid and read on save. The preview image, the swatches and
 * the tap handler each map keys "1" to "15" to the same fifteen colours. After saving, the screen
 * finishes either at once or, for some non-VIP users, after an ad shown through ADSDK.
 */
package com.syvolin.times.Plan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.SubjectBean;
import com.syvolin.times.TimesBean.Sql.SubjectBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.ColorBean;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class LessonActivity extends AppCompatActivity implements View.OnClickListener {

//    标题名称
    private TitleBarView mIdTitleBar;
//    科目编辑
    private EditText mIdEditSubject;
//    科目选择
    private ImageView mIdChoseSubject;
//    教室编辑
    private EditText mIdEditRoom;
//    老师编辑
    private EditText mIdEditTeacher;
//    保存
    private TextView mIdDone;
//    颜色框
    private ImageView mIdBgImg;
    private GridView mIdGridview;

    /**
     * Values taken from the intent. Any of them may be null when the caller did not supply that
     * extra.
     */
    private String Subject;
    private String Room;
    private String Teacher;
    /**
     * The current colour key, "1" to "15". It is seeded from the intent, overwritten by each
     * swatch tap and saved as it is, so it stays null if neither happened.
     */
    private String Color;
    /**
     * One-based position of this slot among all saved SubjectBeans. It is needed on save, where it
     * becomes a list index.
     */
    private String Num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);

        initView();
        // Registered after initView because mIdTitleBar is only assigned there. Back finishes
        // without saving, and menu and title taps do nothing.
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

        Subject = getIntent().getStringExtra("subject");
        Room = getIntent().getStringExtra("room");
        Teacher = getIntent().getStringExtra("teacher");
        Color = getIntent().getStringExtra("color");
        Num = getIntent().getStringExtra("num");




        // Each field is prefilled only when its extra is present, so a missing extra leaves the
        // layout's own text.
        if (Subject != null) {
            mIdEditSubject.setText(Subject);
        }
        if (Room != null) {
            mIdEditRoom.setText(Room);
        }
        if (Teacher != null) {
            mIdEditTeacher.setText(Teacher);
        }
        if (Color != null) {

            // Maps the key to its colour, and a key outside "1" to "15" leaves the preview
            // untinted. This chain must match the two in MyAdapter, or the preview and the chosen
            // swatch would show different colours.
            if (Color.equals("1")) {
                mIdBgImg.setColorFilter(0xffcce592);
            } else if (Color.equals("2")) {
                mIdBgImg.setColorFilter(0xffa9d2ef);
            } else if (Color.equals("3")) {
                mIdBgImg.setColorFilter(0xffe4d6c3);
            } else if (Color.equals("4")) {
                mIdBgImg.setColorFilter(0xffcdbed3);
            } else if (Color.equals("5")) {
                mIdBgImg.setColorFilter(0xffcab8a4);
            } else if (Color.equals("6")) {
                mIdBgImg.setColorFilter(0xffc8b9f4);
            } else if (Color.equals("7")) {
                mIdBgImg.setColorFilter(0xfff0bfdd);
            } else if (Color.equals("8")) {
                mIdBgImg.setColorFilter(0xffd4787a);
            } else if (Color.equals("9")) {
                mIdBgImg.setColorFilter(0xffe9bd76);
            } else if (Color.equals("10")) {
                mIdBgImg.setColorFilter(0xff8bdabb);
            } else if (Color.equals("11")) {
                mIdBgImg.setColorFilter(0xfff2c8aa);
            } else if (Color.equals("12")) {
                mIdBgImg.setColorFilter(0xff819b7a);
            } else if (Color.equals("13")) {
                mIdBgImg.setColorFilter(0xfffb927a);
            } else if (Color.equals("14")) {
                mIdBgImg.setColorFilter(0xff93de91);
            } else if (Color.equals("15")) {
                mIdBgImg.setColorFilter(0xff1296db);
            }


        }


        // Fifteen keys, one per swatch, spelled the same as in the colour chains, so swatch n
        // shows colour n and selecting it stores "n".
        List<ColorBean> colorList = new ArrayList<>();
        colorList.add(new ColorBean("1"));
        colorList.add(new ColorBean("2"));
        colorList.add(new ColorBean("3"));
        colorList.add(new ColorBean("4"));
        colorList.add(new ColorBean("5"));
        colorList.add(new ColorBean("6"));
        colorList.add(new ColorBean("7"));
        colorList.add(new ColorBean("8"));
        colorList.add(new ColorBean("9"));
        colorList.add(new ColorBean("10"));
        colorList.add(new ColorBean("11"));
        colorList.add(new ColorBean("12"));
        colorList.add(new ColorBean("13"));
        colorList.add(new ColorBean("14"));
        colorList.add(new ColorBean("15"));
        MyAdapter adapter = new MyAdapter(colorList);

        mIdGridview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_done:
                // Num is one-based, so "3" reads the stored bean at index 2. A null or non-numeric
                // Num makes parseInt throw, and a value past the list size makes get throw.
                SubjectBean bean = SubjectBeanSqlUtil.getInstance().searchAll().get(Integer.parseInt(Num) - 1);
                String subject = mIdEditSubject.getText().toString();
                String room = mIdEditRoom.getText().toString();
                String teacher = mIdEditTeacher.getText().toString();
                // Keeps the stored bean's id, num and time and takes only the three edited texts
                // plus the current Color key, so the slot's place in the timetable carries over.
                SubjectBean newBean = new SubjectBean(bean.getId(), bean.num, bean.time, subject, room, teacher, Color);
                SubjectBeanSqlUtil.getInstance().add(newBean);

//              增加广告
                if (!ADSDK.mIsGDT) {
//                    判断是否VIP
                    if (!YYPaySDK.getVip(MyApp.getContext())) {
//                        随机生成1～4
                        int x = (int) (Math.random() * 4.0) + 1;
                        // Math.random() is in [0, 1), so x runs from 1 to 4 and only x == 1 shows
                        // the ad, roughly one save in four. For example, 0.1 gives 0.4, cast to 0,
                        // plus 1 is 1, which shows the ad; 0.3 gives 1.2, cast to 1, plus 1 is 2,
                        // which finishes at once.
                        if (x == 1) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");

                            // The toast appears first and the ad one second later. finish runs in
                            // the ad's callback whatever its result, so the screen closes only
                            // once the ad reports back.
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    ADSDK.getInstance().showAD(LessonActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean b) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else {
                            finish();
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }


                break;
            case R.id.id_chose_subject:
                // Picking an entry only fills the subject field. The user can still type any other
                // subject, and the field's text is what gets saved.
                String[] subjects = new String[]{"语文", "数学", "英语", "体育", "美术", "物理", "化学", "生物", "地理", "历史", "政治", "哲学"};
                YYSDK.getInstance().showBottomListMenu(this, "课程表", subjects
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String string) {
                                mIdEditSubject.setText(string);
                            }
                        });
                break;
            default:
                break;
        }
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEditSubject = (EditText) findViewById(R.id.id_edit_subject);
        mIdChoseSubject = (ImageView) findViewById(R.id.id_chose_subject);
        mIdEditRoom = (EditText) findViewById(R.id.id_edit_room);
        mIdEditTeacher = (EditText) findViewById(R.id.id_edit_teacher);
        mIdDone = (TextView) findViewById(R.id.id_done);
        mIdBgImg = (ImageView) findViewById(R.id.id_bg_img);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

        mIdChoseSubject.setOnClickListener(this);
        mIdDone.setOnClickListener(this);

    }

    /**
     * Adapter over the fifteen colour keys. getItem returns null and getItemId returns 0, since
     * each cell's click handler captures its own key.
     */
    private class MyAdapter extends BaseAdapter {
        List<ColorBean> colorList;

        public MyAdapter(List<ColorBean> colorList) {
            this.colorList = colorList;
        }

        @Override
        public int getCount() {
            return colorList.size();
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
            // A new cell is inflated on every call, ignoring the recycled view, so each call sets
            // the tint and listener for its own position.
            View itemView = View.inflate(LessonActivity.this, R.layout.item_color, null);
            ColorBean bean = colorList.get(i);
            // The swatch's colour key. A tap changes only Color, never the lesson position Num.
            final String colorKey = bean.getNum();

            ImageView mIdImg = (ImageView) itemView.findViewById(R.id.id_img);

            // Tints the swatch using the same key-to-colour table as the preview in onCreate and
            // the click handler below.
            if (colorKey.equals("1")) {
                mIdImg.setColorFilter(0xffcce592);
            } else if (colorKey.equals("2")) {
                mIdImg.setColorFilter(0xffa9d2ef);
            } else if (colorKey.equals("3")) {
                mIdImg.setColorFilter(0xffe4d6c3);
            } else if (colorKey.equals("4")) {
                mIdImg.setColorFilter(0xffcdbed3);
            } else if (colorKey.equals("5")) {
                mIdImg.setColorFilter(0xffcab8a4);
            } else if (colorKey.equals("6")) {
                mIdImg.setColorFilter(0xffc8b9f4);
            } else if (colorKey.equals("7")) {
                mIdImg.setColorFilter(0xfff0bfdd);
            } else if (colorKey.equals("8")) {
                mIdImg.setColorFilter(0xffd4787a);
            } else if (colorKey.equals("9")) {
                mIdImg.setColorFilter(0xffe9bd76);
            } else if (colorKey.equals("10")) {
                mIdImg.setColorFilter(0xff8bdabb);
            } else if (colorKey.equals("11")) {
                mIdImg.setColorFilter(0xfff2c8aa);
            } else if (colorKey.equals("12")) {
                mIdImg.setColorFilter(0xff819b7a);
            } else if (colorKey.equals("13")) {
                mIdImg.setColorFilter(0xfffb927a);
            } else if (colorKey.equals("14")) {
                mIdImg.setColorFilter(0xff93de91);
            } else if (colorKey.equals("15")) {
                mIdImg.setColorFilter(0xff1296db);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the key for the next save, then tints the preview with the same
                    // colour this swatch shows. For example, tapping the tenth swatch sets Color
                    // to "10".
                    Color = colorKey;
                    if (colorKey.equals("1")) {
                        mIdBgImg.setColorFilter(0xffcce592);
                    } else if (colorKey.equals("2")) {
                        mIdBgImg.setColorFilter(0xffa9d2ef);
                    } else if (colorKey.equals("3")) {
                        mIdBgImg.setColorFilter(0xffe4d6c3);
                    } else if (colorKey.equals("4")) {
                        mIdBgImg.setColorFilter(0xffcdbed3);
                    } else if (colorKey.equals("5")) {
                        mIdBgImg.setColorFilter(0xffcab8a4);
                    } else if (colorKey.equals("6")) {
                        mIdBgImg.setColorFilter(0xffc8b9f4);
                    } else if (colorKey.equals("7")) {
                        mIdBgImg.setColorFilter(0xfff0bfdd);
                    } else if (colorKey.equals("8")) {
                        mIdBgImg.setColorFilter(0xffd4787a);
                    } else if (colorKey.equals("9")) {
                        mIdBgImg.setColorFilter(0xffe9bd76);
                    } else if (colorKey.equals("10")) {
                        mIdBgImg.setColorFilter(0xff8bdabb);
                    } else if (colorKey.equals("11")) {
                        mIdBgImg.setColorFilter(0xfff2c8aa);
                    } else if (colorKey.equals("12")) {
                        mIdBgImg.setColorFilter(0xff819b7a);
                    } else if (colorKey.equals("13")) {
                        mIdBgImg.setColorFilter(0xfffb927a);
                    } else if (colorKey.equals("14")) {
                        mIdBgImg.setColorFilter(0xff93de91);
                    } else if (colorKey.equals("15")) {
                        mIdBgImg.setColorFilter(0xff1296db);
                    }
                }
            });

            return itemView;
        }
    }
}
