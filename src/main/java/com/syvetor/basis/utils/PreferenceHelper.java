/*
 * Wraps the private file "<package>_preferences", the same file PreferenceStore opens, in one
 * lazily made instance. Getters read the SharedPreferences directly, so a put is not visible to
 * them until apply() or commit() saves it. All put methods feed one shared editor that is kept
 * after saving, so pending changes from every caller are saved together by whichever caller saves
 * next.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's SharedPreferences wrapper, one per process: reads straight from the file, writes through one editor that
 * apply() or commit() saves.
 */
public class PreferenceHelper {
    private static volatile PreferenceHelper instance;
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking: the volatile field lets the unlocked first check skip the
            // lock once the instance exists. The second check inside the lock stops two threads
            // that both saw null from each building one.
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used, reduced to its application context
                    // so no activity is held; contexts passed later are ignored.
                    instance = new PreferenceHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static PreferenceHelper getDefault(Context context) {
        return getInstance(context);
    }

    /**
     * Synchronized so that two threads asking at once get the same editor, instead of each making
     * one and one thread's puts being saved only through the other's editor.
     */
    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    public int getInt(String key, int defValue) { return preferences.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return preferences.getLong(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    public float getFloat(String key, float defValue) { return preferences.getFloat(key, defValue); }
    public Set<String> getStringSet(String key, Set<String> defValue) { return preferences.getStringSet(key, defValue); }
    public boolean contains(String key) { return preferences.contains(key); }

    public PreferenceHelper putString(String key, String value) { editor().putString(key, value); return this; }
    public PreferenceHelper putInt(String key, int value) { editor().putInt(key, value); return this; }
    public PreferenceHelper putLong(String key, long value) { editor().putLong(key, value); return this; }
    public PreferenceHelper putBoolean(String key, boolean value) { editor().putBoolean(key, value); return this; }
    public PreferenceHelper putFloat(String key, float value) { editor().putFloat(key, value); return this; }
    public PreferenceHelper putStringSet(String key, Set<String> value) { editor().putStringSet(key, value); return this; }
    public PreferenceHelper remove(String key) { editor().remove(key); return this; }

    /**
     * apply() writes to disk in the background and returns at once; commit() writes before
     * returning and its boolean tells whether the write succeeded.
     */
    public void apply() { editor().apply(); }
    public boolean commit() { return editor().commit(); }
}
