/*
 * Shows a life-table screen with five parts: a rotating picture banner, ten fixed relation tiles,
 * a grid of year cells for the person currently shown, a grid of the user's own years, and a row
 * of the other saved people for a years-together count. Records come from LifeBeanSqlUtil; their
 * life and retire strings end in one suffix character that is cut off before parsing, and
 * birthdays start with a fixed-width year, month and day that accountAge reads by position. Fields
 * such as showName, Age, RetireAge, todayAge, MyAge, Mylife, AccompanyAge, RelationName and
 * TargetNum hold the current selection. Handlers change these fields and then call onResume, which
 * restarts the timer, reloads every record and sets fresh adapters on all the grids. The adapters
 * read the shared fields when they draw cells, so a handler must set the fields before it calls
 * onResume.
 */
package com.syvolin.times.Life;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.LifeBean;
import com.syvolin.times.TimesBean.Sql.LifeBeanSqlUtil;
import com.syvolin.times.TimesBean.bean.RelationBean;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 *
 * 功能描述： 生命表主界面
 *
 */
public class LifeActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private RoundedImageView mIdImg;
    private TextView mIdText;
    private RelativeLayout mIdPartImg;
    /**
     * Index into both pictureIds and texts for the next banner tick. The two arrays are parallel
     * and each has four entries.
     */
    private int pictureIndex = 0;
    /**
     * Banner images, shown in order. The entry at each index pairs with the same index in texts.
     */
    private int[] pictureIds = {R.drawable.life1,R.drawable.life2,
            R.drawable.life3,R.drawable.life4};
    private String texts[] = {"万物皆有定时","来日并不方长",
            "敬畏生命","热爱生活"};
    /**
     * Created and first started by showPicture. onResume calls cancel on it with no null check, so
     * showPicture must run before the first onResume.
     */
    private CountDownTimer timer;
    private GridView mIdGridviewRelation;
    private TextView mIdName;
    private GridView mIdGridview;
    /**
     * Holds one placeholder record for each year from 1 to Age. MyAdapter uses only the list's
     * size, because each cell takes its number from its position.
     */
    private List<LifeBean> ageList;
    private TextView mIdTextRetire;
    /**
     * Expected lifespan of the person shown, taken from their life string with the last character
     * dropped, so "85岁" gives 85.
     */
    private int Age;
    private GridView mIdGridviewAccompany;
    private TextView mIdTextAccompany;
    private GridView mIdGridviewLife;
    /**
     * Expected lifespan of the "自己" record. showMylife sets it, and the accompany text reads it.
     */
    private int Mylife;
    /**
     * Set when an entry in the accompany grid is tapped: that person's lifespan minus their
     * current age. MyLifeAdapter uses it to colour cells green, and while it is 0 no cell turns
     * green.
     */
    private int AccompanyAge;
    /**
     * Position in the accompany grid that gets the tick image. The value 100 matches no position
     * while that grid has at most 100 entries.
     */
    private int TargetNum = 100;
    /**
     * Relation whose tile in the relation grid gets the tick. "无" matches none of the ten
     * relations that showRelation lists.
     */
    private String RelationName = "无";
    /**
     * Current age of the "自己" record, computed by accountAge in showMylife.
     */
    private int MyAge;
    /**
     * Retirement age of the person shown, parsed like Age from a string such as "65岁". It is set
     * only by the paths that choose a person, not by showLifeList.
     */
    private int RetireAge;
    /**
     * Name of the person whose table is shown, or null when no one is chosen. It is the key for
     * searchOne and delByID, which works because adding and editing refuse duplicate names.
     */
    private String showName;
    /**
     * Birthday string of the person shown. MyAdapter's click handler reads its first four
     * characters as the birth year.
     */
    private String Birthday;
    /**
     * Current age of the person shown; MyAdapter compares each cell's year with it.
     */
    private int todayAge;
    /**
     * Shown only when at least one record exists; showLifeList sets its visibility.
     */
    private LinearLayout mIdPartMylife;
    /**
     * Hidden by onResume while no records exist.
     */
    private LinearLayout mIdPartRelation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before anything else here, because the later steps use the views it
        // looks up.
        setContentView(R.layout.activity_life);
        initView();
        // No accompany entry starts with the tick.
        TargetNum = 100;
        // Creates and starts the banner timer. This must come before onResume, which cancels and
        // restarts that timer.
        showPicture();
    }



    @Override
    public void onPause() {
        super.onPause();
        // The timer is started in onCreate, stopped whenever the screen is paused and started
        // again on resume.
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelled first, as onResume is also called directly, so that one timer runs.
        timer.cancel();
        // Restarts the ten-minute banner cycle from the current pictureIndex.
        timer.start();

        // Each resume reads the whole table again, so every change a handler saves shows up once
        // it calls onResume.
        List<LifeBean> lifeBeanList = LifeBeanSqlUtil.getInstance().searchAll();
        int size = lifeBeanList.size();
        if(size == 0){
            mIdPartRelation.setVisibility(View.GONE);
        }else{
            mIdPartRelation.setVisibility(View.VISIBLE);
        }
        // The relation tiles are rebuilt on each pass so that their grey state and tick follow the
        // records and RelationName.
        showRelation();
        // Sets Birthday, Age and todayAge for the person shown, falling back to the first record
        // when showName is null.
        showLifeList(lifeBeanList);
        // Rebuilt from the same list, so the positions in the accompany grid follow query order
        // and still match TargetNum.
        showAccompany(lifeBeanList);
        // Reads the "自己" record again, so MyAge and Mylife are current before the next click in
        // the accompany grid uses them.
        showMylife();
    }

    @Override
    public void onClick(View v) {
        // Tapping the name label opens the editor for the person shown; tapping the banner opens
        // LifeModelActivity.
        switch (v.getId()){
            case R.id.id_name:
                editLifeBean();
                break;
            case R.id.id_part_img:
                Intent intent = new Intent();
                intent.setClass(LifeActivity.this,LifeModelActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Used when a relation has two or more records. It offers a bottom menu with each record's
     * name plus a final "添加新数据" entry. Picking a name loads that record into the shared fields and
     * rebuilds the screen, and picking the extra entry opens AddLife for this relation.
     */
    private void showLifeBeanMore(List<LifeBean> searchList,String relation) {
        List<String> li = new ArrayList<>();
        int size = searchList.size();
        // The loop runs size + 1 times: indexes below size add names, and index size adds the
        // add-new entry at the end.
        for(int i = 0; i <= size; i++){
            if(i<size){
                li.add(searchList.get(i).name);
            }else{
                li.add("添加新数据");
            }
        }
        String[] strings = li.toArray(new String[0]);
        YYSDK.getInstance().showBottomListMenu(LifeActivity.this, "请选择您要查看的数据", strings, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if(text.equals("添加新数据")){
                    // The relation comes from the first listed record. Every entry came from
                    // searchRelation for one relation, so the first is enough.
                    LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(strings[0]);
                    AddLife(one.relation);
                }else{
                    LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(text);
                    String life = one.life;
                    // A life string such as "85岁" gives 85 once its last character is dropped.
                    Age = Integer.parseInt(life.substring(0, life.length() - 1));
                    showName = text;
                    mIdName.setText("【" + showName + "】的生命表");
                    RetireAge = Integer.parseInt(one.retire.substring(0, one.retire.length() - 1));
                    // accountAge reads the birthday at fixed positions, so it must keep the
                    // zero-padded form that choseDay produces.
                    todayAge = accountAge(one.birthday);
                    ageList = new ArrayList<LifeBean>();
                    // One placeholder per year from 1 to Age, so a lifespan of 85 gives 85 cells.
                    for (int j = 1; j <= Age; j++) {
                        LifeBean lifeBean = new LifeBean(null, j + "", null, null, null, null, null);
                        ageList.add(lifeBean);
                    }
                    MyAdapter myAdapter = new MyAdapter(ageList);
                    mIdGridview.setAdapter(myAdapter);

                    // Marks this relation's tile with the tick on the rebuild.
                    RelationName = relation;

                    // onResume rebuilds everything. showLifeList then reads showName's record
                    // again and sets Birthday, which this branch does not set.
                    onResume();
                }
            }
        });
    }

    /**
     * Used when a relation has exactly one record. For "子女" and "自定义" it first asks whether to add
     * another person or view the existing one, and any other relation shows its record straight
     * away.
     */
    private void showLifeBeanOne(List<LifeBean> searchList,String relation) {

        if(relation.equals("子女")|relation.equals("自定义")){
            // In showSure the fourth argument labels the cancel button and the fifth the confirm
            // button. Here cancel adds a record and confirm views the existing one.
            YYSDK.getInstance().showSure(LifeActivity.this, "", "请选择", "添加【" + relation + "】数据", "查看数据", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // This path loads the single record into the shared fields just as the else
                    // branch below does.
                    String life = searchList.get(0).life;
                    Age = Integer.parseInt(life.substring(0, life.length() - 1));
                    showName = searchList.get(0).name;
                    RetireAge = Integer.parseInt(searchList.get(0).retire.substring(0, searchList.get(0).retire.length() - 1));
                    mIdName.setText("【" + showName + "】的生命表");
                    todayAge = accountAge(searchList.get(0).birthday);
                    ageList = new ArrayList<LifeBean>();
                    for (int j = 1; j <= Age; j++) {
                        LifeBean lifeBean = new LifeBean(null, j + "", null, null, null, null, null);
                        ageList.add(lifeBean);
                    }
                    MyAdapter myAdapter = new MyAdapter(ageList);
                    mIdGridview.setAdapter(myAdapter);

                    RelationName = relation;

                    onResume();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    // The cancel button starts the add dialog for the same relation.
                    AddLife(relation);
                }
            });
        }else{
            // The single record becomes the person shown, with its lifespan, retirement age and
            // current age.
            String life = searchList.get(0).life;
            Age = Integer.parseInt(life.substring(0, life.length() - 1));
            RetireAge = Integer.parseInt(searchList.get(0).retire.substring(0, searchList.get(0).retire.length() - 1));
            showName = searchList.get(0).name;
            mIdName.setText("【" + showName + "】的生命表");
            todayAge = accountAge(searchList.get(0).birthday);
            ageList = new ArrayList<LifeBean>();
            for (int j = 1; j <= Age; j++) {
                LifeBean lifeBean = new LifeBean(null, j + "", null, null, null, null, null);
                ageList.add(lifeBean);
            }
            MyAdapter myAdapter = new MyAdapter(ageList);
            mIdGridview.setAdapter(myAdapter);

            // Marks this relation's tile on the next rebuild, which onResume below triggers.
            RelationName = relation;

            onResume();

        }

    }

    /**
     * Offered when a tapped relation has no records. Only the confirm button does anything, and it
     * opens AddLife for that relation.
     */
    private void dialogAddLifeBean(String relation) {
        YYSDK.getInstance().showSure(LifeActivity.this, "温馨提示", "当前还没有【" + relation + "】的数据，是否添加？", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                AddLife(relation);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Chooses whose table to draw and fills the year grid. It uses showName's record if one is
     * set, otherwise the first record, which then becomes showName. With no records it hides the
     * my-life part.
     */
    private void showLifeList(List<LifeBean> lifeBeanList) {
        int size = lifeBeanList.size();
        if(size != 0) {
            mIdPartMylife.setVisibility(View.VISIBLE);
            // Underlines the name label, which opens the editor when tapped.
            mIdName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String life = null;
            if (showName != null) {
                // Found by name. This relies on names being unique, which both the add and the
                // edit dialogs enforce.
                LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(showName);
                Birthday = one.birthday;
                life = one.life;
                // RetireAge is not read here. It keeps the value set by whichever path chose
                // showName.
                Age = Integer.parseInt(life.substring(0, life.length() - 1));
                mIdName.setText("【" + showName + "】的生命表");
                todayAge = accountAge(one.birthday);
                ageList = new ArrayList<LifeBean>();
                for (int j = 1; j <= Age; j++) {
                    LifeBean lifeBean = new LifeBean(null, j + "", null, null, null, null, null);
                    ageList.add(lifeBean);
                }
                MyAdapter myAdapter = new MyAdapter(ageList);
                mIdGridview.setAdapter(myAdapter);
            } else {
                // No one is chosen yet, so the first record from the query is shown and its name
                // is stored in showName.
                life = lifeBeanList.get(0).life;
                Birthday = lifeBeanList.get(0).birthday;
                Age = Integer.parseInt(life.substring(0, life.length() - 1));
                RetireAge = Integer.parseInt(lifeBeanList.get(0).retire.substring(0, lifeBeanList.get(0).retire.length() - 1));
                showName = lifeBeanList.get(0).name;
                mIdName.setText("【" + showName + "】的生命表");
                todayAge = accountAge(lifeBeanList.get(0).birthday);
                ageList = new ArrayList<LifeBean>();
                for (int i = 1; i <= Age; i++) {
                    LifeBean lifeBean = new LifeBean(null, i + "", null, null, null, null, null);
                    ageList.add(lifeBean);
                }
                MyAdapter myAdapter = new MyAdapter(ageList);
                mIdGridview.setAdapter(myAdapter);
            }


        }else{
            mIdPartMylife.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the grid of the user's own years from the "自己" record, one cell for each year up to
     * Mylife, and sets MyAge for MyLifeAdapter and the accompany text.
     */
    private void showMylife() {
        List<LifeBean> lifeBeanList = LifeBeanSqlUtil.getInstance().searchRelation("自己");
        // With no "自己" record, the life grid is emptied.
        if(lifeBeanList.size() != 0){
            String life = lifeBeanList.get(0).life;
            // For example, "90岁" gives 90 cells.
            Mylife = Integer.parseInt(life.substring(0,life.length()-1));
            MyAge = accountAge(lifeBeanList.get(0).birthday);
            List<LifeBean> ageList = new ArrayList<LifeBean>();
            for(int i=1;i<=Mylife;i++){
                LifeBean lifeBean = new LifeBean(null, i + "", null, null, null, null, null);
                ageList.add(lifeBean);
            }
            // The adapter gets this local list rather than the ageList field, so the two grids
            // keep separate lists.
            MyLifeAdapter myAdapter = new MyLifeAdapter(ageList);
            mIdGridviewLife.setAdapter(myAdapter);
        }else{
            mIdGridviewLife.setAdapter(null);
        }
    }

    /**
     * Lists every record whose relation is not "自己" as a relation-and-name pair, in query order. A
     * tile's position here is what TargetNum stores.
     */
    private void showAccompany(List<LifeBean> lifeBeanList) {
        List<RelationBean> relationList = new ArrayList<RelationBean>();
        int size = lifeBeanList.size();
        for(int i = 0; i< size;i++){
            String name = lifeBeanList.get(i).name;
            String relation = lifeBeanList.get(i).relation;
            if(!relation.equals("自己")){
                relationList.add(new RelationBean(relation,name));
            }
        }
        AccompanyAdapter accompanyAdapter = new AccompanyAdapter(relationList);
        mIdGridviewAccompany.setAdapter(accompanyAdapter);
    }

    /**
     * Opens the edit dialog for the person shown, with fields filled from their stored record.
     * With no one chosen it only shows an error toast.
     */
    private void editLifeBean() {
        if(showName == null){
            YYSDK.toast(YYSDK.YToastEnum.err,"您还未添加数据！");
            return;
        }

        // Read once when the dialog opens. Saving reuses its id and compares names against it.
        LifeBean oldBean = LifeBeanSqlUtil.getInstance().searchOne(showName);

        YYSDK.getInstance().showDefine(LifeActivity.this, true, true, R.layout.dialog_edit_life, new OnViewBack() {
            @Override
            public void result(final XDialog dialog, View dialogView) {
                final TextView mIdBirthday = (TextView) dialogView.findViewById(R.id.id_birthday);
                final TextView mIdAge = (TextView) dialogView.findViewById(R.id.id_age);
                final TextView mIdRetire = (TextView) dialogView.findViewById(R.id.id_retire);
                final EditText mIdName = (EditText) dialogView.findViewById(R.id.id_name);
                final EditText mIdRelation = (EditText) dialogView.findViewById(R.id.id_relation);
                ImageView mIdChoseBirthday = (ImageView) dialogView.findViewById(R.id.id_chose_birthday);
                ImageView mIdChoseRetire = (ImageView) dialogView.findViewById(R.id.id_chose_retire);
                ImageView mIdChoseAge = (ImageView) dialogView.findViewById(R.id.id_chose_age);
                Button mIdSave = (Button) dialogView.findViewById(R.id.id_save);
                Button mIdDel = (Button) dialogView.findViewById(R.id.id_del);

                mIdBirthday.setText(oldBean.birthday);
                mIdAge.setText(oldBean.life);
                mIdRetire.setText(oldBean.retire);
                mIdName.setText(oldBean.name);
                // For "自定义" records the relation box shows and edits myRelation. For other records
                // it shows the fixed relation and cannot be edited.
                if(oldBean.relation.equals("自定义")){
                    mIdRelation.setEnabled(true);
                    mIdRelation.setText(oldBean.myRelation);
                }else{
                    mIdRelation.setEnabled(false);
                    mIdRelation.setText(oldBean.relation);
                }

                mIdChoseBirthday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choseDay(mIdBirthday);
                    }
                });

                mIdChoseRetire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retirement choices here run from 60 to 70, while AddLife offers 50
                        // to 70. The choice is stored with the "岁" suffix that the parsing code
                        // later removes.
                        String[] strings = {"60", "61", "62", "63", "64", "65", "66", "67", "68", "69", "70"};
                        YYSDK.getInstance().showBottomListMenu(LifeActivity.this, "选择退休年龄", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mIdRetire.setText(text + "岁");
                            }
                        });
                    }
                });

                mIdChoseAge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lifespan choices run from 100 down to 80 and are stored as, for example,
                        // "85岁".
                        String[] strings = {"100","99","98","97","96","95","94","93","92","91",
                                "90","89","88","87","86","85","84","83","82","81","80"};
                        YYSDK.getInstance().showBottomListMenu(LifeActivity.this, "选择期望寿命", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mIdAge.setText(text + "岁");
                            }
                        });
                    }
                });

                mIdDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only on the confirm button; cancel leaves the record in
                        // place.
                        YYSDK.getInstance().showSure(LifeActivity.this,"","确定要删除这条数据吗？","取消","确定",true,true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        //删除数据
                                        LifeBeanSqlUtil.getInstance().delByID(showName);

                                        // With showName back to null, the next onResume shows the
                                        // first remaining record, or hides the table when none are
                                        // left.
                                        showName = null;
                                        RetireAge = 0;
                                        // Removes the tick from every relation tile.
                                        RelationName = "无";
                                        onResume();
                                        // The edit dialog stays open until the delete is
                                        // confirmed.
                                        dialog.dismiss();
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
                        // The checks run in order and stop at the first failure: the name must not
                        // be empty, must not belong to a different record, and the relation,
                        // birthday and lifespan must all be filled in.
                        String name = mIdName.getText().toString();
                        String relation = mIdRelation.getText().toString();
                        String birthday = mIdBirthday.getText().toString();
                        String age = mIdAge.getText().toString();
                        String retire = mIdRetire.getText().toString();
                        if(name.equals("")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入名字");
                            return;
                        }
                        // A match on the record's own name is allowed, so saving without renaming
                        // passes this check.
                        LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(name);
                        if(one != null){
                            if(!oldBean.name.equals(name)){
                                YYSDK.toast(YYSDK.YToastEnum.err,"该数据已存在，请清新输入姓名");
                                return;
                            }
                        }
                        if(relation.equals("")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入关系");
                            return;
                        }
                        // An unchanged birthday still shows the prompt text, so it equals
                        // "选择出生日期".
                        if(birthday.equals("选择出生日期")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择出生日期");
                            return;
                        }
                        if(age.equals("选择期望寿命")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择寿命");
                            return;
                        }
                        if(age.equals("选择退休年龄")){
                            retire = "65岁";
                        }

                        // A "自定义" record keeps "自定义" as its relation and stores the typed text in
                        // the next argument, which this dialog reads back as myRelation.
                        if(oldBean.relation.equals("自定义")){
                            LifeBean lifeBean = new LifeBean(oldBean.getId(),name, "自定义", relation, birthday, retire, age);
                            LifeBeanSqlUtil.getInstance().add(lifeBean);
                        }else{
                            LifeBean lifeBean = new LifeBean(oldBean.getId(),name, relation, null, birthday, retire, age);
                            LifeBeanSqlUtil.getInstance().add(lifeBean);
                        }

                        // The table follows the new name after a rename. RetireAge is parsed from
                        // a value such as "65岁" to give 65.
                        showName = name;
                        RetireAge = Integer.parseInt(retire.substring(0,retire.length()-1));
                        dialog.dismiss();
                        // Closing the dialog first leaves the rebuilt screen on top.
                        onResume();
                    }
                });

            }
        });

    }

    /**
     * Builds the ten fixed relation tiles in this order, at positions 0 to 9. Their names are null
     * because each tile stands for a relation, not a person.
     */
    private void showRelation() {
        List<RelationBean> relationList = new ArrayList<RelationBean>();

        relationList.add(new RelationBean("自己", null));
        relationList.add(new RelationBean("配偶", null));
        relationList.add(new RelationBean("爸爸", null));
        relationList.add(new RelationBean("妈妈", null));
        relationList.add(new RelationBean("子女", null));
        relationList.add(new RelationBean("爷爷", null));
        relationList.add(new RelationBean("奶奶", null));
        relationList.add(new RelationBean("外公", null));
        relationList.add(new RelationBean("外婆", null));
        relationList.add(new RelationBean("自定义", null));

        RelationAdapter relationAdapter = new RelationAdapter(relationList);
        mIdGridviewRelation.setAdapter(relationAdapter);
    }

    private void showPicture() {

        // Runs for 600000 ms and ticks every 4000 ms, so one cycle lasts ten minutes with about
        // 150 picture changes. Android's CountDownTimer also calls onTick as soon as it starts.
        timer = new CountDownTimer(600000, 4000) {
            public void onTick(long millisUntilFinished) {
                Glide.with(LifeActivity.this)
                        .load(pictureIds[pictureIndex])
                        .into(mIdImg);
                // The caption is set from the same index as the picture, so the two always change
                // together.
                mIdText.setText(texts[pictureIndex]);
                mIdImg.refreshDrawableState();
                // pictureIndex wraps at 4, the length of pictureIds and texts.
                pictureIndex++;
                if (pictureIndex == 4) {
                    pictureIndex = 0;

                }
            }

            // At the end of the cycle it shows the current picture but leaves the caption as it
            // is. The banner then stays still until the next onResume starts the timer again.
            public void onFinish() {
                Glide.with(LifeActivity.this)
                        .load(pictureIds[pictureIndex])
                        .into(mIdImg);
                mIdImg.refreshDrawableState();
            }
        };
        timer.start();
    }

    /**
     * Draws one cell for each year of the person shown, coloured by todayAge and RetireAge. It
     * also writes the summary text below the grid.
     */
    private class MyAdapter extends BaseAdapter {
        List<LifeBean> lifeBeanList;
        public MyAdapter(List<LifeBean> ageList){
            lifeBeanList = ageList;
        }

        @Override
        public int getCount() {
            return lifeBeanList.size();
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
        public View getView(final int i, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call, so no colour or strike-through carries over
            // from an earlier cell.
            View view = View.inflate(LifeActivity.this,R.layout.item_life,null);
            LifeBean lifeBean = lifeBeanList.get(i);
            TextView mIdAge = (TextView)view.findViewById(R.id.id_age);

            // The position is zero-based, so age is the age this cell stands for.
            int age = i + 1;
            mIdAge.setText(""+age);

            // Years up to todayAge are red and struck through. Later checks can override the
            // colour. For example, with todayAge 30, RetireAge 60 and Age 85, cells 1 to 30 are
            // red, 31 to 60 green and 61 to 85 blue.
            if(age <= todayAge){
                view.setBackgroundColor(Color.RED);
                mIdAge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // When todayAge is already past RetireAge, this range is empty and the cells after
            // today fall to the blue check below.
            if(todayAge<age & age<= RetireAge){
                view.setBackgroundColor(0xff2BA245);
            }

            if(age> RetireAge & age>todayAge){
                view.setBackgroundColor(0xff2762C1);
            }

            // Every cell writes the same summary. For example, with todayAge 30, RetireAge 60 and
            // Age 85 it reports 30 years to work and 25 years after retirement.
            if(todayAge>RetireAge){
                mIdTextRetire.setText("当前年龄："+todayAge+"岁，您已退休，享受生活吧！" +
                        "\n还可以享受生活："+(Age-todayAge)+"年");
            }else{
                mIdTextRetire.setText("当前年龄："+todayAge+"岁；  退休年龄："+RetireAge+"岁；" +
                        "\n期望寿命："+Age+"岁；  还要奋斗："+(RetireAge-todayAge)+"年；" +
                        "\n退休后可以享受生活："+(Age-RetireAge)+"年；             ");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cell at position i is the year birth year + i. Born in 1990, the first
                    // cell shows "1990年：1岁".
                    int birthYear = Integer.parseInt(Birthday.substring(0, 4));
                    int year = birthYear + i;
                    // Both buttons do nothing; the dialog only shows the year.
                    YYSDK.getInstance().showSure(LifeActivity.this,"",""+year+"年："+(i + 1)+"岁","取消","确定",true,true,
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });
            return view;
        }
    }

    /**
     * Draws the user's own years. Years up to MyAge are red, and years after that are green until
     * MyAge + AccompanyAge.
     */
    private class MyLifeAdapter extends BaseAdapter {
        List<LifeBean> lifeBeanList;
        public MyLifeAdapter(List<LifeBean> ageList){
            lifeBeanList = ageList;
        }

        @Override
        public int getCount() {
            return lifeBeanList.size();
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
        public View getView(final int i, View convertView, ViewGroup parent) {
            View view = View.inflate(LifeActivity.this,R.layout.item_life,null);
            LifeBean lifeBean = lifeBeanList.get(i);
            TextView mIdAge = (TextView)view.findViewById(R.id.id_age);

            int age = i + 1;
            mIdAge.setText(""+age);

            if(age <= MyAge){
                view.setBackgroundColor(Color.RED);
                mIdAge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The upper bound is exclusive. With MyAge 30 and AccompanyAge 20, cells 31 to 49 turn
            // green, and while AccompanyAge is 0 none do.
            if(MyAge<age & age< (MyAge + AccompanyAge)){
                view.setBackgroundColor(0xff2BA245);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return view;
        }
    }

    /**
     * Draws one tile for each person other than "自己", labelled with the name and given an icon by
     * relation. The tile at position TargetNum carries the tick. Tapping a tile computes how many
     * years the user and that person have together.
     */
    private class AccompanyAdapter extends BaseAdapter {
        List<RelationBean> relationList;
        public AccompanyAdapter(List<RelationBean> ageList){
            relationList = ageList;
        }

        @Override
        public int getCount() {
            return relationList.size();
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
        public View getView(final int i, View convertView, ViewGroup parent) {
            View view = View.inflate(LifeActivity.this,R.layout.item_relation,null);
            RelationBean relationBean = relationList.get(i);
            TextView mIdRelation = (TextView)view.findViewById(R.id.id_relation);
            ImageView mIdImg = (ImageView)view.findViewById(R.id.id_img);
            ImageView mIdChose = (ImageView)view.findViewById(R.id.id_chose);
            final String relation = relationBean.getRelation();
            final String name = relationBean.getName();
            mIdRelation.setText(name);

            // TargetNum is compared by position, so it refers to the list that was current when
            // the tile was tapped.
            if(TargetNum == i){
                mIdChose.setImageResource(R.drawable.right);
            }else{
                mIdChose.setImageResource(R.drawable.emty);
            }

            // Relations outside these ten keep whatever image the layout sets. A custom record
            // stores "自定义" as its relation, so it still gets an icon.
            if (relation.equals("妈妈")) {
                mIdImg.setImageResource(R.drawable.mother);
            }else if (relation.equals("爸爸")) {
                mIdImg.setImageResource(R.drawable.father);
            }else if (relation.equals("配偶")) {
                mIdImg.setImageResource(R.drawable.spouse);
            }else if (relation.equals("子女")) {
                mIdImg.setImageResource(R.drawable.children);
            }else if (relation.equals("爷爷")) {
                mIdImg.setImageResource(R.drawable.grandfather);
            }else if (relation.equals("奶奶")) {
                mIdImg.setImageResource(R.drawable.grandmother);
            }else if (relation.equals("外公")) {
                mIdImg.setImageResource(R.drawable.waigong);
            }else if (relation.equals("外婆")) {
                mIdImg.setImageResource(R.drawable.waipo);
            }else if (relation.equals("自己")) {
                mIdImg.setImageResource(R.drawable.myself2);
            }else if (relation.equals("自定义")) {
                mIdImg.setImageResource(R.drawable.myself);
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count needs MyAge and Mylife from the "自己" record, so nothing is done
                    // without one.
                    List<LifeBean> lifeMeBeanList = LifeBeanSqlUtil.getInstance().searchRelation("自己");
                    if(lifeMeBeanList.size() == 0){
                        Toast.makeText(LifeActivity.this,"您还没有添加【自己】的生命表",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Found by name, which add and edit keep unique.
                    LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(name);
                    String birthday = one.getBirthday();
                    int age = accountAge(birthday);
                    // The chosen person's lifespan minus their current age. For example, life
                    // "85岁" and age 60 give 25.
                    AccompanyAge = Integer.parseInt(one.life.substring(0,one.life.length()-1)) - age;
                    // If the person is older than the user, the text shows their remaining years.
                    // Otherwise it shows the user's remaining years, Mylife - MyAge; for example,
                    // 90 - 30 gives 60.
                    if(age> MyAge){
                        //大于自己的年龄
                        mIdTextAccompany.setText("你能陪伴【"+name+"】的日子："+AccompanyAge+"年");
                    }else{
                        mIdTextAccompany.setText("你能陪伴【"+name+"】的日子："+(Mylife-MyAge)+"年");
                    }
                    TargetNum = i;
                    // The rebuild moves the tick to this tile and redraws the green cells in the
                    // my-life grid using the new AccompanyAge.
                    onResume();
                }
            });

            return view;
        }
    }
    /**
     * Draws the ten relation tiles. A tile is greyed when no record has that relation and carries
     * the tick when it matches RelationName. Tapping a tile dispatches on how many records exist
     * for that relation.
     */
    private class RelationAdapter extends BaseAdapter {
        List<RelationBean> relationBeanList;
        public RelationAdapter(List<RelationBean> ageList){
            relationBeanList = ageList;
        }

        @Override
        public int getCount() {
            return relationBeanList.size();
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
        public View getView(final int i, View convertView, ViewGroup parent) {
            View view = View.inflate(LifeActivity.this,R.layout.item_relation,null);
            RelationBean relationBean = relationBeanList.get(i);
            TextView mIdRelation = (TextView)view.findViewById(R.id.id_relation);
            ImageView mIdImg = (ImageView)view.findViewById(R.id.id_img);
            ImageView mIdImgTarget = (ImageView)view.findViewById(R.id.id_img_target);
            final String relation = relationBean.getRelation();
            mIdRelation.setText(relation);

            if(LifeBeanSqlUtil.getInstance().searchOneRelation(relation)==null){
                // The filter belongs to the ImageView, so it still applies after the icon is set
                // below.
                mIdImg.setColorFilter(0xffDBDBDB);
            }

            if(RelationName.equals(relation)){
                mIdImgTarget.setImageResource(R.drawable.right);
            }else{
                mIdImgTarget.setImageResource(R.drawable.emty);
            }


            if (relation.equals("妈妈")) {
                mIdImg.setImageResource(R.drawable.mother);
            }else if (relation.equals("爸爸")) {
                mIdImg.setImageResource(R.drawable.father);
            }else if (relation.equals("配偶")) {
                mIdImg.setImageResource(R.drawable.spouse);
            }else if (relation.equals("子女")) {
                mIdImg.setImageResource(R.drawable.children);
            }else if (relation.equals("爷爷")) {
                mIdImg.setImageResource(R.drawable.grandfather);
            }else if (relation.equals("奶奶")) {
                mIdImg.setImageResource(R.drawable.grandmother);
            }else if (relation.equals("外公")) {
                mIdImg.setImageResource(R.drawable.waigong);
            }else if (relation.equals("外婆")) {
                mIdImg.setImageResource(R.drawable.waipo);
            }else if (relation.equals("自己")) {
                mIdImg.setImageResource(R.drawable.myself2);
            }else if (relation.equals("自定义")) {
                mIdImg.setImageResource(R.drawable.myself);
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No record leads to the add prompt, one record to showLifeBeanOne, and more
                    // than one to the selection menu.
                    List<LifeBean> searchList = LifeBeanSqlUtil.getInstance().searchRelation(relation);
                    if(searchList.size() == 0){
                        dialogAddLifeBean(relation);
                    }else if(searchList.size() == 1){
                        showLifeBeanOne(searchList,relation);
                    }else{
                        showLifeBeanMore(searchList,relation);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Opens a date picker starting on today. The chosen date is written into textView in a
     * zero-padded form that accountAge can read by position.
     */
    private void choseDay(final TextView textView) {
        // The Locale.CHINA default date-time format is what puts 年, 月 and 日 into the text that the
        // branches below look for.
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        // This same Calendar gives the picker its starting date and receives the chosen date.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        new DatePickerDialog(LifeActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only the date part of this text is used; the time of day is cut off below.
                String time = format.format(calendar.getTime());
                String padded = null;
                // The date text must start with the year, 年, month, 月, day and 日. The four
                // branches zero-pad a one-digit month or day so that accountAge can read fixed
                // positions 0–4, 5–7 and 8–10. For example 2020年3月5日 becomes 2020年03月05日,
                // 2020年3月15日 becomes 2020年03月15日, and 2020年12月5日 becomes 2020年12月05日. If none of
                // the four patterns match, padded stays null and that is what the field gets.
                String date = time.substring(0, 11);
                // Single characters at positions 6 to 10, used to find where 月 and 日 fall.
                String at6 = date.substring(6, 7);
                String at7 = date.substring(7, 8);
                String at8 = date.substring(8, 9);
                String at9 = date.substring(9, 10);
                String at10 = date.substring(10, 11);
                if (at6.equals("月") && at8.equals("日")) {
                    padded = date.substring(0, 5) + "0" + date.substring(5, 7)  + "0" + date.substring(7, 9);
                } else if (at6.equals("月") && at9.equals("日")) {
                    padded = date.substring(0, 5) + "0" + date.substring(5, 10);
                } else if (at7.equals("月") && at9.equals("日")) {
                    padded = date.substring(0, 8) + "0" + date.substring(8, 10);
                } else if (at7.equals("月") && at10.equals("日")) {
                    padded = date.substring(0, 11);
                }
                // The textView receives padded even when it is still null.
                textView.setText(padded);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Looks up the views and wires the clicks. The name label and the banner both go to this
     * activity's onClick, and the title bar's back button closes the screen.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdImg = (RoundedImageView) findViewById(R.id.id_img);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdPartImg = (RelativeLayout) findViewById(R.id.id_part_img);
        // The banner click leads to LifeModelActivity through onClick.
        mIdPartImg.setOnClickListener(this);

        mIdGridviewRelation = (GridView)findViewById(R.id.id_gridview_relation);

        mIdName = (TextView)findViewById(R.id.id_name);
        // The name label click opens editLifeBean through onClick.
        mIdName.setOnClickListener(LifeActivity.this);

        mIdTextRetire = (TextView)findViewById(R.id.id_text_retire);
        mIdGridview = (GridView)findViewById(R.id.id_gridview);
        mIdGridviewAccompany = (GridView)findViewById(R.id.id_gridview_accompany);
        mIdTextAccompany = (TextView)findViewById(R.id.id_text_accompany);
        mIdGridviewLife = (GridView)findViewById(R.id.id_gridview_life);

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
            }
        });

        mIdPartMylife = (LinearLayout)findViewById(R.id.id_part_mylife);
        mIdPartRelation = (LinearLayout)findViewById(R.id.id_part_relation);

    }

    //根据阳历出生日期算出年龄
    private int accountAge(String birthday) {
        // The first eight characters of this value are parsed as yyyyMMdd, so the call must return
        // text that starts with today's date in that form.
        String nowTime = TimeUtils.createID();
        nowTime = nowTime.substring(0,8);
        // Reads positions 0–4, 5–7 and 8–10 of a zero-padded birthday. For example, "1990年06月15日"
        // gives "19900615".
        String year = birthday.substring(0, 4);
        String month = birthday.substring(5, 7);
        String day = birthday.substring(8, 10);
        String birth = year + month + day;
        Date date1 = null;
        Date date2 = null;

        // One pattern parses both the birthday and today's date.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyyMMdd");
        try {
            date1 = myFmt2.parse(birth);
        } catch (ParseException e) {
            // A parse failure is only printed, and the date stays null.
            e.printStackTrace();
        }
        try {
            date2 = myFmt2.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // The difference of the years, less one while this year's birthday is still to come.
        // For example, born 1990-06-15, the age is 35 from 2025-06-15 and 34 on the day before.
        int age = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        cal1.add(Calendar.YEAR, age);
        // If adding age years to the birth date passes today, the birthday has not yet come this
        // year, so the age is one less.
        return cal1.after(cal2) ? age - 1 : age;
    }

    /**
     * Opens the dialog for adding a new person with the given relation filled in. On save it
     * stores the record, makes that person the one shown, marks their relation tile and rebuilds
     * the screen.
     */
    private void AddLife(final String relation) {
        final String group = relation;
        YYSDK.getInstance().showDefine(LifeActivity.this, true, true, R.layout.dialog_life, new OnViewBack() {
            @Override
            public void result(final XDialog dialog, View dialogView) {
                final TextView mIdBirthday = (TextView) dialogView.findViewById(R.id.id_birthday);
                final TextView mIdRetire = (TextView) dialogView.findViewById(R.id.id_retire);
                final TextView mIdAge = (TextView) dialogView.findViewById(R.id.id_age);
                final EditText mIdName = (EditText) dialogView.findViewById(R.id.id_name);
                final EditText mIdRelation = (EditText) dialogView.findViewById(R.id.id_relation);
                ImageView mIdChoseBirthday = (ImageView) dialogView.findViewById(R.id.id_chose_birthday);
                ImageView mIdChoseRetire = (ImageView) dialogView.findViewById(R.id.id_chose_retire);
                ImageView mIdChoseAge = (ImageView) dialogView.findViewById(R.id.id_chose_age);
                Button mIdSave = (Button) dialogView.findViewById(R.id.id_save);

                // Only "自定义" lets the user type a relation; every other relation stays fixed to
                // the tile that was tapped.
                mIdRelation.setText(group);
                if(group.equals("自定义")){
                    mIdRelation.setEnabled(true);
                }else{
                    mIdRelation.setEnabled(false);
                }
                mIdChoseBirthday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choseDay(mIdBirthday);
                    }
                });

                mIdChoseRetire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retirement choices run from 50 to 70 and are stored with the "岁" suffix.
                        String[] strings = {"50","51","52","53","54","55","56","57","58","59","60",
                                "61","62","63","64","65","66","67","68","69","70"};
                        YYSDK.getInstance().showBottomListMenu(LifeActivity.this, "选择退休年龄", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mIdRetire.setText(text+"岁");
                            }
                        });
                    }
                });

                mIdChoseAge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lifespan choices run from 100 down to 80 and are stored as, for example,
                        // "85岁".
                        String[] strings = {"100","99","98","97","96","95","94","93","92","91",
                        "90","89","88","87","86","85","84","83","82","81","80"};
                        YYSDK.getInstance().showBottomListMenu(LifeActivity.this, "选择期望寿命", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mIdAge.setText(text+"岁");
                            }
                        });
                    }
                });

                mIdSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = mIdName.getText().toString();
                        String relation = mIdRelation.getText().toString();
                        String birthday = mIdBirthday.getText().toString();
                        String retire = mIdRetire.getText().toString();
                        String age = mIdAge.getText().toString();
                        // The checks run in order and stop at the first failure: the name must not
                        // be empty and must not be used by any record, and the relation, birthday
                        // and lifespan must all be chosen.
                        if(name.equals("")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入名字");
                            return;
                        }
                        // Adding accepts no name match at all, unlike editing, which lets a record
                        // keep its own name.
                        LifeBean one = LifeBeanSqlUtil.getInstance().searchOne(name);
                        if(one != null){
                            YYSDK.toast(YYSDK.YToastEnum.err,"该数据已存在，请清新输入姓名");
                            return;
                        }
                        if(relation.equals("")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入关系");
                            return;
                        }
                        if(birthday.equals("选择出生日期")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择出生日期");
                            return;
                        }
                        if(age.equals("选择期望寿命")){
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择寿命");
                            return;
                        }
                        // An unchosen retirement age defaults to "65岁", which parses to 65 below.
                        if(retire.equals("选择退休年龄")){
                            retire = "65岁";
                        }
                        // A "自定义" record keeps "自定义" as its relation, which the tiles and icons
                        // match, and stores the typed text in the next argument as myRelation.
                        if(group.equals("自定义")){
                            LifeBean lifeBean = new LifeBean(null,name, "自定义", relation, birthday, retire, age);
                            LifeBeanSqlUtil.getInstance().add(lifeBean);
                        }else{
                            LifeBean lifeBean = new LifeBean(null,name, relation, null, birthday, retire, age);
                            LifeBeanSqlUtil.getInstance().add(lifeBean);
                        }

                        // The new person becomes the one shown, and RelationName gives their
                        // relation tile the tick on the rebuild.
                        showName = name;
                        RetireAge = Integer.parseInt(retire.substring(0,retire.length()-1));
                        RelationName = group;
                        dialog.dismiss();
                        onResume();
                    }
                });
            }
        });
    }
}
