/*
 * Shows the records of one project whose title arrives as an intent extra, and lets the user edit
 * or delete each record or delete the whole project from the title bar menu. onResume loads the
 * records through TomatoDetailBeanSqlUtil by that title and binds them to a new MyAdapter. Every
 * write made from a row's dialogs calls onResume again, so the list is rebuilt from the database.
 * The title is the project's key in both stores, while each record is deleted by its time string.
 */
package com.syvolin.times.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.TimesBean.Sql.TomatoBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBean;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class TomatoItemActivity extends AppCompatActivity {


    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * Project title from the "title" extra; besides being shown in the title bar, it is the key
     * for the project deletion, the record query in onResume and the records rewritten from the
     * edit dialog.
     */
    private String Title;
    private String Time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Hides the navigation bar; SYSTEM_UI_FLAG_IMMERSIVE keeps it hidden while the user
        // interacts instead of bringing it back on the first touch.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);
        setContentView(R.layout.activity_tomatoitem);
        // Must run before the title bar is used below, since it fills the view fields through
        // findViewById.
        initView();

       Title = getIntent().getStringExtra("title");
       Time = getIntent().getStringExtra("time");

        mIdTitleBar.setTitle(Title);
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
                // Asks for confirmation first; only onConfirm changes data, and cancelling leaves
                // everything as it was.
                YYSDK.getInstance().showSure(TomatoItemActivity.this, "确定要删除这个项目吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Removes the project row by title, then looks up its records by the same
                        // title and deletes each one by its time string before closing the screen.
                        TomatoBeanSqlUtil.getInstance().delByID(Title);
                        List<TomatoDetailBean> all = TomatoDetailBeanSqlUtil.getInstance().searchList(Title);
                        for (TomatoDetailBean tomatoDetailBean:all) {
                            String id = tomatoDetailBean.getTime();
                            TomatoDetailBeanSqlUtil.getInstance().delByID(id);
                        }
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen and is also called directly after each edit or
        // delete, so the list always reflects the database rather than an adapter's old list.
        List<TomatoDetailBean> tomatoBeanList = TomatoDetailBeanSqlUtil.getInstance().searchList(Title);
        // With no records a toast is shown and the rows of a record deleted last go with the
        // adapter.
        if (tomatoBeanList.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn,"您当前项目还没有记录哦！");
            mIdListview.setAdapter(null);
        } else {
            // Reverses the query result in place, so rows appear in the opposite order to the one
            // searchList returns; records r1, r2, r3 are listed as r3, r2, r1.
            Collections.reverse(tomatoBeanList);
            MyAdapter myAdapter = new MyAdapter(tomatoBeanList);
            mIdListview.setAdapter(myAdapter);
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }

    /**
     * Keeps the list passed in by onResume as it is; a new adapter is made on every reload instead
     * of changing this one.
     */
    private class MyAdapter extends BaseAdapter {
        List<TomatoDetailBean> tomatoDetailBeanList;

        public MyAdapter(List<TomatoDetailBean> tomatoDetailBeanList) {
            this.tomatoDetailBeanList = tomatoDetailBeanList;
        }

        @Override
        public int getCount() {
            return tomatoDetailBeanList.size();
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
            // Inflates a new row on each call, so every redraw of a row runs the random picture
            // pick again and a row's picture may change when it scrolls back into view.
            View v = View.inflate(TomatoItemActivity.this,R.layout.item_tomatoitem,null);
            final TomatoDetailBean tomatoDetailBean = tomatoDetailBeanList.get(position);
            TextView idTime = (TextView) v.findViewById(R.id.id_time);
            final TextView idDetail = (TextView) v.findViewById(R.id.id_detail);
            ImageView idDel = (ImageView) v.findViewById(R.id.id_del);
            ImageView idImg = (ImageView) v.findViewById(R.id.id_img);

            // Math.random() lies in [0, 1), so times 10 plus 1 lies in [1, 11) and the cast
            // truncates to 1 through 10, so exactly one branch below runs; for example 0.37 gives
            // 4.7, then 4, and bgp4.
            int pic = (int) (Math.random() * 10 + 1);
            if(pic == 1){
                idImg.setImageResource(R.drawable.bgp1);
            } else if(pic == 2){
                idImg.setImageResource(R.drawable.bgp2);
            } else if(pic == 3){
                idImg.setImageResource(R.drawable.bgp3);
            } else if(pic == 4){
                idImg.setImageResource(R.drawable.bgp4);
            } else if(pic == 5){
                idImg.setImageResource(R.drawable.bgp5);
            } else if(pic == 6){
                idImg.setImageResource(R.drawable.bgp6);
            } else if(pic == 7){
                idImg.setImageResource(R.drawable.bgp7);
            } else if(pic == 8){
                idImg.setImageResource(R.drawable.bgp8);
            } else if(pic == 9){
                idImg.setImageResource(R.drawable.bgp9);
            } else if(pic == 10){
                idImg.setImageResource(R.drawable.bgp10);
            }

            final String Time = tomatoDetailBean.getTime();
            final String Detail = tomatoDetailBean.getDetail();
            // Splits the first 14 characters of the time into pieces of 4, 2, 2, 2, 2 and 2
            // characters, each followed by the Chinese unit for year, month, day, hour, minute and
            // second; a time shorter than 14 characters makes substring throw
            // StringIndexOutOfBoundsException.
            String s = Time.substring(0,4)+"年"+Time.substring(4,6)+"月"+Time.substring(6,8)+"日"+Time.substring(8,10)+"时"+Time.substring(10,12)+"分"+Time.substring(12,14)+"秒";
            idTime.setText(s);

            // An empty or null detail shows a prompt text instead, while the edit dialog below is
            // still seeded with the stored detail.
            if(TextUtils.isEmpty(Detail)){
                idDetail.setText("没有添加记录。是否要添加？");
            } else {
                idDetail.setText(Detail);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit dialog from R.layout.dialog_done; its EditText and buttons
                    // are wired in result, once the dialog's view exists.
                    YYSDK.getInstance().showDefine(TomatoItemActivity.this, true, true, R.layout.dialog_done, new OnViewBack() {
                        @Override
                        public void result(final XDialog dialog, View view) {
                            final EditText detail = (EditText) view.findViewById(R.id.id_detail);
                            TextView done = (TextView) view.findViewById(R.id.id_done);
                            TextView jump = (TextView) view.findViewById(R.id.id_jump);
                            detail.setText(Detail);
                            done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String completeDetail = detail.getText().toString();
                                    // Blank input only warns and leaves the dialog open, so this
                                    // button never saves an empty detail.
                                    if(TextUtils.isEmpty(completeDetail)){
                                        YYSDK.toast(YYSDK.YToastEnum.warn,"请输入您要记录的内容");
                                    } else {
                                        // Rebuilds the record with its existing id and time, the
                                        // project title and the new text, hands it to add, then
                                        // closes the dialog and reloads the list through onResume.
                                        TomatoDetailBean newTomatoDetailBean = new TomatoDetailBean(tomatoDetailBean.getId(),Time,Title,completeDetail);
                                        TomatoDetailBeanSqlUtil.getInstance().add(newTomatoDetailBean);
                                        dialog.dismiss();
                                        onResume();
                                    }

                                }
                            });
                            jump.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Skips editing: the record is written back with its current
                                    // detail unchanged, then the dialog closes and the list
                                    // reloads.
                                    TomatoDetailBean newTomatoDetailBean = new TomatoDetailBean(tomatoDetailBean.getId(),Time,Title,Detail);
                                    TomatoDetailBeanSqlUtil.getInstance().add(newTomatoDetailBean);
                                    dialog.dismiss();
                                    onResume();
                                }
                            });

                        }
                    });
                }
            });

            idDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(TomatoItemActivity.this, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletes the record by its time string, the same key used when the
                            // whole project is deleted, then reloads the list.
                            TomatoDetailBeanSqlUtil.getInstance().delByID(Time);
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return v;
        }
    }
}
