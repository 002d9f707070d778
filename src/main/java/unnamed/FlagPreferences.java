/*
 * Stores one boolean flag in preferences behind a singleton that a holder class creates lazily;
 * setChecked writes the flag and commits it, and isChecked reads it with false as the default.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;

public class FlagPreferences implements Checkable {
    
    public static FlagPreferences getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    @Override
    public boolean setChecked(boolean checked) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppContext.getContext());
        prefs.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), checked);
        // commit writes synchronously, and its result is returned, so false tells the caller the
        // flag may not have been saved.
        return prefs.commit();
    }
    
    @Override
    public boolean isChecked() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppContext.getContext());
        return prefs.getBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), false);
    }
    
    private static class SingletonHolder {
        private static final FlagPreferences INSTANCE = new FlagPreferences();
    }
}
