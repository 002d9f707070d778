package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * Values of the app's manifest meta-data that the SDK config reads.
 */
public class AdConfigHelper {
    public static String getConfigValue(Context context) {
        return MetaDataUtils.getMetaDataInApp(ConfigKeys2.APP_META_VALUE);
    }
}
