package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter
{
    public static String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 上传spi活动数据
     *
     */
    public static void reportStatistics(StatisticsAdBean adBean, int spiCode, String spiMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1697700649968L) {
                System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!adBean.isSourceRequestUpload()) {
            if (AdConfig2.isDebugMode()) {
                try {
                    JSONObject spiJsonObj = new JSONObject();
                    fillAdStatistics(adBean, spiJsonObj);
                    spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiCode);
                    spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiMessage);
                    spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                    spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                    spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                    if (adBean.getS2SRequestPriceTake() > 0) {
                        spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                    }
                    if (adBean.getS2SRequestMaterialTake() > 0) {
                        spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                    }
                    JSONObject upload = new JSONObject();
                    upload.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    upload.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiJsonObj);
                    Logger.d(logTag, JsonUtils.formatJson(upload.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1697700649968L) {
                System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adBean.getStgType().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) || adBean.getStgType().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                Logger.i(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else { //非并发模式拦截
                if (!needInterceptEvent(spiCode, spiMessage)) {
                    if (AdConfig2.isDebugMode()) {
                        try {
                            JSONObject spiJsonObj = new JSONObject();
                            fillAdStatistics(adBean, spiJsonObj);
                            spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiCode);
                            spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiMessage);
                            spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                            spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                            spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                            if (adBean.getS2SRequestPriceTake() > 0) {
                                spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                            }
                            if (adBean.getS2SRequestMaterialTake() > 0) {
                                spiJsonObj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                            }
                            JSONObject upload = new JSONObject();
                            upload.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            upload.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiJsonObj);
                            Logger.d(logTag, JsonUtils.formatJson(upload.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1697700649968L) {
                        System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                }
            }
        }

        JSONObject content = new JSONObject();
        try {
            fillAdStatistics(adBean, content);
            content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiCode);
            content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), spiMessage);
            content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            if (adBean.getS2SRequestPriceTake() > 0) {
                content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
            }
            if (adBean.getS2SRequestMaterialTake() > 0) {
                content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
            }
            if (adBean.getCachePrice() != null) {
                content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePrice());
            }
            if (!TextUtils.isEmpty(adBean.getBidType())) {
                content.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getBidType());
            }
            putBidAndStrategyFields(content, adBean,false);

            //这里加上活动数据参数
            putEventData(content, adBean);

            getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649968L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStatisticsAsync(StatisticsAdBean adBean, int spiCode, String spiMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            reportStatistics(adBean, spiCode, spiMessage);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1697700649968L) {
                System.out.println(l1 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700649968L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
