/*
 * Collects device, network, SIM, screen, location and app-package facts through static methods.
 * Several results are cached in static fields so later calls skip the platform query. Identifier
 * lookups chain together: getDeviceId asks the ad service from ServiceRegistry first. In debug
 * mode it then tries product tokens through TokenResolver, and finally the Android ID that
 * getAndroidId reads and caches. Many lookups catch failures and return a fallback such as false,
 * "", 0 or null instead of throwing, so callers must handle those values. The user agent getters
 * only read fields that the task posted by initUserAgent fills in. getDeviceState and
 * getDeviceDetail join other results into comma-separated strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Convenient methods for dealing with various kinds of device settings.
 */
public class DeviceInfo {
    /**
     * Evaluated once when the class loads; hasAppOpPermission tests the same API level inline
     * instead of reading this field.
     */
    public static final boolean isKitKatOrNewer = Build.VERSION.SDK_INT >= 19;

    /**
     * Set by the first isTablet call; after that tabletCached is returned for any context, so a
     * configuration change is not picked up.
     */
    private static boolean initialized;
    /**
     * Meaningful only once initialized is true; false before that.
     */
    private static boolean tabletCached;
    /**
     * Both stay null until the task posted by initUserAgent has run, so the two getters return
     * null before then.
     */
    private static String webAgent, systemAgent;
    /**
     * Shared cache for getAndroidId and getDeviceId; null means not read yet, while a read empty
     * string is kept as is.
     */
    private static String androidId;
    /**
     * Null means not resolved yet; any non-null value, including "", makes getImei return it
     * without querying again.
     */
    private static String imei = null;
    /**
     * Zero means unknown, so a failed lookup that stored 0 is retried on the next call.
     */
    private static long firstInstallTime;
    /**
     * Holds {longitude, latitude} in that order; it is written only when a location was found, so
     * a null result is retried next time.
     */
    private static double[] lastLocation;
    /**
     * Caches any non-null result of getMacAddress, including "", so one empty lookup sticks for
     * the process lifetime.
     */
    private static String macAddress = null;

    /**
     * Guards initUserAgent so its task is posted at most once, even if the agents are still null
     * when it is called again.
     */
    private static boolean agentRequested = false;

    /**
     * Reads an integer secure setting whose name is decoded at runtime, and treats any nonzero
     * value as allowed. For example, a stored 1 gives true and a missing setting gives the default
     * 0, so false.
     */
    public static boolean isUnknownSourcesAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        boolean allowed = false;
        int supported;
        try {
            // The third argument 0 is the default used when the setting is absent, so an unset
            // value reads as not allowed.
            supported = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
            );
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure to read the setting, including a missing resolver, is reported as not
            // allowed rather than thrown.
            return false;
        }
        if (supported != 0) {
            allowed = true;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Same read pattern as isUnknownSourcesAllowed with a different decoded setting name. A
     * nonzero value means enabled, and any read failure yields false.
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        int supported;
        try {
            supported = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0
            );
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (supported != 0) {
            enabled = true;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Masks the configuration's screen layout with 15, which is the size-class bits, and accepts
     * size classes 3 and above. For example, a layout whose size bits are 4 passes, while size 2
     * fails.
     */
    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Delegates to the utility library's SIM check.
     */
    public static boolean isSimReady() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Unlike most checks here, a failure is treated optimistically and reports the SIM as
            // ready.
            return true;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Looks up this app's uid and package, then asks AppOpsManager for the mode of a
     * runtime-decoded operation. Only mode 0, the allowed mode, counts as granted.
     */
    public static boolean hasAppOpPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = null;
            int mode;

            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // checkOpNoThrow returns a mode instead of throwing when the operation is denied;
                // exceptions caught below come from the package lookup or service access.
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A missing package or an unavailable service makes the permission count as not
                // granted.
                return false;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode == 0;
        } else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Below API 19 the operation check is not made and permission is assumed.
            return true;
        }
    }

    /**
     * Memoises isLargeScreen: the first call computes and stores the answer, and every later call
     * returns it without reading the context.
     */
    public static boolean isTablet(Context context) {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            boolean cached = tabletCached;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            // The flag is set before the value is computed, so a throw from isLargeScreen would
            // leave initialized true with tabletCached still false.
            initialized = true;
            tabletCached = isLargeScreen(context);
            boolean tablet = tabletCached;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
    }

    /**
     * Reports true only when there is an active network, it is connected, and its type is 1, the
     * Wi-Fi type. A null context, a missing service or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isWifi = false;

        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && info.getType() == 1) {
                        isWifi = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isWifi;
    }

    /**
     * Builds a lowercase language-and-country string from a runtime-decoded format pattern. It
     * prefers the SIM's country ISO code and falls back to the default locale's country. For
     * example, an English locale with a SIM country of "GB" feeds "en" and "gb" to the pattern.
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String country = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
                // Only a non-empty SIM country is formatted; an empty or null one leaves country
                // unusable, so the locale branch below takes over.
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), country.toLowerCase()});
                }
            }
        } catch (Throwable e) {
            // fall back to the default locale below
        }

        // The locale fallback runs when the SIM lookup threw, returned nothing, or no
        // TelephonyManager was available.
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    /**
     * Returns the SIM country ISO exactly as the platform reports it, without lowercasing. It
     * falls back to the lowercased default-locale country when the SIM value is null or empty, or
     * the lookup threw.
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String country = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
            // fall back to the default locale below
        }

        if (country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    /**
     * Valid exactly when checkKeyParity(true) returns true, that is, when the last character of
     * the Android ID has an odd character code.
     */
    public static boolean isKeyValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = checkKeyParity(true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Reads the Android ID through AppIdentity for the application that the ad service holds. It
     * keeps the given flag when the ID's last character code is odd and inverts it when even. For
     * example, an ID ending in 'b' (98, even) turns true into false, while one ending in '7' (55,
     * odd) keeps it true.
     */
    public static boolean checkKeyParity(boolean keyParity) {
        long startTime = System.currentTimeMillis();
        Application application = ServiceRegistry.get(IModuleSceneAdService.class).getApplication();
        // A missing application is turned into an empty ID, which the check below reports as
        // false.
        String appId = application == null ? "" : AppIdentity.getAndroidId(application);
        if (TextUtils.isEmpty(appId)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            char chr = appId.charAt(appId.length() - 1);
            // A char is never negative, so chr % 2 is 0 or 1 and this tests for an even code.
            if (chr % 2 != 1) {
                keyParity = !keyParity;
            }

            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + chr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return keyParity;
        }
    }

    /**
     * Maps the active network to a label built from runtime-decoded strings. Type 1 (Wi-Fi) and
     * type 0 (mobile) get their own handling, and any other type shares one label. With no active
     * network the result stays "".
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String netType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == 1) {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (info.getType() == 0) {
                    // Mobile subtypes are grouped by telephony network type constants. Subtypes 1
                    // and 2 (GPRS and EDGE) share one label, and subtype 13 (LTE) has its own. The
                    // listed middle group shares another, and anything else falls to the default
                    // label.
                    switch (info.getSubtype()) {
                        case 1:
                        case 2:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 13:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
            // network type stays as resolved so far
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Reads versionName from this package's PackageInfo; a lookup failure is printed and leaves
     * the result as "".
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Reads the integer versionCode of this package. A lookup failure is printed and returns 0,
     * which callers cannot tell apart from a real code of 0.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Resolves an identifier in priority order. First comes the ad service's mid-info ID. In debug
     * mode it then tries the product tokens from getDeviceIdForProduct and
     * TokenResolver.resolveToken. Next comes the cached Android ID. Unless the ad service disables
     * Android IDs, the last step is a fresh getAndroidId read. Each step returns as soon as it
     * yields a non-empty value.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceRegistry.get(IModuleSceneAdService.class);
        if (adService != null) {
            String idProduct = adService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(idProduct)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return idProduct;
            }
        }

        String deviceId;
        // Both product-token lookups use the ad service's product ID and run only when the service
        // reports debug mode.
        if (adService != null && adService.isDebug()) {
            deviceId = getDeviceIdForProduct(context, adService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }

            deviceId = TokenResolver.resolveToken(context, adService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
        }

        if (androidId != null) {
            String cached = androidId;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            // When Android IDs are disabled, "" is returned and nothing is cached, so the flag is
            // re-checked on every call.
            if (adService != null && adService.isDisableAndroidId()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            } else {
                // getAndroidId also writes the shared cache itself; the extra check here only
                // stores non-empty results.
                deviceId = getAndroidId(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    androidId = deviceId;
                }

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
        }
    }

    /**
     * Tries the clipboard token for the given product first, then the content-provider token, both
     * through TokenResolver. It returns the first non-empty one, or "" when neither yields a
     * value.
     */
    public static String getDeviceIdForProduct(Context context, String actProduct) {
        long startTime = System.currentTimeMillis();
        String idProduct = TokenResolver.readClipboardToken(context, actProduct);
        if (!TextUtils.isEmpty(idProduct)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return idProduct;
        }

        idProduct = TokenResolver.readProviderToken(context, actProduct);
        if (!TextUtils.isEmpty(idProduct)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return idProduct;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Starts from a runtime-decoded default operator and replaces it with the TelephonyManager's
     * SIM operator code. A null context or any thrown error keeps the default, but an empty
     * operator from the platform is returned as is.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
            // keep the default operator
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached ID when present. Otherwise it checks the ad service's disable flag and
     * reads a runtime-decoded secure setting.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (androidId != null) {
            String cached = androidId;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            IModuleSceneAdService adService = ServiceRegistry.get(IModuleSceneAdService.class);
            // The disable check comes after the cache check, so an ID cached before the flag was
            // set is still returned.
            if (adService != null && adService.isDisableAndroidId()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            String aid = null;
            // With a null context nothing is read or cached, and null is returned; a later call
            // with a context will try again.
            if (context != null) {
                aid = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Whatever the read returns is cached, so an empty string sticks while a null
                // leaves the cache empty for a retry.
                androidId = aid;
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aid;
        }
    }

    /**
     * Joins width and height in pixels from the default display's metrics with a runtime-decoded
     * separator. For example, 1080 and 2340 become 1080, the separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String size = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Reads only the pixel height from the default display; it does not catch failures, so a
     * missing WindowManager throws.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int screenHeight = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenHeight;
    }

    /**
     * Width counterpart of getScreenHeight, with the same metrics source and no failure handling.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        int screenWidth = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenWidth;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (imei != null) {
            // A cached "" is returned without logging; only a non-empty cached value is logged.
            if (!TextUtils.isEmpty(imei)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String imeiValue = null;
        IModuleSceneAdService adService = ServiceRegistry.get(IModuleSceneAdService.class);
        if (Build.VERSION.SDK_INT >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            imeiValue = "";
        } else if (adService.isOnlyPreInit() || ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26) {
                imeiValue = telephonyManager.getImei();
            } else {
                imeiValue = telephonyManager.getDeviceId();
            }
            if (imeiValue == null) {
                imei = "";
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiValue);
            }
        }
        // Every branch ends here, so this assignment decides what is cached: "" for API 29 and up,
        // null when the lookup was skipped, otherwise the platform's answer.
        imei = imeiValue;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imeiValue;
    }

    /**
     * Unlike getImei, the cut-off here is the app's target SDK, not the device's OS level. At
     * target 29 or above, or without the runtime-decoded permission, it returns a decoded fallback
     * string. Otherwise it returns the raw subscriber ID, which may be null.
     */
    public static String getSubscriberId2(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (ctx.getApplicationInfo().targetSdkVersion >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tlManager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subscriberId = tlManager.getSubscriberId();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Caches this package's first install time in milliseconds. Only a positive value
     * short-circuits later calls, so a failed lookup returns 0 and is retried next time.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            long cached = firstInstallTime;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            long installTime = 0L;
            PackageManager pckManager = context.getPackageManager();

            try {
                PackageInfo packInfo = pckManager.getPackageInfo(context.getPackageName(), 0);
                installTime = packInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            firstInstallTime = installTime;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }
    }

    /**
     * Returns {longitude, latitude} of the most accurate last-known fix among enabled providers.
     * It returns null when permission is missing, both checked providers are disabled, or no
     * provider has a fix. Only a found location is cached.
     */
    public static double[] getLastLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (lastLocation != null) {
            double[] cached = lastLocation;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Both runtime-decoded permissions must be missing to bail out, so holding either
                // one is enough. Below API 23 this check is skipped.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1697700650684L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            if (!isLocationEnabled(context)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                Location location = null;
                LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // keep the most accurate last known location among enabled providers
                for (String provider : manager.getProviders(true)) {
                    Location l = manager.getLastKnownLocation(provider);
                    // A smaller accuracy radius is better. For example, fixes reporting 25 m and 8
                    // m leave the 8 m one selected, whatever the provider order.
                    if (l != null && (location == null || l.getAccuracy() < location.getAccuracy())) {
                        location = l;
                    }
                }

                if (location != null) {
                    lastLocation = new double[]{location.getLongitude(), location.getLatitude()};
                    double[] result = lastLocation;
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1697700650684L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1697700650684L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }
    }

    /**
     * Picks a MAC source by OS level: the Wi-Fi manager below API 23, a shell command on API 23,
     * and network interfaces from API 24. A non-null result, including "", is cached.
     */
    public static String getMacAddress(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (macAddress != null) {
            String cached = macAddress;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            String mac;
            if (Build.VERSION.SDK_INT < 23) {
                mac = getMacFromWifi(ctx);
            } else if (Build.VERSION.SDK_INT < 24) {
                mac = getMacFromShell();
            } else {
                mac = getMacFromInterfaces();
            }

            if (mac != null) {
                macAddress = mac;
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mac;
        }
    }

    /**
     * Runs a runtime-decoded command and returns its first output line, trimmed. It returns null
     * if the command produced no output or starting it failed with an IOException.
     */
    private static String getMacFromShell() {
        long startTime = System.currentTimeMillis();
        String result = null;

        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // only the first line of the command output is used
            for (String line = ""; line != null; ) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the Wi-Fi manager for the current connection's MAC. A null context gives "", while a
     * null or failing connection info gives null, so the two cases differ for the cache in
     * getMacAddress.
     */
    private static String getMacFromWifi(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (ctx == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            WifiManager wifiMan = (WifiManager) ctx.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo wifiInfo = null;

            try {
                wifiInfo = wifiMan.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (wifiInfo == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            String macSerial = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macSerial)) {
                // Uppercasing with Locale.ENGLISH keeps hex letters stable regardless of the
                // device locale.
                macSerial = macSerial.toUpperCase(Locale.ENGLISH);
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macSerial;
        }
    }

    /**
     * Walks the network interfaces until one's name matches a runtime-decoded name, ignoring case.
     * It then formats that interface's hardware address byte by byte. Any failure, including no
     * matching interface, returns "".
     */
    private static String getMacFromInterfaces() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;

            // running past the last interface throws and ends up in the catch below
            do {
                // nextElement throws when the enumeration is exhausted; the catch below turns that
                // into "", and a null list from getNetworkInterfaces fails the same way.
                nif = interfaces.nextElement();
                if (nif == null) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1697700650684L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] macBytes = nif.getHardwareAddress();
            // An interface without a hardware address, such as one the system will not expose,
            // yields "".
            if (macBytes == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650684L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder res1 = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte is formatted with a runtime-decoded pattern; negative bytes are passed
                // as they are, so the pattern decides how they are printed.
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            if (!TextUtils.isEmpty(res1)) {
                // Only the final character of the whole string is removed, once, after all bytes
                // are appended. An empty address never reaches here, since the guard keeps
                // deleteCharAt off an empty builder.
                res1.deleteCharAt(res1.length() - 1);
            }

            String result = res1.toString();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1697700650684L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns the processor count currently available to the runtime, which can be lower than the
     * physical core count.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int result = Runtime.getRuntime().availableProcessors();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until the task posted by initUserAgent has run and set the value.
     */
    public static String getSystemAgent() {
        long startTime = System.currentTimeMillis();
        String agent = systemAgent;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Returns null until the posted task has stored the WebView default agent; it also stays null
     * if that call threw.
     */
    public static String getWebAgent() {
        long startTime = System.currentTimeMillis();
        String agent = webAgent;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Posts one task through ThreadPoolManager2 that reads a runtime-decoded system property and
     * the default WebView agent into the static fields. The task is posted only when neither agent
     * is set yet and no earlier request was made.
     */
    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        if (!agentRequested) {
            if (webAgent == null && systemAgent == null) {
                ThreadPoolManager2.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        try {
                            // The property is stored first, so if the WebView call then throws,
                            // systemAgent is set while webAgent stays null.
                            DeviceInfo.systemAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DeviceInfo.webAgent = WebSettings.getDefaultUserAgent(context);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        long runCost = System.currentTimeMillis() - runStart;
                        if (runCost > 1697700650684L) {
                            System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The flag is set on the calling thread right after posting, so it does not wait
                // for the task to finish. It also stops a second post even if the first task
                // failed.
                agentRequested = true;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Location counts as enabled when either of the two runtime-decoded providers is enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gps || network;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Like isWifiConnected but accepts any connected network type; a null context or any exception
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isNetwork = false;

        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        isNetwork = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650684L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetwork;
    }

    /** The settings that an ad click report carries: developer mode, unknown sources (1 or 0). */
    public static String getDeviceState(Context context) {
        // For example, developer mode on and unknown sources off gives "1,0".
        return (isDeveloperModeEnabled(context) ? 1 : 0) + "," + (isUnknownSourcesAllowed(context) ? 1 : 0);
    }

    /** The screen size and the CPU count. */
    public static String getDeviceDetail(Context context) {
        // For example, a screen-size string followed by 8 available processors ends in ",8".
        return getScreenSize(context) + "," + getCpuCount();
    }
}
