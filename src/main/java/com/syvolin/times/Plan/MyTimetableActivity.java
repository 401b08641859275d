package com.syvolin.times.Plan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syvolin.times.R;

public class MyTimetableActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires this call; skipping it throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyplan);
    }
}
