/*
 * Builds a server-to-server bid request for one ad slot from app, screen, network and device data,
 * posts it in one of two wire formats, and hands the outcome to a NetCallback as a
 * GDTS2SBiddingBean.Resp. requestBid is the public entry point and reads AdLoaderConfig on each
 * call to choose a path. requestBidJson serializes a BidRequest object with fastjson and maps the
 * JSON reply back into the protobuf Resp field by field. requestBidDirect builds protobuf messages
 * and sends them through ProtobufRequest. Both paths compute the same connection-type code and
 * fill largely the same fields, so callers get one result type either way. The single instance is
 * created lazily through getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public final class BiddingClient extends BaseNetController
{
    /**
     * Holder idiom: the JVM initializes SingletonHolder, and so creates the instance, once, on the
     * first getInstance call, and class initialization makes that creation thread-safe without
     * explicit locking.
     */
    private static class SingletonHolder
    {
        /**
         * The private constructor passes AdConfig2.getContext() to BaseNetController, so AdConfig2
         * must already hold a context when getInstance is first called.
         */
        private static final BiddingClient instance = new BiddingClient();
    }

    public static BiddingClient getInstance()
    {
        long __monitorTime = System.currentTimeMillis();
        BiddingClient localBiddingClient = SingletonHolder.instance;
        long __costTime = System.currentTimeMillis() - __monitorTime;
        // The elapsed time is printed with a decoded suffix only when it exceeds this constant;
        // the check never changes the returned instance.
        if (__costTime > 1697700650276L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localBiddingClient;
    }

    /**
     * Protobuf path: it assembles Ext, App, one Imp and Device, then POSTs the Req; the response
     * listener forwards the parsed Resp and the error listener forwards the error message. The ip
     * argument taken by requestBid is not used on this path.
     */
    private void requestBidDirect(String appId, String tagId, String buyerId, NetCallback<GDTS2SBiddingBean.Resp> callback)
    {
        long __monitorTime = System.currentTimeMillis();
        // Maps the network type to a numeric code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6, and any
        // other type 0. For example, a phone on 4G sends 6, and 3 is never produced.
        int netType = 0;
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            netType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            netType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            netType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            netType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            netType = 6;
        } else {
            netType = 0;
        }
        // Generated protobuf string setters throw NullPointerException on null, so every nullable
        // input passes through nullToEmpty before it reaches a builder.
        final GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(buyerId))
                .build();

        // app
        final GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();

        // imp
        final GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // device
        final GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo.getWebAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(netType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(AdConfig2.getContext())))
                .setMake(StringUtils.nullToEmpty(android.os.Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(android.os.Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(android.os.Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(AdConfig2.getParams().getOaid()))
                        .setAndroidId(StringUtils.nullToEmpty(AppIdentity.getAndroidId(AdConfig2.getContext())))
                        .build())
                .build();

        ((ProtobufRequest) ProtobufRequest
                .newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .url(AppIdentity.buildUrl(AppIdentity.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST).success((Response.Listener<GDTS2SBiddingBean.Resp>) resp -> {
                    // JsonFormat.printToString runs only when debug logging is on, so release
                    // builds skip the cost of rendering the whole response.
                    long __callbackTime = System.currentTimeMillis();
                    if (Logger4.isDebug()) {
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long __time = System.currentTimeMillis() - __callbackTime;
                    if (__time > 1697700650276L) {
                        System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error -> {
                    long __callbackTime = System.currentTimeMillis();
                    // The error message is passed on unchanged, so onFail may receive null when
                    // the error carries no message.
                    callback.onFail(error.getMessage());
                    long __time = System.currentTimeMillis() - __callbackTime;
                    if (__time > 1697700650276L) {
                        System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).send();
        // This timing covers only building the messages and the send call, not the callbacks,
        // which time themselves.
        long _costTime = System.currentTimeMillis() - __monitorTime;
        if (_costTime > 1697700650276L) {
            System.out.println(_costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * JSON path: it fills a plain BidRequest object, serializes it, and POSTs it through the
     * shared Volley queue. Unlike the protobuf path, values are not run through nullToEmpty, and
     * this path also adds request and impression ids, an MD5 device id and the caller's ip.
     */
    private void requestBidJson(String appId, String tagId, String buyerId, String ip, NetCallback<GDTS2SBiddingBean.Resp> callback)
    {
        long __monitorTime = System.currentTimeMillis();
        BidRequest req = new BidRequest();
        // The request id and the impression id are both taken from
        // AdStatisticsReporter.getSessionKey().
        req.id = AdStatisticsReporter.getSessionKey();

        // imp
        BidRequest.Impression imp = new BidRequest.Impression();
        imp.id = AdStatisticsReporter.getSessionKey();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = tagId;

        List<BidRequest.Impression> imps = new ArrayList<>();
        imps.add(imp);
        req.impressions = imps;

        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        req.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getWebAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Same mapping as the protobuf path, for example wifi gives 2 and an unrecognized type
        // gives 0; the two copies must be kept in step.
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.ifa = DeviceInfo.getImei(AdConfig2.getContext());
        // The hashed id is derived from ifa, so it must be computed after ifa is set on the line
        // above.
        device.didMd5 = HashUtils.md5(device.ifa);
        // The ip reaches the request only on this path.
        device.ip = ip;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;

        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AdConfig2.getParams().getOaid();
        deviceExt.androidId = AppIdentity.getAndroidId(AdConfig2.getContext());

        device.ext = deviceExt;
        req.device = device;

        BidRequest.Ext ext_ = new BidRequest.Ext();
        ext_.buyerId = buyerId;
        req.ext = ext_;


        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson produces a string that is parsed again into an org.json JSONObject, because
            // JsonObjectRequest takes its body in that type. A parse failure throws and is handled
            // by the outer catch.
            JSONObject paramObject = new JSONObject(JSON.toJSONString(req));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramObject.toString());
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // In Volley, method code 1 is Request.Method.POST. The request is queued and runs
            // asynchronously, so this method returns before either listener fires.
            RequestQueueProvider.getRequestQueue(AdConfig2.getContext()).add(new JsonObjectRequest(1, url, paramObject,
                    jsonObject -> {
                        long __callbackTime = System.currentTimeMillis();
                        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try
                        {
                            // optString with an empty default means a missing top-level key yields
                            // an empty field instead of an exception.
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // An absent or empty seat-bid array leaves the Resp with no seat bids,
                            // and it is still delivered through onSuccess.
                            JSONArray seatbids = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbids != null && seatbids.length() > 0)
                            {
                                for(int i = 0; i < seatbids.length(); i++){
                                    // Array entries that are not JSON objects are skipped. A seat
                                    // whose bid array is absent or empty is still added as a
                                    // SeatBid with no bids.
                                    JSONObject j1 = seatbids.optJSONObject(i);
                                    if(j1 != null){

                                        GDTS2SBiddingBean.SeatBid.Builder seat_ = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(j1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bids = j1.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if(bids != null && bids.length() > 0){
                                            for(int j = 0; j < bids.length(); j++){
                                                JSONObject j2 = bids.optJSONObject(j);
                                                if(j2 != null){
                                                    seat_.addBid(
                                                            GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                    .setLurl(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setNurl(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setId(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setImpid(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setCid(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setCrid(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setBundle(j2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                    .setH(j2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), req.device.height))
                                                                    .setW(j2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), req.device.width))
                                                                    .build()
                                                    );
                                                }
                                            }
                                        }

                                        respBuilder.addSeatbid(
                                                seat_.build()
                                        );
                                    }
                                }
                            }
                            // Only after every seat and bid is mapped is the complete Resp
                            // delivered, so onSuccess runs at most once per response.
                            callback.onSuccess(respBuilder.build());
                        }
                        catch (Exception localException)
                        {
                            // Any exception while mapping the response ends here and is reported
                            // through onFail with its message.
                            callback.onFail(localException.getMessage());
                        }
                        long __time = System.currentTimeMillis() - __callbackTime;
                        if (__time > 1697700650276L) {
                            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                        long __callbackTime = System.currentTimeMillis();
                        // The message starts as a decoded default and is replaced by the Volley
                        // error's message when an error object is present.
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            msg = error.getMessage();
                        }
                        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The failure is logged together with the URL before onFail is called.
                        callback.onFail(msg);
                        long __time = System.currentTimeMillis() - __callbackTime;
                        if (__time > 1697700650276L) {
                            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        }
        catch (Exception localException)
        {
            // This catch covers failures while building the body or queuing the request. Here
            // onFail runs synchronously on the caller's thread, not on a network callback.
            callback.onFail(localException.getMessage());
        }
        // This timing measures building and queuing only; the network round trip happens later in
        // the listeners.
        long __costTime3 = System.currentTimeMillis() - __monitorTime;
        if (__costTime3 > 1697700650276L) {
            System.out.println(__costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The choice between the JSON and protobuf paths is read on every call, so a config change
     * takes effect on the next bid. Results always arrive through the callback, never as a return
     * value.
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, NetCallback<GDTS2SBiddingBean.Resp> callback)
    {
        long __monitorTime = System.currentTimeMillis();
        // the config decides between the JSON request and the protobuf request
        if (AdLoaderConfig.getInstance().isJsonBidding()) {
            requestBidJson(appId, tagId, buyerId, ip, callback);
        } else {
            requestBidDirect(appId, tagId, buyerId, callback);
        }
        long __costTime2 = System.currentTimeMillis() - __monitorTime;
        if (__costTime2 > 1697700650276L) {
            System.out.println(__costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null for the base controller's function name.
     */
    @Override
    protected String getFunName()
    {
        long __monitorTime = System.currentTimeMillis();
        String tag = null;
        long __costTime2 = System.currentTimeMillis() - __monitorTime;
        if (__costTime2 > 1697700650276L) {
            System.out.println(__costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Private so that the holder is the only place an instance is created.
     */
    private BiddingClient()
    {
        super(AdConfig2.getContext());
    }
}
