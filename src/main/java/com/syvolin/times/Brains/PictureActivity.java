package com.syvolin.times.Brains;

/**
 * 空间折叠: one question of the list, shown as LineActivity shows its questions.
 */
public class PictureActivity extends LineActivity {
}
