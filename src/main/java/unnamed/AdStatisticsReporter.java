/*
 * Builds JSON event payloads for each stage of an ad's life (request, fill, show, click, reward,
 * close, error, request results) from StatisticsAdBean and related beans, and hands each payload
 * to a singleton that enriches and records it. The public static report methods fill fields
 * through shared helpers: fillAdStatistics, which starts with putCommonAdFields, plus
 * putBidAndStrategyFields, putLimitFields and putEventData. They then call saveAndUpload or
 * saveEvent on the lazily created instance. Both of those run the payload through
 * buildEventProperties, which adds device properties captured once at construction, network type,
 * city and a timestamp, before passing it to StatCacheManager. saveAndUpload also forwards two
 * specific event names to ThirdPartyUploader, and reportStatistics filters some results through a
 * static code-to-message table before uploading.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.telmeno.core.base.utils.SessionKeyUtils;
import java.util.Collections;
import com.telmeno.core.adcore.ad.statistics.bean.AdPositionStatistics;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsExtraBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.AdSourceStatisticsBean;

/**
 * Static report methods share one instance, reached through getInstance(), whose only state is the
 * device property map built when it is constructed. Nearly every method reads the clock at entry
 * and exit, and prints the difference plus a StringDecoder suffix only when it exceeds the fixed
 * constant used throughout.
 */
public class AdStatisticsReporter {

    /**
     * Initialization-on-demand holder: the JVM initializes this nested class only when get() first
     * runs, and its class-initialization lock ensures INSTANCE is constructed exactly once even
     * when several threads report events at the same time.
     */
    private static class InstanceHolder {
        /**
         * Constructing the instance runs the commonProperties initializer, which calls
         * getDeviceInfo(). AdConfig2.getContext() must therefore already return a usable context
         * before the first report call, because getDeviceInfo dereferences it outside any try
         * block.
         */
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        /**
         * Returns the holder's single instance. The surrounding clock reads only feed the
         * threshold print and have no effect on the result.
         */
        static AdStatisticsReporter get() {
            long startTime = System.currentTimeMillis();
            AdStatisticsReporter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            // The same elapsed-time pattern appears in almost every method below: the difference
            // between two currentTimeMillis readings is printed with a decoded suffix only when it
            // is greater than this constant.
            if (elapsed > 1697700649967L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Public, mutable tag shared by the debug logging in buildEventProperties and
     * reportStatistics. Reassigning it changes the tag for every later log line from this class.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static table from result code to an expected message pattern, filled once in the static
     * initializer below and read only by matchesValue. An empty message means any message matches
     * that code.
     */
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();
    /**
     * Built once per instance, and because the instance is a singleton it is built once per
     * process. Device values read here, such as screen size with the rotation at that moment, are
     * not refreshed for later events. buildEventProperties copies this unmodifiable map into a
     * fresh JSONObject for every event, so no event can change it.
     */
    private final Map<String, Object> commonProperties = getDeviceInfo();

    static {
        // The static initializer fills the table before any matchesValue call can read it. Each
        // entry pairs a numeric result code with a message string; a message may hold several
        // alternatives that matchesValue splits apart.
        errorCodeMessages.put(310001,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        errorCodeMessages.put(40021,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        errorCodeMessages.put(40006,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(40004,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        errorCodeMessages.put(40003,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(20001,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMessages.put(6000,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        errorCodeMessages.put(5004,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Code 200 maps to the empty string, so matchesValue returns true for code 200 whatever
        // message comes with it. As a result reportStatistics never drops a 200 result through
        // that filter.
        errorCodeMessages.put(200, "");
    }

    /**
     * Private accessor used by every static report method to reach the instance methods
     * saveAndUpload and saveEvent. The timing around InstanceHolder.get() only feeds the threshold
     * print.
     */
    private static AdStatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter adStatisticsReporter = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649968L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatisticsReporter;
    }

    /**
     * Produces the object that is actually recorded. It starts from a copy of the device
     * properties, adds the network type name, the user's city and a timestamp, and then merges in
     * the caller's properties through StatisticsDataAUtils.merge. Three more fields are written
     * after the merge, so for those keys the values set here replace whatever the merge brought
     * in. In debug mode it also logs either the raw or the enriched payload. A JSONException from
     * any put propagates to saveAndUpload or saveEvent, which swallow it and drop the event.
     */
    private JSONObject buildEventProperties(String event, JSONObject properties) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject jSONObject = new JSONObject(commonProperties);
        // The network type comes from AdConfig2 as a code and is turned into a name by
        // NetworkTypeHelper. The same name is stored here and again after the merge.
        String networkTypeName = NetworkTypeHelper.getNetworkTypeName(AdConfig2.getNetworkType());
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        // The user service is dereferenced here without a null check, unlike putCommonAdFields.
        // The login result itself may be null, and that case is handled on the next line.
        WxUserLoginResult wxUserLoginResult = ServiceRegistry.getService(IUserService.class).getWxUserInfo();
        // With org.json, putting a null value removes the key, so when no login result exists the
        // city key is simply absent from the event.
        String city = wxUserLoginResult != null ? wxUserLoginResult.getCurrentCity() : null;
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), city);

        // java.sql.Timestamp.toString() formats the current time in the default time zone as
        // yyyy-mm-dd hh:mm:ss.fffffffff, with trailing zeros of the fraction trimmed. For example,
        // 12:30:05.120 is written as 12:30:05.12.
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new Timestamp(System.currentTimeMillis()).toString());
        // The caller's properties are merged into the enriched object here, after the common
        // fields and before the three puts below. The order matters: moving a put above this line
        // would let a caller's field of the same name decide its value.
        StatisticsDataAUtils.merge(properties, jSONObject);

        // Writes a boolean: true only when the network type name equals the StringDecoder constant
        // it is compared against.
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                networkTypeName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        // The network type name is written once more under another key. Because this happens after
        // the merge, it cannot be overridden by the caller.
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        // A constant true flag that every recorded event carries.
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        // in debug mode, log the event with its properties
        if (AdConfig2.isDebug()) {
            // Debug-only preview keyed by the event name. Events whose name starts with the
            // StringDecoder prefix log only the caller's raw properties; all others log the fully
            // enriched object. The startsWith call needs a non-null event name.
            JSONObject buf = new JSONObject();
            if (event.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                buf.put(event, properties);
            } else {
                buf.put(event, jSONObject);
            }
            // JsonUtils.formatJson pretty-prints the JSON string so the log shows one field per
            // line.
            Logger.d(logTag, JsonUtils.formatJson(buf.toString()));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649968L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The enriched copy is returned and the caller's object is left as passed in.
        // saveAndUpload and saveEvent hand this returned object to StatCacheManager.
        return jSONObject;
    }

    /**
     * 填充广告统计相关参数
     */
    private static void fillAdStatistics(StatisticsAdBean bean, JSONObject paramsObj) {
        // Used by most of the per-event reporters as the shared base of ad fields. Nothing is
        // returned; all fields go into paramsObj, and any exception is printed and swallowed, so
        // callers always continue with whatever was written.
        long t1 = System.currentTimeMillis();
        // Common position and user fields are written first and the source-level fields after
        // them, so a later put with the same key would replace the earlier value.
        putCommonAdFields(bean, paramsObj);

        // One try covers every put. If a put throws, for example when org.json rejects a NaN or
        // infinite double, the remaining fields are skipped, but the fields already written stay
        // in paramsObj.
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
            // The value -1 marks a missing waiting time and is left out. A waiting of 0 is still
            // written, so only -1 is treated as absent; reportAd, by contrast, writes this value
            // unconditionally.
            long waiting = bean.getStratifyBestWaiting();
            if(waiting != -1){
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), waiting);
            }

            // TextUtils.isEmpty treats null and "" the same, so each optional string below is
            // written only when it has at least one character.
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
            // The promotion ecpm is a boxed value, and null means absent. A present value is
            // written even when it is zero.
            if (bean.getPromotionPrdEcpm() != null) {
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bean.getPromotionPrdEcpm());
            }
            // The ecpm, revealed ecpm and ad type are always written, so a bean that never had
            // them set still reports their default values.
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdEcpm());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdEcpmReveal());
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdType());
            // The style name is optional, but the numeric style and the fields after it are always
            // written.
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

            // The single-ad share flag is always written; the source session id that follows is
            // written only when non-empty.
            paramsObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.isSingleAdOpenShare());
            if(!TextUtils.isEmpty(bean.getSourceSessionId())){
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceSessionId());
            }
            // The SDK version code and name are written together, and the check looks only at the
            // name. A bean with a version code but an empty name reports neither.
            if(!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdSdkVersionCode());
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getAdSdkVersionName());
            }

            // The fill type depends on the fill ad position. With an empty position neither key
            // appears, even if a fill type was set.
            if(!TextUtils.isEmpty(bean.getFillAdpos())) {
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getFillType());
                paramsObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getFillAdpos());
            }

            // Sharing is read from the global AdLoaderConfig, not from the bean. The bean's own
            // open-share flag is always written, while the global share value appears only when
            // sharing is enabled and the value is non-null.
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
            // The predict flag is always written; its ecpm and id are added only when they are
            // non-empty strings.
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
            // The exception is printed and not rethrown, which is why none of the callers of
            // fillAdStatistics need their own handling for it.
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
        // Copies limit settings from a position config onto the bean without writing any JSON;
        // reportAd and putLimitFields later read them back. adConfigBean must be non-null because
        // it is dereferenced immediately. The limit type is set to 7 when a limit strategy string
        // is present and to 0 otherwise.
        long t1 = System.currentTimeMillis();
        if(!TextUtils.isEmpty(adConfigBean.getLimitStg())){
            Logger4.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adConfigBean.getLimitStg());
            // The strategy string and the type 7 are set together, so a bean reporting limit type
            // 7 always carries a non-empty limit strategy from this call.
            bean.setLimitStg(adConfigBean.getLimitStg());
            bean.setLimitType(7);
        }else{
            // On this branch the old limit strategy string on the bean is not cleared, so a bean
            // reused after an earlier config keeps that string alongside limit type 0.
            bean.setLimitType(0);
        }
        // A null or empty list leaves the bean's current limit ad ids untouched rather than
        // clearing them. The same rule applies to the platform list below.
        if(adConfigBean.getLimitAdId()!=null && adConfigBean.getLimitAdId().size()>0){
            // JSON.toJSONString serializes the list only for this debug log line; the bean
            // receives the list object itself.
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

    /**
     * Writes the limit fields the bean carries, each only when present: the strategy when
     * non-empty, and the two lists when non-null with at least one element. JSONException goes to
     * the caller, which is inside its own try in both reportAd and the two reportAdRequest
     * variants.
     */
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



    /**
     * Adds bid and automatic-strategy fields. Despite its name, putBidLevel only controls the
     * auto-config wtf count; the bid level itself is always written. reportAdShow with extra info
     * and reportAd pass true, and reportStatistics passes false.
     */
    private static void putBidAndStrategyFields(JSONObject jsonObject, StatisticsAdBean statisticsAdBean, boolean putBidLevel) throws JSONException {
        long interval = 0;
        long time = System.currentTimeMillis();

        // The bid range is optional, and an empty string counts as absent.
        if (!TextUtils.isEmpty(statisticsAdBean.getBidRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidRange());
        }

        // Negative bid prices mark no bid and are skipped: a price of -1 is left out, while 0 and
        // 12 are both written.
        if (statisticsAdBean.getBidPrice() >= 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidPrice());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidLevel());
        // The wtf level depends on the wtf range. With an empty range the level is not written,
        // even if it holds a value.
        if (!TextUtils.isEmpty(statisticsAdBean.getWtfRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWtfRange());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWtfLevel());
        }
        if (!TextUtils.isEmpty(statisticsAdBean.getBidSourceId())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidSourceId());
        }
        if (!TextUtils.isEmpty(statisticsAdBean.getAutoStrategyVersion())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoStrategyVersion());
        }

        if (putBidLevel) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoConfigWtfCount());
        }
        // The auto strategy type is written unconditionally, last of the strategy fields.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoStrategyType());
        interval =   System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the bean's own event-data JSON, when present, into the payload through
     * StatisticsDataAUtils.copyJsonFields. Callers run it after their event-specific fields and
     * just before upload, and it declares no checked exception, so callers place it outside or
     * inside their try as they see fit.
     */
    private static void putEventData(JSONObject jsonObject, StatisticsAdBean statisticsAdBean) {
        long time = System.currentTimeMillis();
        long interval = 0;
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.copyJsonFields(statisticsAdBean.getEventDataJsonObject(), jsonObject);
        }

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a minimal event: ad position id, session id and two global config values. There is
     * no null check, so a null bean throws NullPointerException on the first getter.
     */
    public static void reportAdEvent(StatisticsAdBean statisticsAdBean) {
        long time = System.currentTimeMillis();
        long interval = 0;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getInstance().getReportExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Event data and the upload sit outside the try, so even if one of the puts above threw,
        // the event is still recorded with whatever fields were written.
        putEventData(jsonObject, statisticsAdBean);

        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps a code and a message into a small object and records it through reportEvent. Here the
     * call to reportEvent is inside the try, so if a put throws, the exception is swallowed
     * without a trace and nothing is reported.
     */
    public static void reportCodeWithMessage(int code, String message) {
        long time = System.currentTimeMillis();
        long interval = 0;

        JSONObject customDataJson = new JSONObject();
        try {
            customDataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            customDataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), customDataJson);
        } catch (JSONException e) {

        }

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns SessionKeyUtils.getSessionKey() unchanged; the only addition is the elapsed-time
     * print.
     */
    public static String getSessionKey() {
        long time = System.currentTimeMillis();
        long interval = 0;

        String result = SessionKeyUtils.getSessionKey();

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return  result;
    }

    /**
     * Collects device and app properties into an unmodifiable map for commonProperties. Several
     * values are stored under two keys each: the OS release, the device identifier, the model, the
     * version name, the screen width and height, and the Android id. Failures while reading
     * package info or the window manager are caught and fall back, but the context and display
     * metrics are read without protection.
     */
    private Map<String, Object> getDeviceInfo() {
        long time = System.currentTimeMillis();
        long interval = 0;

        Map<String, Object> map = new HashMap<>();
        int widthPixels = 0;
        int heightPixels = 0;

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String release = Build.VERSION.RELEASE;

        // Build.VERSION.RELEASE can be null, and in that case a StringDecoder fallback string is
        // stored in place of null under both keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release));
        // StatisticsDataAUtils.getDeviceIdentifier() is called twice, once per key, rather than
        // being stored in a local.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getDeviceIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getDeviceIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty Build.MODEL uses a fallback string; otherwise surrounding whitespace is
        // trimmed, so " X1 " becomes "X1" under both keys.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        // Flag 0 requests only the basic PackageInfo. Any exception, such as
        // NameNotFoundException, leaves the three version keys out of the map and construction
        // continues.
        try {
            PackageInfo pi = AdConfig2.getContext().getPackageManager().getPackageInfo(AdConfig2.getContext().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception ignored) {
        }

        // Display metrics give the first width and height; they are kept if the window-manager
        // lookup below fails, and are replaced by the physical size on newer API levels.
        DisplayMetrics dm = AdConfig2.getContext().getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        Display display = null;
        try {
            // The system service name comes from StringDecoder and the result is cast to
            // WindowManager. A wrong name or a failed cast lands in the catch below, which writes
            // the raw metric values instead.
            WindowManager windowManager = (WindowManager) AdConfig2.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            display = windowManager.getDefaultDisplay();

            // The rotation is kept as screenLayout and passed with both dimensions to
            // StatisticsDataAUtils.getScreenWidth and getScreenHeight, which decide how to use the
            // rotation when producing the reported width and height.
            int screenLayout = display.getRotation();
            // From API 17 (JELLY_BEAN_MR1), Display.getRealSize reports the full panel size,
            // including areas such as system bars that DisplayMetrics can leave out. For example,
            // metrics of 1080x2160 may become 1080x2340 here on a device with an on-screen
            // navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();

                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // Width and height are each computed twice, for two different keys, using the same
            // rotation and pixel inputs.
            map.put(StringDecoder.decode(new byte[]{21, 75, 85, 71, 84, 85, 95, 107, 71, 93, 85, 76, 94}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{21, 75, 85, 71, 84, 85, 95, 107, 88, 81, 88, 95, 94, 65}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{73, 85, 105, 70, 82, 66, 84, 81, 94, 107, 70, 81, 82, 65, 89}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{73, 85, 105, 70, 82, 66, 84, 81, 94, 107, 89, 93, 95, 82, 89, 68}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenLayout, widthPixels, heightPixels));
        } catch (Exception e) {
            // Fallback after any failure above: the pixel values are written without rotation
            // handling, each under two keys. If the failure happened after getRealSize ran, they
            // already hold the real size.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
        }

        // The Android id is added under two keys only when it is non-empty; otherwise both keys
        // are missing from every event.
        String androidId = DeviceInfo.getAndroidId(AdConfig2.getContext());
        if (!TextUtils.isEmpty(androidId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        // The app identifier comes from AdConfig2, followed by a fixed integer and three fixed
        // strings that every event carries unchanged.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getAppIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23605);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The unmodifiable wrapper makes any later put on commonProperties throw
        // UnsupportedOperationException; buildEventProperties only reads from it.
        map = Collections.unmodifiableMap(map);

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return map;
    }

    /**
     * 上报广告数据，会话 id 优先取请求会话 id，其次取会话 id，都为空时写入空串。
     * @param bean 广告统计数据，为空时不上报
     * @param isCache 决定第一个字段写入的取值
     * @param reqNum 以字符串形式写入
     */
    public static void reportAdBean(StatisticsAdBean bean, boolean isCache, int reqNum) {

        // A null bean returns before anything is built, so no event is recorded; only the timing
        // print can run.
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
            // reqNum is stored as text, so 3 is sent as "3" rather than as a number.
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

        // Event data and the upload are outside the try, so a failure in the puts above still
        // records a partial event.
        putEventData(object, bean);
        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), object);

        long end = System.currentTimeMillis() - start;
        if(end > 1697700649968L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generic entry point for a caller-built object. It goes through saveEvent, which records the
     * event but never forwards it to the third-party uploader.
     */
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
        // Records four caller-supplied strings through saveEvent. A null argument is stored with
        // put, and org.json's put with a null value removes the key, so that field is simply
        // absent.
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

    /**
     * putAdFields takes an AdSourceStatisticsBean, so AdPositionStatistics is a subtype of it. The
     * source fields are written first, then the request type and count, and the result is recorded
     * through saveEvent.
     */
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

    /**
     * Records only the three counters, input, output and drop, with no ad identity fields of its
     * own; identity comes only from the properties buildEventProperties adds.
     */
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
        // Writes source fields, load result and counts, error code, timing and ecpm values, then
        // records them through saveEvent. An exception in the puts is printed and the partial
        // object is still recorded.
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            putAdFields(statistics, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getLoadResult());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getFillCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getFailCount());

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statistics.getErrorCode());
            long duration = statistics.getDuration();
            // A duration of 0 or less is treated as not measured and omitted, while start and
            // finish times are written regardless.
            if (duration > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getStartTime());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getFinishTime());
            int ecpm = statistics.getEcpm();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm >= 0 ? ecpm : StringDecoder.decode(new byte[]{}, new byte[]{}));

            int ecpmLevel = statistics.getEcpmLevel();
            // For example, a level of 0 or -2 becomes -1 and a level of 4 stays 4, so the report
            // cannot tell an unset level from a negative one.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmLevel > 0 ? ecpmLevel : -1);

            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The log line prints the raw duration, ecpm and level, not the normalized values
            // written above, so a negative ecpm appears here as a number even though the payload
            // holds the placeholder string.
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

    /**
     * Records a start request time and a count, both as strings given by the caller, through
     * saveEvent.
     */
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
        // A null bean skips the report entirely.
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
            // Here the upload is inside the try, so if one of the three timing puts throws,
            // fillAdStatistics' fields are built but nothing is recorded, unlike reportAdEvent and
            // reportAdBean.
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




    /**
     * Reports an ad show with the wait time and optional page and source. A null bean records
     * nothing.
     */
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

            // The cache-pool snapshot string is taken when the ad is shown and is written only
            // when non-empty.
            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePoolStrWhenAdShow());
            }

            // Impression type and order, request start and finish times, and the two impression
            // counters below are always written.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }

            // The value -1.0 marks no pool-cache ecpm and is skipped; any other value, including
            // 0.0, is written.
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

    /**
     * Reports a reward with request number and type, request times and reward wait time. A null
     * bean records nothing; a put failure skips the upload because the upload is inside the try.
     */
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

    /**
     * Click report with install flag and click wait time. The adpool id and the same-click flag
     * are optional and written only when non-null.
     */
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
            // The same-click flag is a boxed value, and only a non-null value is written, so an
            // unset flag leaves the key absent rather than false.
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

    /**
     * Close report with the close wait time. It reuses the request number, type and times fields
     * of the click report and omits install.
     */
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


    /**
     * Writes identity, configuration and user fields shared by fillAdStatistics, reportAd,
     * reportRequestResult and reportAdRequest. Exceptions are caught here, so callers keep writing
     * even if this part is incomplete.
     */
    private static void putCommonAdFields(StatisticsAdBean bean, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosDbId());

            final String vAdPosId = bean.getvAdPosId();
            // With no virtual position id, the real ad position id and name are written under the
            // keys meant for the virtual pair, so those keys carry a value in both branches.
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getvAdPosName());
            }

            // The real position name is then written under its own key, so in the fallback case
            // the same name appears twice.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getEcpmLimit());
            // Two global values come from AdLoaderConfig and AdConfig2, not from the bean.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getReportValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getInstance().getSdkValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLoadMode());

            // The two request ids are written only when non-empty.
            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementRequestId());
            }

            // Both the service and its login result are checked for null here. When either is
            // missing, the ip and city keys are not written at all; when present, a null ip or
            // city still removes its key under org.json's put rule.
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

    /**
     * Show report that also carries a result code and message, extra info, device state and
     * network info. The event name depends on the code: 200 selects one name and any other code
     * selects another. The upload is inside the try, so a failed put drops the event.
     */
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
            // Impression wait time is always written; the impressing wait time below is written
            // only when above 0.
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
            // extra may be null; then neither extra field is written. Its string field must also
            // be non-empty and its data non-null to appear.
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
            // Both boxed flags are written only when non-null.
            if (bean.getIsShowWithView() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }

            if (bean.getIsSameResource() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsSameResource());
            }
            // Device state, device detail and network info are read fresh for each show, unlike
            // the construction-time device map in commonProperties.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceState(AdConfig2.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceDetail(AdConfig2.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getNetworkInfo());

            if (bean.getCachePrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }

            // Add Event meta data
            putEventData(jsonObject, bean);

            // true makes the helper also write the auto-config wtf count for show events.
            putBidAndStrategyFields(jsonObject, bean, true);

            // Only the exact code 200 takes the first branch; for example, 0, 201 and -1 all use
            // the other event name.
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

    /**
     * Second click report. It matches reportAdClick except that it has no same-click flag.
     */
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



    /**
     * Request report that adds the caller's request count to the request timing fields. A null
     * bean records nothing.
     */
    public static void reportAdRequestCount(StatisticsAdBean bean,int requestTimes) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            AdStatisticsReporter.fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRequestTake());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), requestTimes);
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One of four reporters with the same shape, the others being reportAdDisplay,
     * reportAdInteraction and reportAdImpression: fillAdStatistics, event data, then upload under
     * its own event name. No try is needed, since neither helper declares JSONException.
     */
    public static void reportAdBasic(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdBasic; only the event name passed to saveAndUpload differs.
     */
    public static void reportAdDisplay(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdBasic, with its own event name.
     */
    public static void reportAdInteraction(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdBasic, with its own event name.
     */
    public static void reportAdImpression(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-close report with request number and type, times and the reward-close wait time.
     */
    public static void reportAdRewardClose(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardCloseTake());
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adError must be non-null. Dereferencing a null one throws NullPointerException, which the
     * JSONException handler does not catch, so it reaches the caller.
     */
    public static void reportAdError(StatisticsAdBean bean, ErrorInfo adError){
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), adError.getCode());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), adError.getMessage());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            // The reward wait time is written for error events too, next to the error's code and
            // message.
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardTake());
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward report that also writes the show-with-view flag when it is non-null; otherwise it
     * matches reportAdReward.
     */
    public static void reportAdReward2(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardTake());
            if (bean.getIsShowWithView() != null) {
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bean.getIsShowWithView());
            }
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null bean only logs a warning and returns. Otherwise it logs the placement id and records
     * request timing plus the placement index.
     */
    public static void reportAdRequestWithPlacement(StatisticsAdBean bean, int placementIndex) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            Logger.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Logger.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                + bean.getPlacementId()
                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRequestTake());
            // The index is stored as text, so 2 becomes "2".
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(placementIndex));
            putEventData(data,bean);
            getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * 上传spi活动数据
     *
     */
    public static void reportStatistics(StatisticsAdBean adBean, int spiCode, String spiMessage) {
        // There are three outcomes. If the bean is not marked for source-request upload, nothing
        // is recorded and debug mode logs a preview. If its strategy type matches one of two
        // values and priority is not the special value, the result is recorded only when
        // matchesValue accepts the code and message. In every other case it is recorded.
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1697700649968L) {
                System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // isSourceRequestUpload() false stops every path here, including successful results. The
        // wrapped object built below exists only for the debug log and is never recorded.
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

        // getStgType() must be non-null because equals is called on it. Strategy types other than
        // the two listed skip the filter and are always recorded.
        if (adBean.getStgType().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) || adBean.getStgType().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The constant is on the left of equals, so a null priority just fails the match. A
            // matching priority only logs an info line and falls through to the upload.
            if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                Logger.i(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else { //非并发模式拦截
                // For example, code 200 matches through its empty table entry and is recorded; a
                // code missing from the table fails the match and returns without recording.
                if (!matchesValue(spiCode, spiMessage)) {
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

        // The recorded payload adds cache price and bid type to the preview fields. Bid and
        // strategy fields are written with false, so the auto-config wtf count is not included.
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

    /**
     * Runs reportStatistics on a worker thread through ThreadUtils2. The lambda holds the bean
     * reference, not a copy, so changes the caller makes to the bean before the task runs show up
     * in the report. The outer timing covers only scheduling.
     */
    public static void reportStatisticsAsync(StatisticsAdBean adBean, int spiCode, String spiMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runInWorkThread(() -> {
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


    /**
     * Summary report for one load. There is no null check on the bean. Unlike fillAdStatistics, it
     * writes a chosen subset of source fields explicitly, along with the caller's three phase
     * times and cache and limit data.
     */
    public static void reportAd(StatisticsAdBean statisticsAdBean , long preCachePosLoadTime ,long fetchLocalStgTime , long otherTime) {
            long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(statisticsAdBean, jsonObject);
            putBidAndStrategyFields(jsonObject , statisticsAdBean, true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgType());

            int fillCount = statisticsAdBean.getFillCount();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fillCount);

            // With no fill, ecpm and revealed ecpm are forced to 0. For example, fillCount 0 with
            // a bean ecpm of 35 reports 0, while fillCount 2 reports the bean's 35.
            if (fillCount == 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdEcpm());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdEcpmReveal());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWeight());
            // Written unconditionally here, so -1 is sent as -1, whereas fillAdStatistics omits
            // it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStratifyBestWaiting());
            // The three phase times are taken from the arguments as given, with no range check.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), preCachePosLoadTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fetchLocalStgTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), otherTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isUseLocalStg());

            if (!TextUtils.isEmpty(statisticsAdBean.getFetchLocalStgReason())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFetchLocalStgReason());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCacheSourceId());
            // The value -1.0 marks no cached or current placement ecpm, and both that check and
            // the one below skip only that exact value.
            if (statisticsAdBean.getCachePlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentSourceId());
            if (statisticsAdBean.getCurrentPlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementPriority());
            // A cache time of 0 or less is not written.
            if (statisticsAdBean.getCacheTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCacheTake());

            }

            // The limit type is 0 or 7 when set by applyLimitConfig and is always written; the
            // limit fields after it follow putLimitFields' presence rules.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitType());
            if (!TextUtils.isEmpty(statisticsAdBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitStg());
            }

            if (statisticsAdBean.getLimitAdId() != null && statisticsAdBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitAdId());
            }
            if (statisticsAdBean.getLimitPlatform() != null && statisticsAdBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitPlatform());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getMSessionId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPreloadType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isPredict());

            if (!TextUtils.isEmpty(statisticsAdBean.getPredictEcpm())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPredictId());
            }

            if (statisticsAdBean.getHasAutoConfig() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getHasAutoConfig());
            }
            if (statisticsAdBean.getCachePrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePrice());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getConfigWtfFillCount());
            if (statisticsAdBean.getHasAutoConfig() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getHasAutoConfig());
            }

            // putLimitFields runs with the same presence conditions as the checks above, then
            // event data is added and the event recorded.
            putLimitFields(jsonObject , statisticsAdBean);
            putEventData(jsonObject , statisticsAdBean);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 耗时超过阈值时打印
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime > 1697700649968L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a result code and message against errorCodeMessages. A code not in the table returns
     * false. An empty message entry returns true. An entry without the separator must equal the
     * message exactly. An entry with the separator is split, and any part equal to the message
     * returns true.
     */
    private static boolean matchesValue(int key, String value) {
        long startTime = System.currentTimeMillis();
        if (errorCodeMessages.containsKey(key)) {
            String message = errorCodeMessages.get(key);
            if (TextUtils.isEmpty(message)) {
                long totalTime = System.currentTimeMillis() - startTime;
                if(totalTime > 1697700649968L){
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (message != null) {
                // String.split treats its argument as a regular expression, so the separator from
                // StringDecoder is interpreted with regex rules.
                if (!message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The comparison is case-sensitive and exact; a null value never equals a
                    // non-empty entry.
                    boolean result = message.equals(value);
                    long totalTime = System.currentTimeMillis() - startTime;
                    if(totalTime > 1697700649968L){
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                String[] messages = message.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String msg : messages) {
                    // Equality with any one part is enough; if no part matches, control falls
                    // through to the final false.
                    if (msg.equals(value)) {
                        long totalTime = System.currentTimeMillis() - startTime;
                        if(totalTime > 1697700649968L){
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime > 1697700649968L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Serializes the bean with fastjson, then parses the text into an org.json JSONObject for
     * saveAndUpload. statisticsBean must be non-null because getClass() is called on it. A parse
     * failure is printed and nothing is recorded.
     */
    public static void reportBean(StatisticsBean statisticsBean) {
        long startTime = System.currentTimeMillis();
        // 序列化时由 JsonFieldFilter 过滤字段
         String json = JSON.toJSONString(statisticsBean , new JsonFieldFilter(statisticsBean.getClass())  , new SerializerFeature[0]);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime > 1697700649968L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Writes source fields from an AdSourceStatisticsBean. Source id and unit id can each be
     * written twice, once under their own key and once in the fallback pair below. JSONException
     * goes to the callers, reportAdRequest and reportAdDetail.
     */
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

    /**
     * Reports the outcome of a config request: common fields, strategy, result code and message,
     * error, timing, auto-strategy info and limit fields. The result message is written under two
     * keys. Event data and the upload are outside the try, so a partial payload is still recorded.
     */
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
        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request report overload for a StatisticsAdBean. It follows reportRequestResult but adds
     * strategy type, crowd and module fields and leaves out the error and auto-strategy fields.
     */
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
        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the clock twice with nothing in between and does not read bean; the only possible
     * effect is the threshold print.
     */
    public static void trackElapsed(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enriches the payload and records it through StatCacheManager, then forwards the same
     * enriched object to ThirdPartyUploader for two specific event names. adId must be non-null
     * for the equals checks. A JSONException during enrichment is swallowed, and the event is then
     * neither recorded nor forwarded.
     */
    public void saveAndUpload(String adId, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject newJson = buildEventProperties(adId, json);
            // Recording happens before forwarding, so even forwarded events are first passed to
            // the local tracker.
            StatCacheManager.getInstance(AdConfig2.getContext()).track(adId, newJson);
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

    /**
     * Same as saveAndUpload without the third-party forwarding. The event name must be non-null
     * when debug logging is on, because buildEventProperties calls startsWith on it.
     */
    public void saveEvent(String adId, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject newJson = buildEventProperties(adId, json);
            StatCacheManager.getInstance(AdConfig2.getContext()).track(adId, newJson);
        } catch (JSONException e) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1697700649968L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that InstanceHolder is the only place an instance is created, which keeps
     * commonProperties to a single copy.
     */
    private AdStatisticsReporter() {
    }

}
