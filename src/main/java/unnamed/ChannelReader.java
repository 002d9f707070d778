/*
 * Resolves the app's channel string and caches it in the static channel field. getChannel asks
 * ChannelHelper first. If that yields nothing, it scans the APK's zip entries once through
 * readChannelFromApk and takes the last entry whose name starts with a decoded prefix. It splits
 * that name and keeps the second piece only if it parses as an integer, otherwise the channel
 * becomes empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class reads channel name from an APK.
 */

public class ChannelReader {
    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static String channelEntry;
    public static String channel;

    public static String getChannel(Context mContext) {
        long currentTimeMillis = System.currentTimeMillis();
        // A cached non-empty value returns at once. An empty cached value means ChannelHelper is
        // queried again on every call.
        if (!TextUtils.isEmpty(channel)){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }
        channel = ChannelHelper.getChannel(mContext);
        if(TextUtils.isEmpty(channel)){
            // After the first scan channelEntry is never null, because a failure or no match sets
            // it to "", so the APK is read at most once per process.
            if(channelEntry == null){
                readChannelFromApk(mContext);
            }
            // An empty entry splits into a single element, so channel ends up "".
            String[] strs = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if(strs.length >= 2){
                channel = strs[1];
            }
            // Only numeric channels are kept: a second piece of "12" stays, "abc" becomes "". The
            // parsed int itself is not used.
            try {
                int c = Integer.parseInt(channel);
            }catch (Exception e){
                channel = "";
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;

    }

    private synchronized static void readChannelFromApk(Context mContext) {
        long currentTimeMillis = System.currentTimeMillis();
        String apkPath = mContext.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            // The loop does not stop at a match, so when several entries match the prefix, the
            // last one in zip order wins.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs in finally, so even after an IOException getChannel gets a non-null entry
            // to split.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
