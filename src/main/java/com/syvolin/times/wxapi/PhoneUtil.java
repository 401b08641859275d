/*
 * Returns the platform's ANDROID_ID when it is non-empty. Otherwise it falls back to a random UUID
 * kept in the private "PhoneUtil" preferences, so the fallback id stays the same across calls.
 */
package com.syvolin.times.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class PhoneUtil {

    /** The device id that the platform gives, or else one made once and stored. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("PhoneUtil", Context.MODE_PRIVATE);
        id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so a later call reads the same id back.
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }
}
