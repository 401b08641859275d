/*
 * The main screen: a BottomNavigationView swaps fragments inside one FrameLayout. setMenu creates
 * the fragment instances once. The navigation listener then replaces the container with the
 * instance that matches the selected menu id. Selecting the develop item at the end of setMenu
 * goes through that same listener, which is how the first fragment appears.
 */
package com.syvolin.times.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.syvolin.times.R;
import com.syvolin.times.TimesFragment.DevelopFragment;
import com.syvolin.times.TimesFragment.FourFragment;
import com.syvolin.times.TimesFragment.NewTimeFragment;
import com.syvolin.times.TimesFragment.PlanFragment;
import com.syvolin.times.TimesFragment.TimeFragment;

public class HomeActivity extends AppCompatActivity {

    private FrameLayout mIdMainFramelayout;
    private BottomNavigationView mNavigation;
    private DevelopFragment developFragment;
    private FourFragment fourFragment;
    private PlanFragment planFragment;
    private TimeFragment timeFragment;
    private NewTimeFragment newtimeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        setMenu();
    }

    private void setMenu() {
        // Each fragment is built once with this activity and reused, so switching tabs keeps the
        // same instance rather than creating a new one.
        newtimeFragment = new NewTimeFragment(HomeActivity.this);
        timeFragment = new TimeFragment(HomeActivity.this);
        planFragment = new PlanFragment(HomeActivity.this);
        fourFragment=new FourFragment(HomeActivity.this);
        developFragment=new DevelopFragment(HomeActivity.this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_time:
                        // commitAllowingStateLoss lets the swap be committed even after the
                        // activity's state has been saved; the transaction may then be lost if
                        // that state is restored.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,newtimeFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_plan:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,planFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_develop:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,developFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_four:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,fourFragment).commitAllowingStateLoss();
                        break;
                    default:
                        break;

                }
                // Returning true makes the view mark the tapped item as selected, even for ids the
                // switch ignores.
                return true;
            }
        });
        // This runs after the listener is set, so it triggers the listener and shows the develop
        // fragment on launch.
        mNavigation.setSelectedItemId(R.id.id_develop);
    }

    private void initView() {
        mIdMainFramelayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
    }
}
