/*
 * onCreateView routes four buttons to onClick and keeps the template list view. onStart rebuilds
 * that list each time the fragment starts, so templates added elsewhere appear when the user
 * returns. The list shows the distinct day values of all DayPlanBean rows in first-seen order, and
 * tapping one, or naming a new one in the dialog, opens MyModelActivity with that name as the
 * "day" extra.
 */
package com.syvolin.times.TimesFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.times.Activity.PlanActivity;
import com.syvolin.times.Plan.HistoryPlanActivity;
import com.syvolin.times.Plan.MyModelActivity;
import com.syvolin.times.Plan.MyTimetableActivity;
import com.syvolin.times.R;
import com.syvolin.times.TimesBean.Sql.DayPlanBean;
import com.syvolin.times.TimesBean.Sql.DayPlanBeanSqlUtil;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan tab: opens the plans, the month plans and the timetable, and lists the day templates
 * (the day names of the day plans), each opening its template; a new template is named here.
 */
public class PlanFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by the one-argument constructor or by onAttach, whichever runs.
     */
    private Context mContext;
    private ListView mIdListviewModel;

    public PlanFragment() {
    }

    public PlanFragment(Context mContext) {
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
        View view = inflater.inflate(R.layout.fragment_plan, null);
        view.findViewById(R.id.id_plans).setOnClickListener(this);
        view.findViewById(R.id.id_month).setOnClickListener(this);
        view.findViewById(R.id.id_timetable).setOnClickListener(this);
        view.findViewById(R.id.id_add_model).setOnClickListener(this);
        mIdListviewModel = view.findViewById(R.id.id_listview_model);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Final so the click lambda can read it; adapter positions line up with the indexes in
        // days.
        final List<String> days = new ArrayList<>();
        for (DayPlanBean bean : DayPlanBeanSqlUtil.getInstance().searchAll()) {
            // contains keeps only the first occurrence of each day: rows with days A, B, A give
            // [A, B].
            if (!days.contains(bean.getDay())) {
                days.add(bean.getDay());
            }
        }
        // A new plain text adapter on each start, one line per day name.
        mIdListviewModel.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, days));
        mIdListviewModel.setOnItemClickListener((parent, v, position, id) -> openModel(days.get(position)));
    }

    /**
     * Only the name is passed in the "day" extra; nothing is saved here, so a new template exists
     * only if the opened screen stores it.
     */
    private void openModel(String day) {
        Intent intent = new Intent(mContext, MyModelActivity.class);
        intent.putExtra("day", day);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_plans:
                startActivity(new Intent(mContext, PlanActivity.class));
                break;
            case R.id.id_month:
                startActivity(new Intent(mContext, HistoryPlanActivity.class));
                break;
            case R.id.id_timetable:
                startActivity(new Intent(mContext, MyTimetableActivity.class));
                break;
            case R.id.id_add_model:
                // Asks for a name for a new template in the shared dialog_model layout.
                YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_model, new OnViewBack() {
                    @Override
                    public void result(final XDialog xDialog, View view) {
                        final EditText mIdName = view.findViewById(R.id.id_name);
                        TextView mIdDone = view.findViewById(R.id.id_done);
                        mIdDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String name = mIdName.getText().toString().trim();
                                // A name that is empty after trimming is refused with a warning
                                // and the dialog stays open.
                                if (TextUtils.isEmpty(name)) {
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入模板名称！");
                                    return;
                                }
                                // Dismisses before opening the template; an existing day name
                                // opens that template rather than making a second one.
                                xDialog.dismiss();
                                openModel(name);
                            }
                        });
                    }
                });
                break;
        }
    }
}
