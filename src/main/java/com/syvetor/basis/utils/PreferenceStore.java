/*
 * Keeps long values in "<package>_preferences", the file PreferenceHelper also uses. putLong
 * gathers changes in one editor made on first use. save() applies them in the background and drops
 * the editor, so the next put starts a fresh one. Until save(), getLong still returns the stored
 * value, and save() with nothing pending does nothing.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences; puts are written on save().
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so only one instance is built, from the first caller's application context.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putLong(key, value);
    }

    public void save() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
