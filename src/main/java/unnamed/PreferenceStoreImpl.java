/*
 * Process-wide singleton that keeps a string set, a token and a formatted timestamp in preferences
 * through PreferenceHelper, plus boolean flags held only in memory. Keys come from StringDecoder
 * on each call. contains2, remove, getToken and clear go through PreferenceHelper.getInstance,
 * while removeAll and addAll use getDefault, so which store each method reads depends on those
 * helpers.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.basis.utils.TimeHelper;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceStoreImpl implements UserStorage {
    /**
     * In memory only: values put by setEnabled are lost when the process ends and are never
     * written to preferences.
     */
    private Map<String, Boolean> cache = new HashMap();

    private boolean getBooleanOr(String str, boolean z) {
        // 检查缓存中是否存在该键
        if (!cache.containsKey(str)) {
            return z;
        }
        // 获取缓存中的布尔值
        Boolean bool = cache.get(str);
        // 如果布尔值为空，则返回默认值
        return bool == null ? z : bool;
    }

    /**
     * The nested Holder class is initialized on the first call, which creates the single instance
     * lazily under the JVM's class-initialization locking.
     */
    public static PreferenceStoreImpl getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean contains2(String str) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppContext.getContext());
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefs.getStringSet(decode, new HashSet()).contains(str);
    }

    @Override
    public int removeAll(Set<String> set) {
        PreferenceHelper prefs = PreferenceHelper.getDefault(AppContext.getContext());
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        Set<String> stored = prefs.getStringSet(decode, new HashSet());
        // Removes every stored value from the caller's own set and returns how many values remain.
        // For example, {a,b,c} with stored {b} leaves {a,c} and returns 2. A null set returns 0.
        if (set != null) {
            set.removeAll(stored);
            return set.size();
        }
        return 0;
    }

    @Override
    public void addAll(Set<String> set) {
        // A null set is ignored; otherwise the stored set is replaced by this one, not merged with
        // it.
        if (set == null) {
            return;
        }
        PreferenceHelper prefs = PreferenceHelper.getDefault(AppContext.getContext());
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        prefs.putStringSet(decode, set);
        prefs.apply();
    }

    /**
     * Adds str to the stored set and writes the set back; when nothing is stored yet, the set
     * starts empty.
     */
    @Override
    public void remove(String str) {
        // Get the preferences instance
        PreferenceHelper preferences = PreferenceHelper.getInstance(AppContext.getContext());
        // Get the stored set
        Set<String> values = preferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // Add the value to the set
        values.add(str);
        // Write the set back to the preferences
        preferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), values);
        // Persist the changes
        preferences.apply();
    }

    @Override
    public boolean isEmpty() {
        // Reads the in-memory flag that setEnabled sets, and gives true when it was never set.
        return getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public String getToken() {
        // Returns an empty string when no token is stored.
        return PreferenceHelper.getInstance(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setEnabled(boolean z) {
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
    }

    @Override
    public void clear() {
        // Stores the current time from TimeHelper as a string in the YYYY_MM_DD_HH_MM_SS style.
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppContext.getContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.format(new Date(TimeHelper.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.apply();
    }

    private PreferenceStoreImpl() {
    }

    private static class Holder {
        private static final PreferenceStoreImpl INSTANCE = new PreferenceStoreImpl();
    }
}
