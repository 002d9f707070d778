/*
 * Static facade that resolves an AppInfoProvider for the given Context and forwards each query to
 * it, so callers never hold the provider themselves. Every accessor first asks AppInfoProvider for
 * an instance and returns false or null when none comes back, instead of throwing. Most queries go
 * through getInstance, while the IMEI and MAC lookups use getDeviceInstance, so those two can be
 * unavailable independently of the rest.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AppInfoHelper {
    /**
     * Returns false rather than throwing when no provider exists, so a missing provider looks the
     * same to callers as permissions not granted.
     */
    public static boolean hasPermissions(Context context, List<String> list) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return false;
        }
        return provider.hasPermissions(list);
    }

    /**
     * Returns a raw List straight from the provider; null here means no provider, which callers
     * must tell apart from an empty result.
     */
    public static List getPackageList(Context context, List<String> list) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getPackageList(list);
    }

    /**
     * Requires both a provider instance for this context and the static availability flag; the
     * instance check runs first, so getInstance is called even though only the static flag is
     * returned.
     */
    public static boolean isAvailable(Context context) {
        if (AppInfoProvider.getInstance(context) == null) {
            return false;
        }
        return AppInfoProvider.isAvailable();
    }

    public static String getSessionId(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getSessionId();
    }

    public static String getDeviceId(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getDeviceId();
    }

    public static String getAppVersion(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getAppVersion();
    }

    public static String getChannel(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getChannel();
    }

    public static String getRegion(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getRegion();
    }

    public static String getUserAgent(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getUserAgent();
    }

    public static String getOaid(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getOaid();
    }

    public static String getAndroidId(Context context) {
        AppInfoProvider provider = AppInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getAndroidId();
    }

    /**
     * Uses getDeviceInstance rather than getInstance, so this can return null while the other
     * identifiers still resolve.
     */
    public static String getImei(Context context) {
        AppInfoProvider provider = AppInfoProvider.getDeviceInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getImei();
    }

    public static String getMacAddress(Context context) {
        AppInfoProvider provider = AppInfoProvider.getDeviceInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getMacAddress();
    }
}
