package com.syvolin.times.TimesFragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.TodoBean;
import com.syvolin.times.TimesBean.Sql.TodoBeanSqlUtil;
import com.syvolin.times.Util.DataUtil;
import com.syvolin.times.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The fourth tab: the four quadrants of a time planner, each listing its todos. A header adds a
 * todo to its quadrant, a tap marks one done or not, and the delete button removes one.
 */
public class FourFragment extends Fragment {
    private static final String[] TYPES = {"重要且紧急", "重要不紧急", "紧急不重要", "不重要不紧急"};
    private static final int[] ADDS = {R.id.id_add1, R.id.id_add2, R.id.id_add3, R.id.id_add4};
    private static final int[] LISTS = {R.id.id_listview1, R.id.id_listview2, R.id.id_listview3, R.id.id_listview4};

    private Context mContext;
    /**
     * Filled in onCreateView and read in onStart, so onStart relies on the view having been
     * created.
     */
    private final ListView[] mListviews = new ListView[4];

    public FourFragment() {
    }

    public FourFragment(Context mContext) {
        this.mContext = mContext;
    }

    /** Also sets mContext for an instance the system makes with the no-argument constructor. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, null);
        for (int i = 0; i < 4; i++) {
            // Copied into a final local so each button's listener keeps its own quadrant name
            // rather than the loop index.
            final String type = TYPES[i];
            mListviews[i] = view.findViewById(LISTS[i]);
            view.findViewById(ADDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addTodo(type);
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DataUtil.showList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<TodoBean> list = TodoBeanSqlUtil.getInstance().searchList(TYPES[i]);
            DataUtil.showList.addAll(list);
            // Each reload builds a new adapter over the freshly queried list rather than notifying
            // the old one.
            mListviews[i].setAdapter(new TodoAdapter(list));
        }
    }

    private void addTodo(final String type) {
        // Shows the dialog_model layout as a custom dialog; the callback receives the dialog and
        // its inflated view to wire the input and confirm button.
        YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_model, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                final EditText mIdName = view.findViewById(R.id.id_name);
                TextView mIdDone = view.findViewById(R.id.id_done);
                mIdName.setHint(type + "：待办事项");
                mIdDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = mIdName.getText().toString().trim();
                        // Input that is empty or only whitespace trims to empty and is rejected
                        // with a warning, and the dialog stays open.
                        if (TextUtils.isEmpty(text)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入待办事项！");
                            return;
                        }
                        TodoBeanSqlUtil.getInstance().add(new TodoBean(null, TimeUtils.createID(), type, text, false));
                        xDialog.dismiss();
                        // onStart is called directly as the refresh routine for all four lists.
                        onStart();
                    }
                });
            }
        });
    }

    private class TodoAdapter extends BaseAdapter {
        List<TodoBean> todoBeanList;

        TodoAdapter(List<TodoBean> todoBeanList) {
            this.todoBeanList = todoBeanList;
        }

        @Override
        public int getCount() {
            return todoBeanList.size();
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
            // A new row view is inflated on every call and the recycled view is ignored, so no
            // strike-through set on an earlier row carries over.
            View v = View.inflate(mContext, R.layout.item_todo, null);
            final TodoBean bean = todoBeanList.get(i);
            TextView mIdText = v.findViewById(R.id.id_text);
            mIdText.setText(bean.getText());
            if (bean.getDone()) {
                // setFlags replaces the paint's flags with strike-through alone, drawing a line
                // through the text of a done item.
                mIdText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips done on the same bean, saves it through add and reloads, so the row is
                    // redrawn with or without the strike-through.
                    bean.setDone(!bean.getDone());
                    TodoBeanSqlUtil.getInstance().add(bean);
                    onStart();
                }
            });
            v.findViewById(R.id.id_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(mContext, "", "确定要删除这条待办吗？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletes by the bean's time string, which is what delByID matches on,
                            // then reloads the lists.
                            TodoBeanSqlUtil.getInstance().delByID(bean.getTime());
                            onStart();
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
