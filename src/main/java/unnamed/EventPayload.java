/*
 * Builds an analytics event from ad parameters and serialises it to JSON. create turns AdParams
 * into an ad-info object and an extras object, then createWithFields fills a fresh instance whose
 * constructor has already stamped the creation time and debug info. toJson wraps these fields
 * together with app info under fixed keys. Every JSON step swallows its exceptions, so a failing
 * put leaves that object partly filled instead of throwing.
 */
package unnamed;

import com.bytedance.applog.AppLog;

import java.util.Map;

import org.json.JSONObject;

public final class EventPayload {

    private String eventId;
    private String eventType;
    //广告信息JSON
    private JSONObject eventInfo;
    //事件扩展属性
    private JSONObject eventExt;
    //用户信息
    private JSONObject userInfo;
    private String eventTime;
    private JSONObject debugInfo;


    /**
     * The time is taken as a decimal string of milliseconds at construction, so an event built now
     * and serialised later keeps its build time.
     */
    private EventPayload() {
        this.eventTime = "" + System.currentTimeMillis();

        this.debugInfo = buildDebugInfo();
    }

    public static EventPayload create(AdParams params) {
        JSONObject eventInfo = buildAdInfo(params);
        JSONObject eventExt = buildExtraInfo(params);
        // The app id is used as the event id, the event type is empty and user info is null.
        return createWithFields(params.getAppId() , "", eventInfo, eventExt, null);
    }

    public static EventPayload createWithFields(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        EventPayload eventPayload = new EventPayload();
        eventPayload.eventId = eventId;
        eventPayload.eventType = eventType;
        eventPayload.eventInfo = eventInfo;
        eventPayload.eventExt = eventExt;
        eventPayload.userInfo = userInfo;
        return eventPayload;
    }

    private JSONObject buildDebugInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_debug", DebugUtils.isDebug()? 1:0);
            jsonObject.put("", SdkConstants.version);
            jsonObject.put("", AppLog.getAid());
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    private static JSONObject buildAdInfo(AdParams params) {
        JSONObject adInfo = new JSONObject();
        try {
            adInfo.put("statisticssdk_ad_id", params.getCodeId());
            adInfo.put("ad_placement_id", params.getSlotId());
            adInfo.put("ad_operate", params.getOperate() == null ? "" : params.getOperate());
            adInfo.put("ad_type", params.getUserId());
            adInfo.put("ad_resource_type", params.getSessionId());
            adInfo.put("", params.getAdn() == null ? "" : params.getAdn());
            // if_price is an empty string when debug is unset, otherwise 1 for true and 0 for
            // false.
            adInfo.put("if_price", params.getDebug() == null ? "" : params.getDebug() ? 1 : 0);
            adInfo.put("ad_price", params.getRequestId());
            adInfo.put("ad_union_type", params.getUnionType() == null ? "" : params.getUnionType());
            adInfo.put("ad_third_sdk_version", params.getScene());
            adInfo.put("statisticssdk_first_channel", params.getChannel() != null ? params.getChannel() : "");
            adInfo.put("statisticssdk_second_channel", params.getPackageName());
        } catch (Exception e) {
        }

        // The object is logged before it is returned, even if a put threw partway and left it
        // partly filled.
        StatsLogger.logEvent("UROIStatsSdk", "", adInfo);
        return adInfo;
    }

    //额外的自定义字段
    private static JSONObject buildExtraInfo(AdParams params) {
        // Per-call extras are copied first and cached attributes second, so a key present in both
        // ends up with the cached value.
        Map<String, Object> extras = params.getExtras();
        Map<String, Object> attributes = ValueCache.getCache();
        JSONObject fields = new JSONObject();
        try {
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }

        // Separate try blocks mean a failure while copying extras still lets the cached attributes
        // be copied.
        try {
            if (attributes != null && attributes.size() > 0) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }

        return fields;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_id_cp", eventId);
            jsonObject.put("event_type", eventType);
            jsonObject.put("event_info", eventInfo);
            jsonObject.put("event_ext", eventExt);
            jsonObject.put("user_info", userInfo);
            jsonObject.put("event_time", eventTime);
            jsonObject.put("debug_info", debugInfo);
            // App info is fetched when serialising, not at construction, unlike event_time and
            // debug_info.
            jsonObject.put("app_info", AppInfoProvider.getAppInfo());
        } catch (Throwable e) {
        }
        return jsonObject;
    }
}
