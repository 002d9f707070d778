package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.EventStore;
import com.telmeno.core.adcore.ad.statistics.bean.AdSourceStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static void putAdFields(AdSourceStatisticsBean statBean, JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getSourceId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getSourceName());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getPlatform());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getUnitId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getPositionId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getAppKey());


        // Without a tier id, fall back to the plain source and unit ids
        if (TextUtils.isEmpty(statBean.getTierId())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getSourceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getUnitId());
        } else {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getTierId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getTierUnitId());
        }

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getPrice());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getPlatformId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getRequestCount());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getShowCount());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getAdType());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statBean.getAdSourceId());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportRequestResult(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            putCommonAdFields(bean, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdError());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyType());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyVersion());
            putLimitFields(json, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        reporter().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequest(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            putCommonAdFields(bean, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            putLimitFields(json, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        reporter().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackElapsed(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveAndUpload(String adId, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject newJson = buildReportJson(adId, json);
            EventStore.getInstance(AdConfig2.getContext()).addEvent(adId, newJson);
            // Only these two events are also forwarded to the third-party uploader
            if (adId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || adId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                com.telmeno.core.statistics.third_party.ThirdPartyUploader.getInstance()
                        .execUpload(AdConfig2.getContext(), adId, newJson);
            }
        } catch (JSONException e) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveEvent(String adId, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject newJson = buildReportJson(adId, json);
            EventStore.getInstance(AdConfig2.getContext()).addEvent(adId, newJson);
        } catch (JSONException e) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdStatisticsReporter() {
    }

    // Lazily created singleton holder
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter instance() {
            long startTime = System.currentTimeMillis();
            AdStatisticsReporter reporter = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1697700649967L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }
}
