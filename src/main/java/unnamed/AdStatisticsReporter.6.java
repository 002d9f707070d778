package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsExtraBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static void putCommonAdFields(StatisticsAdBean bean, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosDbId());

            final String vAdPosId = bean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getvAdPosName());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getEcpmLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getReportValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getInstance().getSdkValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLoadMode());

            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementRequestId());
            }

            IUserService userService = ServiceRegistry.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult userInfo = userService.getWxUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String city = userInfo.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
                }
            }

            //add targetAdWorker hashCode
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTargetAdWorkerHashCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long coast = System.currentTimeMillis() - startTime;
        if (coast > 1697700649968L) {
            System.out.println(coast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdShow(StatisticsAdBean bean, StatisticsExtraBean extra, int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long coast = System.currentTimeMillis() - startTime;
            if (coast > 1697700649968L) {
                System.out.println(coast + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(bean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdImpressionTake());
            if (bean.getAdPoolCachePlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }

            long impressingTake = bean.getAdImpressingTake();
            if (impressingTake > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressingTake);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isUseLocalStg());
            if (!TextUtils.isEmpty(bean.getFetchLocalStgReason())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFetchLocalStgReason());
            }
            if (extra != null) {
                if (!TextUtils.isEmpty(extra.getExtraInfo())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.getExtraInfo());
                }
                if (extra.getExtraData() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.getExtraData());
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            if (bean.getIsShowWithView() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }

            if (bean.getIsSameResource() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsSameResource());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceState(AdConfig2.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceDetail(AdConfig2.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getNetworkInfo());

            if (bean.getCachePrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }

            // Add Event meta data
            putEventData(jsonObject, bean);

            putBidAndStrategyFields(jsonObject, bean, true);

            if (code == 200) {
                AdStatisticsReporter.getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } else {
                AdStatisticsReporter.getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long coast = System.currentTimeMillis() - startTime;
        if (coast > 1697700649968L) {
            System.out.println(coast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClick2(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long coast = System.currentTimeMillis() - startTime;
            if (coast > 1697700649968L) {
                System.out.println(coast + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdStatistics(bean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());

            // Add Event meta data
            putEventData(jsonObject, bean);

            AdStatisticsReporter.getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long coast = System.currentTimeMillis() - startTime;
        if (coast > 1697700649968L) {
            System.out.println(coast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
