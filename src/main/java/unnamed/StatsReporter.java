/*
 * Static helpers that put ad timing and state values into small JSON payloads and send them
 * through AdConfig2.uploadStatistics. reportDuration and reportFlag each put a key and a value
 * into a new JSONObject and upload it under a fixed event name. logState logs success, error
 * number and time through Logger, then reports success as a flag. logDuration forwards the
 * consumed time to reportDuration. getStatusText maps status 1 to one label and any other value to
 * a second label.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {

    public static String getStatusText(int status){
        long s =System.currentTimeMillis();
        // Only exactly 1 selects the first text; 0, negative numbers and every other value give
        // the second.
        String ret = status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentLag = System.currentTimeMillis()-s;
        if(currentLag> 1697700650121L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * 上报耗时
     */
    public static void reportDuration(String key, long time) {
        long s =System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException here is only printed, and the upload below still runs with whatever
        // fields were already set.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.telmeno.core.adcore.core.AdConfig2.uploadStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long currentLag = System.currentTimeMillis()-s;
        if(currentLag> 1697700650121L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 标志上报
     */
    public static void reportFlag(String key, boolean flag) {
        long s =System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Same as in reportDuration: a failed put is printed and the partly filled object is still
        // uploaded.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.telmeno.core.adcore.core.AdConfig2.uploadStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long currentLag = System.currentTimeMillis()-s;
        if(currentLag> 1697700650121L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志
     */
    public static void logState(boolean success, int errorNo, long time) {
        long s =System.currentTimeMillis();
        // The error number and time go only into this log line; only the success value is
        // uploaded, through reportFlag below.
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        long currentLag = System.currentTimeMillis()-s;
        if(currentLag> 1697700650121L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 耗时日志
     */
    public static void logDuration(boolean success, long consumedTime, int size) {
        long s =System.currentTimeMillis();
        // Reports consumedTime under a fixed key; the payload and upload are built by
        // reportDuration.
        reportDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), consumedTime);
        long currentLag = System.currentTimeMillis()-s;
        if(currentLag> 1697700650121L){
            System.out.println(currentLag+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
