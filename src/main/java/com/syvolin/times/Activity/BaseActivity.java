package com.syvolin.times.Activity;

import android.support.v7.app.AppCompatActivity;

/** The common base of the app's plain screens. */
public class BaseActivity extends AppCompatActivity {
}
