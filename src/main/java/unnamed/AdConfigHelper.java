package unnamed;

import android.content.Context;

/** The app's channel values: from the APK (ChannelReader) and from the app name (ChannelUtils). */
public class AdConfigHelper {
    public static String getChannel(Context context) {
        return ChannelReader.getChannel(context);
    }

    public static String getDefaultChannel(Context context) {
        return ChannelUtils.resolveDefaultChannel();
    }

    public static String getConfigValue(Context context) {
        return ChannelUtils.resolveChannel(context);
    }
}
