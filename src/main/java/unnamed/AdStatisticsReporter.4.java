package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.AdPositionStatistics;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 广告相关数据上报
 *
 */
public class AdStatisticsReporter {
    /**
     * 上报广告数据，会话 id 优先取请求会话 id，其次取会话 id，都为空时写入空串。
     * @param bean 广告统计数据，为空时不上报
     * @param isCache 决定第一个字段写入的取值
     * @param reqNum 以字符串形式写入
     */
    public static void reportAdBean(StatisticsAdBean bean, boolean isCache, int reqNum) {

        long start = System.currentTimeMillis();

        if (bean == null) {
            long end = System.currentTimeMillis() - start;
            if(end > 1697700649968L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCache ? StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(reqNum));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());

            if (!TextUtils.isEmpty(bean.getReqSessionId())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getReqSessionId());
            } else if (!TextUtils.isEmpty(bean.getSessionId())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getSessionId());
            } else {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putEventData(object, bean);
        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String event, JSONObject obj) {
        long start = System.currentTimeMillis();
        getInstance().saveEvent(event, obj);
        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报4个字段
     */
    public static void reportFourFields(String qid, String key1, String key2, String value) {
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), qid);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequest(AdPositionStatistics statistics) {
        long start = System.currentTimeMillis();

        JSONObject object = new JSONObject();
        try {
            putAdFields(statistics, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getRequestType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getRequestCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);


        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdExtra(AdPositionStatistics statistics) {
        long start = System.currentTimeMillis();

        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getInputCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getOutputCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getDropCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);


        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 时长只在大于 0 时写入；ecpm 为负时写入字符串，等级不大于 0 时写入 -1
     */
    public static void reportAdDetail(AdPositionStatistics statistics) {
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            putAdFields(statistics, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getLoadResult());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getFillCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getFailCount());

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getErrorCode());
            long duration = statistics.getDuration();
            if (duration > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getStartTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getFinishTime());
            int ecpm = statistics.getEcpm();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm >= 0 ? ecpm : StringDecoder.decode(new byte[]{}, new byte[]{}));

            int ecpmLevel = statistics.getEcpmLevel();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmLevel > 0 ? ecpmLevel : -1);

            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + statistics.getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + statistics.getFinishTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) +ecpmLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportPair(String startReqTime, String times) {

        long start = System.currentTimeMillis();

        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startReqTime);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告请求时间埋点
     * @param bean 广告统计数据，为空时不上报
     */
    public static void reportAdTiming(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();


        if(bean == null) {
            long end = System.currentTimeMillis() - start;
            if(end > 1697700649968L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillAdStatistics(bean, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());

            putEventData(object, bean);

            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
