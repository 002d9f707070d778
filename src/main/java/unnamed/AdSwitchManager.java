/*
 * Stores an on/off flag for this feature in the key-value store of a PrefsHelper bound to the
 * application object from AdConfig2. setEnabled writes the flag under a decoded key, and isEnabled
 * reads it back. When nothing has been written yet, isEnabled reports true. Both methods wrap
 * their work in the same elapsed-time check, which prints only past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AdSwitchManager {
    /**
     * The helper is built when the instance is created, so AdConfig2 must already hold the
     * application before an AdSwitchManager is constructed.
     */
    private final PrefsHelper helper = new PrefsHelper(com.telmeno.core.adcore.core.AdConfig2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void setEnabled(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enable);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700650126L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        // A key that has never been written yields true, so the feature starts out enabled.
        boolean result = helper.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700650126L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
