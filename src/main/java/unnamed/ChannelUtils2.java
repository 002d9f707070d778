/*
 * Resolves the app's channel value and puts it, or the app label, into text. getChannel builds the
 * channel from AdConfig2, preferring the config channel in its params, and stores it in
 * cachedChannel so later calls and the replace methods reuse it. mapChannel separately turns
 * numeric codes into range labels. cachedPackageName is filled the same way on the first
 * replacePackageName call. Every method measures its own elapsed time and prints it only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;

public class ChannelUtils2 {
    /**
     * App label from AppUtils2, filled lazily by replacePackageName and kept for the life of the
     * process.
     */
    private static String cachedPackageName;
    /**
     * Result of getChannel; being public it can be assigned from outside, and an empty value makes
     * the next getChannel call resolve it again.
     */
    public static String cachedChannel;

    /**
     * These are regex patterns, not literal text: replaceChannel, replaceChannelInView and
     * replacePackageName pass them to String.replaceAll.
     */
    public static final String placeholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String packagePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String rangeLabel15100 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeLabel14000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeLabel15000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeLabel0 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeLabel17400 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 映射渠道
     */
    public static String mapChannel(String channel) {
        long startTime = System.currentTimeMillis();
        // Blank or null input, and numbers outside all five ranges, come back unchanged. The
        // ranges don't overlap, so branch order doesn't affect the result. E.g. "14200" maps to
        // rangeLabel14000, "-1" to rangeLabel0, and "1600" stays "1600".
        if (!StringUtils.isTrimEmpty(channel)) {
            try {
                int mapNumber = Integer.parseInt(channel);

                if (14000 <= mapNumber && mapNumber <= 14499) {
                    channel = rangeLabel14000;
                } else if (15100 <= mapNumber && mapNumber <= 15999) {
                    channel = rangeLabel15100;
                } else if (-1 <= mapNumber && mapNumber <= 1499) {
                    channel = rangeLabel0;
                } else if (15000 <= mapNumber && mapNumber <= 15099) {
                    channel = rangeLabel15000;
                } else if (17400 <= mapNumber && mapNumber <= 17499) {
                    channel = rangeLabel17400;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channel;
    }

    public static String getChannel() {
        long startTime = System.currentTimeMillis();

        // A cached value wins; an empty cache falls through and is resolved again.
        if (!TextUtils.isEmpty(cachedChannel)) {
            String cacheChannel = cachedChannel;
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1697700650054L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheChannel;
        }

        String channel = AdConfig2.getChannel();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Null params count as having no config channel.
        String configChannel = AdConfig2.getParams() != null ? AdConfig2.getParams().getConfigChannel() : "";

        // A non-empty config channel takes priority. Otherwise a decoded default is used, unless
        // AdConfig2's channel equals one decoded value, which selects another.
        if (!TextUtils.isEmpty(configChannel)) {
            result = configChannel;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        cachedChannel = result;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isSpecialChannel() {
        long startTime = System.currentTimeMillis();

        int channel = 0;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric channel, which
        // makes the method report false.
        try {
            channel = Integer.valueOf(AdConfig2.getChannel());
        } catch (NumberFormatException e) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1697700650054L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same 14000–14499 range that mapChannel maps to rangeLabel14000; e.g. 14499 gives true
        // and 14500 gives false.
        boolean result = 14000 <= channel && channel <= 14499;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String replacePackageName(Context context, String content) {
        long startTime = System.currentTimeMillis();
        // A null context or null/empty content is returned as given, without touching the cache.
        if (context == null || TextUtils.isEmpty(content)) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1697700650054L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName  = AppUtils2.getPackageLabel(context, context.getPackageName());
        }
        // The label is the replacement text of replaceAll, so any $ or backslash in it is read as
        // a group reference or an escape.
        String result = content.replaceAll(packagePlaceholder, cachedPackageName);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String replaceChannel(String content) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1697700650054L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        // getChannel may resolve and cache the channel on first use.
        String result = content.replaceAll(placeholderPattern, getChannel());
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void replaceChannelInView(TextView view) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1697700650054L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence text = view.getText();
        // Only plain String text is rewritten; other CharSequence types, such as styled text, are
        // left as they are.
        if (text instanceof String) {
            view.setText(((String) text).replaceAll(placeholderPattern, getChannel()));
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1697700650054L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
