/*
 * Builds the app's server and page URLs from a base URL read on each call plus fixed path
 * fragments, and opens a few router destinations. Every path fragment is a static string that
 * StringDecoder.decode produces when the class loads. The base comes from
 * NetStatus.getBaseUrl(IdProvider.get()) at call time, so the next URL built picks up a change of
 * server. Most getters return a decoded prefix followed by the URL-encoded target, so the whole
 * target travels as one escaped parameter. The signed variants add a second parameter that repeats
 * the prefix and target, encoded together. No mutable state is kept: all fields are final and the
 * buffers are local.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 本类做一些对url的配置，还有对一些方法的封装
 * */
public class ApiUrls {

    /**
     * The path fragments below are decoded once, during class initialization, and never contain
     * the base URL; each builder joins base and fragment when it is called. Public fragments can
     * be read directly by other code, while private ones are reached only through the builders in
     * this class.
     */
    public static final String apiRoot = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String adPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String recordPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String indexPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String joinPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String linkPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read only by withPathSuffix.
     */
    private static final String signPath = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns base + signPath + suffix with no encoding and no prefix, unlike most builders here,
     * so the suffix must already be valid inside a URL. A null suffix becomes the text null
     * through string concatenation.
     */
    public static String withPathSuffix(String suffix) {
        return NetStatus.getBaseUrl(IdProvider.get()) + signPath + suffix;
    }

    private static final String tagPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Read only by getRecordUrl, where it is appended directly to the base URL.
     */
    private static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by logAndGetUrl.
     */
    private static final String cachePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String detailPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String userPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String taskPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String noticePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String messagePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String recentPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String walletPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cartPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sharePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read only by getEncodedQuery; getHistoryUrl uses recentPath instead.
     */
    private static final String historyPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read only by getSettingsUrl; getFavoriteUrl decodes its own path inline.
     */
    private static final String favoritePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String commentPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pricePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bannerPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String couponPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String topicPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String giftPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String collectPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rankPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String accountPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String subjectPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String togglePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ratingPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String privacyPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read by getTaskUrl, while the separate taskPath feeds the two signed task builders.
     */
    private static final String taskCenterPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Unlike the other builders, this one passes a decoded charset name to URLEncoder.encode, and
     * that overload declares UnsupportedEncodingException. If the exception is thrown, the stack
     * trace is printed, sb stays null and the result is the prefix followed by the text null.
     */
    public static String getEncodedQuery() {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String sb = null;
        try {

            sb = URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + historyPath,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str + sb;
    }


    /**
     * Compares the current base URL with one decoded value using case-sensitive equals, and
     * returns one of two decoded strings unencoded. Any base that is not an exact match takes the
     * else branch.
     */
    public static String getEnvironmentUrl() {
        String str;
        if (NetStatus.getBaseUrl(IdProvider.get()).equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return str;

    }

    /**
     * The one-argument URLEncoder.encode used here and in most builders takes the platform default
     * charset and turns spaces into +.
     */
    public static String getAccountUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + accountPath);
    }

    /**
     * Builds base + indexPath followed by four separator/value pairs: str as given, i and i2 in
     * decimal, and z as true or false. For example ("a", 3, 20, false) appends a, 3, 20 and false
     * after their separators. The whole inner URL is then encoded once, so str appears unescaped
     * inside the inner URL after the outer parameter is decoded.
     */
    public static String buildParamUrl(String str, int i, int i2, boolean z) {
        StringBuffer stringBuffer1 = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringBuffer stringBuffer2 = new StringBuffer(NetStatus.getBaseUrl(IdProvider.get()));
        stringBuffer2.append(indexPath);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(str);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(i);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(i2);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(z);
        stringBuffer1.append(URLEncoder.encode(stringBuffer2.toString()));
        return stringBuffer1.toString();
    }

    /**
     * Same layout as buildParamUrl, but d and d2 are appended through Double.toString: 116.4
     * becomes 116.4 and 0.00001 becomes 1.0E-5.
     */
    public static String buildGeoUrl(String str, double d, double d2, boolean z) {
        StringBuffer stringBuffer1 = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringBuffer stringBuffer2 = new StringBuffer(NetStatus.getBaseUrl(IdProvider.get()));
        stringBuffer2.append(indexPath);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(str);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(d);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(d2);
        stringBuffer2.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(z);
        stringBuffer1.append(URLEncoder.encode(stringBuffer2.toString()));
        return stringBuffer1.toString();
    }
    /**
     * The double is appended directly after pricePath, so a price of 12 is written as 12.0 before
     * encoding.
     */
    public static String getPriceUrl(double price) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + pricePath + price);
    }
    public static String getCouponUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + couponPath);
    }



    public static String getOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + eventPath);
    }

    /**
     * The local taskPath shadows the field, which is why the field is qualified with ApiUrls. For
     * param 42 the inner URL is base + ApiUrls.taskPath + separator + 42. The result is prefix +
     * encode(inner) + tail + encode(prefix + inner), so the second parameter encodes the prefix
     * and inner URL as one string.
     */
    public static String buildSignedUrl(int param) {
        String deletePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String taskPath = NetStatus.getBaseUrl(IdProvider.get()) + ApiUrls.taskPath + StringDecoder.decode(new byte[]{},
                new byte[]{}) + param;
        String param_order = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(deletePrefix + taskPath);
        return deletePrefix + URLEncoder.encode(taskPath) + param_order;
    }


    public static String getBannerUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + bannerPath);
    }



    /**
     * Appends a decoded separator and i in decimal after recordPath, then encodes the whole
     * target.
     */
    public static String getAdUrl(int i) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                NetStatus.getBaseUrl(IdProvider.get()) + recordPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
    }


    /**
     * Same structure as buildSignedUrl: the target is encoded alone, then encoded again together
     * with this method's own decoded prefix in the trailing parameter.
     */
    public static String buildSignedQuery(int param) {
        String deleteOrder = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String taskPath = NetStatus.getBaseUrl(IdProvider.get()) + ApiUrls.taskPath + StringDecoder.decode(new byte[]{},
                new byte[]{}) + param;
        String param_order = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(deleteOrder + taskPath);
        return deleteOrder + URLEncoder.encode(taskPath) + param_order;
    }


    public static String getFeedUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + feedPath);
    }


    public static String getGiftUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + giftPath);
    }


    /**
     * The target comes from getRootPath, so changing sharePath or getRootPath changes both
     * methods.
     */
    public static String getShareUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(getRootPath());
    }
    public static String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + privacyPath);
    }

    public static String getHelpUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + helpPath);
    }

    /**
     * name is appended raw after detailPath and before encoding, with no separator added here; a
     * null name becomes the text null.
     */
    public static String getDetailUrl(String name) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + detailPath + name);
    }


    /**
     * Chooses one of two decoded hosts from NetStatus.isTestServer() alone, without reading
     * getBaseUrl, and returns the host unencoded. The builder only ever holds that single string.
     */
    public static String getHostUrl() {
        StringBuilder builder = new StringBuilder();
        if (NetStatus.isTestServer()) {
            return builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).toString();
        } else {

            return builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }
    }

    /**
     * Makes the same test-server choice as getHostUrl, but encodes the chosen host and puts the
     * decoded prefix in front of it.
     */
    public static String getSignedHostUrl() {
        String sb = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                (NetStatus.isTestServer() ? URLEncoder.encode(new StringBuilder().append(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString()) :
                        URLEncoder.encode(
                                new StringBuilder().append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString()));

        return sb;
    }


    public static String getListUrl() {
        String sb = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + listPath);

        return sb;
    }

    /**
     * Inserts a decoded separator between listPath and key before the whole target is encoded.
     */
    public static String getListUrlWithKey(String key) {
        String sb = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                URLEncoder.encode(
                        NetStatus.getBaseUrl(IdProvider.get()) + listPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        return sb;
    }


    /**
     * keyword follows searchPath directly, with no separator added here, and is encoded as part of
     * the whole target.
     */
    public static String getSearchUrl(String keyword) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return str + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + searchPath + keyword);
    }


    public static String getPageUrl(int id) {
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return url + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + pagePath + id);
    }


    /**
     * This is a substring test against helpPath. A null marker throws NullPointerException,
     * because contains is called on it.
     */
    public static boolean containsMarker(String marker) {
        return marker.contains(helpPath);
    }

    /**
     * The flag is written as 1 or 0 rather than true or false. For (5, true) the inner URL is base
     * + togglePath + separator + 5 + separator + 1.
     */
    public static String buildToggleUrl(int id, boolean flag) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return str + URLEncoder.encode(
                NetStatus.getBaseUrl(IdProvider.get()) + togglePath + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1
                                                                                        : 0));
    }


    /**
     * Builds an ARouter request for a decoded route and attaches three boolean extras (true,
     * false, true) and str as a string extra. navigation() then performs the jump.
     */
    public static void openRoute(String str) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), str).navigation();
    }


    /**
     * Returned unencoded and also used as the target of getShareUrl.
     */
    public static String getRootPath() {
        return NetStatus.getBaseUrl(IdProvider.get()) +
                sharePath;
    }


    /**
     * Passes i and i2 as two int extras under decoded keys to a decoded route.
     */
    public static void openIntRoute(int i, int i2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i)
                .withInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), i2).navigation();
    }


    public static String getRankUrl() {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return str + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + rankPath);
    }




    /**
     * Hands base + decoded path to UrlLoader.load with a null second argument; no prefix or
     * encoding is applied, unlike the getters.
     */
    public static void prefetchHome() {
        com.syvetor.basis.utils.UrlLoader.load(
                NetStatus.getBaseUrl(IdProvider.get()) + StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
    }





    /**
     * The only getter whose target does not read getBaseUrl: the inner URL is decoded text +
     * ConfigKeys2.COMMON_PARAMS + decoded text, so it stays the same when the server changes.
     */
    public static String getVersionUrl() {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return str + URLEncoder.encode(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + ConfigKeys2.COMMON_PARAMS + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }




    /**
     * Same shape as prefetchHome, with its own decoded path.
     */
    public static void prefetchSplash() {
        com.syvetor.basis.utils.UrlLoader.load(
                NetStatus.getBaseUrl(IdProvider.get()) + StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
    }


    public static String getUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + userPath);
    }

    /**
     * Same shape as prefetchHome, with its own decoded path.
     */
    public static void prefetchConfig() {
        com.syvetor.basis.utils.UrlLoader.load(
                NetStatus.getBaseUrl(IdProvider.get()) + StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
    }


    /**
     * Targets taskCenterPath and not the taskPath that the signed builders use.
     */
    public static String getTaskUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        return url + URLEncoder.encode(
                NetStatus.getBaseUrl(IdProvider.get()) + taskCenterPath);
    }


    public static String getNoticeUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + noticePath);
    }


    public static String getMessageUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + messagePath);
    }


    /**
     * Encodes the same base + userPath target as getUserUrl, after its own decoded prefix.
     */
    public static String getProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + userPath);
    }


    public static String getWalletUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + walletPath);
    }


    public static String getCartUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + cartPath);
    }


    /**
     * str is inserted raw between the decoded opening text and two further decoded pieces. Only
     * the final base + linkPath + id target is URL-encoded.
     */
    public static String buildHtmlLink(String str, int id) {
        return ((new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(str)
                .append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).append(URLEncoder.encode(NetStatus.getBaseUrl(
                                IdProvider.get()) + linkPath + id))).toString();
    }




    public static String getHistoryUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + recentPath);
    }


    /**
     * The path comes from an inline decode rather than from favoritePath.
     */
    public static String getFavoriteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                +
                URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static String getCommentUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + commentPath);
    }


    /**
     * Encodes base + favoritePath + ConfigKeys2.COMMON_PARAMS; settingsPath is read by
     * getSignedSettingsUrl instead.
     */
    public static String getSettingsUrl() {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return str + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + favoritePath + ConfigKeys2.COMMON_PARAMS);
    }




    /**
     * Logs at error level, under a decoded tag and message, the same prefix + encoded target that
     * it returns; the encoding runs twice with identical input and output.
     */
    public static String logAndGetUrl() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sb = NetStatus.getBaseUrl(IdProvider.get()) + cachePath;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + str
                + URLEncoder.encode(sb));
        return str + URLEncoder.encode(sb);
    }


    /**
     * Follows the signed pattern of buildSignedUrl, with base + cacheKeyPrefix as the target and
     * no parameter.
     */
    public static String getRecordUrl() {
        String str2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String sb = NetStatus.getBaseUrl(IdProvider.get()) + cacheKeyPrefix;
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(str2 + sb);
        return str2 + URLEncoder.encode(sb) + str;
    }


    public static String getTopicUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + topicPath);
    }


    public static String getSubjectUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + subjectPath);
    }


    /**
     * Inserts a decoded separator between subjectPath and key before the whole target is encoded.
     */
    public static String getSubjectUrlWithKey(String key) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(
                NetStatus.getBaseUrl(IdProvider.get()) + subjectPath + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key);
    }


    public static String getCollectUrl() {
        // Passing null selects the path-only branch, since TextUtils.isEmpty(null) is true.
        return getCollectUrlWithKey(null);
    }


    public static String getCollectUrlWithKey(String key) {
        // key 为空时只编码路径，不追加参数
        String encodedPath = TextUtils.isEmpty(key)
                ? URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + collectPath)
                : URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + collectPath
                + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key);
        // The decoded format string receives the already-encoded target as its argument. The
        // suffix then encodes the whole formatted url again, so the result carries the target at
        // two levels of encoding.
        String url = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodedPath);
        String suffix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(url);
        return url + suffix;
    }


    /**
     * key is appended before value even though the parameters are declared as (value, key); both
     * are inserted raw and encoded with the rest of the target.
     */
    public static String buildTagUrl(String value, String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetStatus.getBaseUrl(IdProvider.get()) + tagPath
                + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }


    /**
     * Follows the signed pattern of buildSignedUrl: prefix + encode(base + settingsPath), then a
     * decoded tail with encode(prefix + path) as one string.
     */
    public static String getSignedSettingsUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String path = NetStatus.getBaseUrl(IdProvider.get()) + settingsPath;
        String suffix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }


    /**
     * Arguments reach the decoded format in this order: base, reportPath, first, second, then time
     * boxed by Long.valueOf. Uri.encode keeps letters, digits and _-!.~'()* and writes a space as
     * %20 instead of the + that URLEncoder gives.
     */
    public static String buildReportUrl(String first, String second, long time) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetStatus.getBaseUrl(IdProvider.get()), reportPath, first, second, Long.valueOf(time)));
    }


}
