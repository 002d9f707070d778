package unnamed;

import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

	private static class InstanceHolder {
        private final static AdStatisticsReporter INSTANCE =  new AdStatisticsReporter();
    }

    public static void reportAdShow(final StatisticsAdBean statisticsAdBean, final String adPage, final int takeTime, final String showFrom){
        long start = System.currentTimeMillis();
        if(statisticsAdBean == null){
            long time = System.currentTimeMillis() - start;
            if(time > 1697700649968L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), takeTime);
            if(!TextUtils.isEmpty(showFrom)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showFrom);
            }
            if(!TextUtils.isEmpty(adPage)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPage);
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePoolStrWhenAdShow());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }

            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statisticsAdBean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statisticsAdBean.getTotalImpTimes());

            putEventData(jsonObject, statisticsAdBean);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if(time > 1697700649968L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdReward(final StatisticsAdBean statisticsAdBean){
        long start = System.currentTimeMillis();
        if(statisticsAdBean == null){
            long time = System.currentTimeMillis() - start;
            if(time > 1697700649968L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            putEventData(jsonObject, statisticsAdBean);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if(time > 1697700649968L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClick(final StatisticsAdBean statisticsAdBean){
        long start = System.currentTimeMillis();
        if(statisticsAdBean == null){
            long time = System.currentTimeMillis() - start;
            if(time > 1697700649968L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isInstall());
            if (statisticsAdBean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsCilckSame());
            }
            putEventData(jsonObject, statisticsAdBean);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if(time > 1697700649968L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClose(final StatisticsAdBean statisticsAdBean){
        long start = System.currentTimeMillis();
        if(statisticsAdBean == null){
            long time = System.currentTimeMillis() - start;
            if(time > 1697700649968L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdCloseTake());
            if (statisticsAdBean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsCilckSame());
            }
            putEventData(jsonObject, statisticsAdBean);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if(time > 1697700649968L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
