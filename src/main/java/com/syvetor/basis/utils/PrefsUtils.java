package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences file, edited and then saved. */
public class PrefsUtils {
    private static PrefsUtils instance;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsUtils(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsUtils(context.getApplicationContext());
        }
        return instance;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void save() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
