package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    /**
     * 填充广告统计相关参数
     */
    private static void fillAdStatistics(StatisticsAdBean bean, JSONObject paramsObj) {
        long t1 = System.currentTimeMillis();
        putCommonAdFields(bean, paramsObj);

        try {
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getSourceId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getPlacementId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getMediation());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getMediationId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getStgId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getStgName());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getCrowdId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdModule());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdModuleName());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getStgType());
            long waiting = bean.getStratifyBestWaiting();
            if(waiting != -1){
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), waiting);
            }

            if (!TextUtils.isEmpty(bean.getAderIds())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAderIds());
            }

            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdFromId());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdDesc());
            }
            if (bean.getPromotionPrdEcpm() != null) {
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bean.getPromotionPrdEcpm());
            }
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdEcpm());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdEcpmReveal());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdType());
            String adStyleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adStyleName);
            }
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdStyle());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdMode());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getPriority());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getWeight());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getSessionId());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getReqSessionId());

            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.isSingleAdOpenShare());
            if(!TextUtils.isEmpty(bean.getSourceSessionId())){
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceSessionId());
            }
            if(!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdSdkVersionCode());
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdSdkVersionName());
            }

            if(!TextUtils.isEmpty(bean.getFillAdpos())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getFillType());
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getFillAdpos());
            }

            boolean isShare = AdLoaderConfig.isShareEnabled();
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.isOpenShare());
            if (isShare) {
                Double shareValue = AdLoaderConfig.getShareValue();
                if (shareValue != null) {
                    paramsObj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), shareValue.doubleValue());
                }
            }
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.isPredict());
            if(!TextUtils.isEmpty(bean.getPredictEcpm())){
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getPredictEcpm());
            }
            if(!TextUtils.isEmpty(bean.getPredictId())){
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getPredictId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        long t = (t2-t1);
        if(t > 1697700649968L){
            System.out.println(t
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充广告控量策略，平台的参数
     */
    public static void applyLimitConfig(StatisticsAdBean bean, PositionConfigBean adConfigBean) {
        long t1 = System.currentTimeMillis();
        if(!TextUtils.isEmpty(adConfigBean.getLimitStg())){
            Logger4.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adConfigBean.getLimitStg());
            bean.setLimitStg(adConfigBean.getLimitStg());
            bean.setLimitType(7);
        }else{
            bean.setLimitType(0);
        }
        if(adConfigBean.getLimitAdId()!=null && adConfigBean.getLimitAdId().size()>0){
            if(AdConfig2.isDebugMode()){
                Logger4.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(adConfigBean.getLimitAdId()));
            }
            bean.setLimitAdId(adConfigBean.getLimitAdId());
        }
        if(adConfigBean.getLimitPlatform()!=null && adConfigBean.getLimitPlatform().size()>0){
            if(AdConfig2.isDebugMode()){
                Logger4.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfigBean.getLimitPlatform()));
            }
            bean.setLimitPlatform(adConfigBean.getLimitPlatform());
        }
        long t2 = System.currentTimeMillis();
        long t = (t2-t1);
        if(t > 1697700649968L){
            System.out.println(t
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putLimitFields(JSONObject paramsObj, StatisticsAdBean bean) throws JSONException {
        long t1 = System.currentTimeMillis();
        if(!TextUtils.isEmpty(bean.getLimitStg())){
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getLimitStg());
        }
        if(bean.getLimitAdId() != null && bean.getLimitAdId().size()>0) {
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getLimitAdId());
        }
        if(bean.getLimitPlatform() != null && bean.getLimitPlatform().size()>0) {
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getLimitPlatform());
        }
        long t2 = System.currentTimeMillis();
        long t = (t2-t1);
        if(t > 1697700649968L){
            System.out.println(t
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
