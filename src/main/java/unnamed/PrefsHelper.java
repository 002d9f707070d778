/*
 * Wraps one private SharedPreferences file, chosen by name in the constructor, behind typed
 * getters and setters. Each getter returns a fixed default (false, 0 or the empty string) when the
 * key is missing, and getBooleanOrDefault lets the caller choose that default instead. Each put or
 * remove opens its own editor and calls commit, so every call is a separate synchronous write of
 * one key. Several calls are not applied together as one unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

public class PrefsHelper {

    /**
     * Set once in the constructor and shared by all methods, so helpers built with the same name
     * read and write the same stored values.
     */
    private SharedPreferences prefs;

    public PrefsHelper(Context c, String prefsName) {
        // MODE_PRIVATE is a static constant read through the instance, and it limits the file to
        // this app.
        prefs = c.getSharedPreferences(prefsName, c.MODE_PRIVATE);
    }

    /**
     * This is the only way to tell a missing key from one stored with the default value; for
     * example, getInt returns 0 in both cases.
     */
    public boolean hasKey(String key) {
        long nanoTime = System.currentTimeMillis();
        boolean hasKey = prefs.contains(key);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasKey;
    }

    public boolean getBoolean(String key) {
        long nanoTime = System.currentTimeMillis();
        // As with any SharedPreferences getter, a key stored under a different type throws
        // ClassCastException instead of returning the default.
        boolean key2 = prefs.getBoolean(key, false);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        long nanoTime = System.currentTimeMillis();
        // Unlike getBoolean, the caller chooses the value returned for a missing key.
        boolean key2 = prefs.getBoolean(key, defValue);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public float getFloat(String key) {
        long nanoTime = System.currentTimeMillis();
        // The literal 0 widens to 0.0f as the default.
        float key2 = prefs.getFloat(key, 0);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public int getInt(String key) {
        long nanoTime = System.currentTimeMillis();
        int key2 = prefs.getInt(key, 0);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public long getLong(String key) {
        long nanoTime = System.currentTimeMillis();
        // The literal 0 widens to 0L as the default.
        long key2 = prefs.getLong(key, 0);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public String getString(String key) {
        long nanoTime = System.currentTimeMillis();
        // Returns the empty string rather than null for a missing key, so a stored empty string
        // looks the same.
        String key2 = prefs.getString(key, "");
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key2;
    }

    public void putBoolean(String key, boolean value) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit writes to disk on the calling thread and returns whether it succeeded, and that
        // result is dropped here.
        edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // The same synchronous commit, with its result ignored, happens in every put method.
        edit.putFloat(key, value);
        edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Only this one key changes; any other pending edits are not batched with it.
        edit.putInt(key, value);
        edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // A long keeps its full 64-bit value.
        edit.putLong(key, value);
        edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String key, String value) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // In SharedPreferences, a null value removes the key, so a later getString returns the
        // empty string.
        edit.putString(key, value);
        edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long nanoTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // Only remove passes commit's result back; it is true when the write succeeds, even if the
        // key was not present.
        boolean rs = edit.commit();
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650687L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }


}
