/*
 * Shows the saved records of one tomato-timer project, whose title arrives as the "title" intent
 * extra and serves as the key for every query. onResume fetches the project's TomatoDetailBean
 * rows, reverses them and hands them to MyAdapter. Each edit, delete or clear goes through
 * TomatoDetailBeanSqlUtil or TomatoBeanSqlUtil, then either calls onResume again to rebuild the
 * list or finishes the activity. Title is shared state: onCreate sets it before the first
 * onResume, and the dialog callbacks read it later.
 */
package com.syvolin.times.Time;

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

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.TomatoBeanSqlUtil;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBean;
import com.syvolin.times.TimesBean.Sql.TomatoDetailBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

/**
 * 番茄钟项目详情
 */
public class TomatoItemActivity extends AppCompatActivity {
    /**
     * Both views are bound in initView; onResume and every row callback rely on them being set.
     */
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * Project title from the intent; it is the key for searchList, the title of every rewritten
     * row and the key for the clear-all delete.
     */
    private String Title;
    private String Time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Hides the navigation bar in immersive mode, so it stays hidden until the user swipes in
        // from the screen edge.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);
        setContentView(R.layout.activity_tomatoitem);
        // initView must run before setTitle below, because it is what binds mIdTitleBar.
        initView();
        Title = getIntent().getStringExtra("title");
        Time = getIntent().getStringExtra("time");
        mIdTitleBar.setTitle(Title);

    }

    @Override
    protected void onResume() {
        super.onResume();

        //创建一个列表List<TomatoDetailBean>
        List<TomatoDetailBean> tomatoDetailBeanList = TomatoDetailBeanSqlUtil.getInstance().searchList(Title);
        // On an empty result the toast is shown and the rows of a record deleted last go with the
        // adapter.
        if (tomatoDetailBeanList.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "您当前项目还没有记录哦！");
            mIdListview.setAdapter(null);
        } else {
            // Reverses the order searchList returns, so the row it gives last is shown at the top.
            Collections.reverse(tomatoDetailBeanList);
            MyAdapter adapter = new MyAdapter(tomatoDetailBeanList);
            mIdListview.setAdapter(adapter);
        }


    }


    /**
     * Holds the list it was given without copying or changing it; each reload builds a new adapter
     * instead of updating this one.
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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh view is inflated for every position and the recycled view is never reused,
            // so each row's listeners capture that row's own bean, time and detail.
            View itemView = View.inflate(TomatoItemActivity.this, R.layout.item_tomatoitem, null);
            final TomatoDetailBean tomatoDetailBean = tomatoDetailBeanList.get(i);
            final TextView mIdTime = (TextView) itemView.findViewById(R.id.id_time);
            final TextView mIdDetail = (TextView) itemView.findViewById(R.id.id_detail);
            ImageView mIdDel = (ImageView) itemView.findViewById(R.id.id_del);
            final String Time = tomatoDetailBean.getTime();
            final String Detail = tomatoDetailBean.getDetail();
            // The stored time is read as yyyyMMddHHmmss and needs at least 14 characters:
            // "20240601083015" is shown as 2024年06月01日08时30分15秒.
            mIdTime.setText(Time.substring(0, 4) + "年" + Time.substring(4, 6) + "月" + Time.substring(6, 8) + "日" + Time.substring(8, 10) + "时" + Time.substring(10, 12) + "分" + Time.substring(12, 14) + "秒");
            if (TextUtils.isEmpty(Detail)) {
                mIdDetail.setText("没有添加记录。是否要添加？");
            } else {
                mIdDetail.setText(Detail);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the record dialog with the row's current detail filled in, so the user
                    // edits rather than retypes it.
                    YYSDK.getInstance().showDefine(TomatoItemActivity.this, true, true, R.layout.dialog_done, new OnViewBack() {
                        @Override
                        public void result(final XDialog xDialog, View view) {
                            final EditText mIdDetail = (EditText) view.findViewById(R.id.id_detail);
                            TextView mIdDone = (TextView) view.findViewById(R.id.id_done);
                            TextView mIdJump = (TextView) view.findViewById(R.id.id_jump);
                            mIdJump.setVisibility(View.GONE);
                            mIdDetail.setText(Detail);
                            mIdDone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String detail = mIdDetail.getText().toString();
                                    // Empty text is refused with a toast and the dialog stays
                                    // open, so nothing is written.
                                    if (TextUtils.isEmpty(detail)) {
                                        YYSDK.toast(YYSDK.YToastEnum.warn, "请输入您要记录的内容");
                                    } else {
                                        // The new bean keeps this row's id, time and the project
                                        // title and carries only the new detail; after add, the
                                        // dialog closes and onResume is called directly to reload
                                        // the list from the database.
                                        TomatoDetailBean newTomatoDetailBean = new TomatoDetailBean(tomatoDetailBean.getId(), Time, Title, detail);
                                        TomatoDetailBeanSqlUtil.getInstance().add(newTomatoDetailBean);
                                        xDialog.dismiss();
                                        onResume();
                                    }


                                }
                            });
                            mIdJump.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    TomatoDetailBean newTomatoDetailBean = new TomatoDetailBean(tomatoDetailBean.getId(), Time, Title, Detail);
                                    TomatoDetailBeanSqlUtil.getInstance().add(newTomatoDetailBean);
                                    xDialog.dismiss();
                                    onResume();
                                }
                            });
                        }
                    });
                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first; cancelling does nothing and leaves the row in
                    // place.
                    YYSDK.getInstance().showSure(TomatoItemActivity.this, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletion is keyed by this entry's time string, not by its id. The
                            // list is then reloaded.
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
            return itemView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        // Back closes the screen, the title does nothing, and the menu clears the whole project.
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
                // Clearing needs confirmation, then removes the project row keyed by Title and
                // every detail row of that project one at a time by its time, and closes the
                // screen since there is nothing left to list.
                YYSDK.getInstance().showSure(TomatoItemActivity.this, "确定要清空记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        TomatoBeanSqlUtil.getInstance().delByID(Title);
                        List<TomatoDetailBean> tomatoDetailBeanList = TomatoDetailBeanSqlUtil.getInstance().searchList(Title);
                        for (TomatoDetailBean tx : tomatoDetailBeanList) {
                            String time = tx.getTime();
                            TomatoDetailBeanSqlUtil.getInstance().delByID(time);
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

}
