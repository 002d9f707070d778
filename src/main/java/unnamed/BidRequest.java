/*
 * Bid request model serialized with fastjson: each public field is mapped by @JSONField to a short
 * wire name, and the nested static classes give the impression, video, device, geo, app and
 * extension objects. The caller fills instances field by field; nothing here validates values, and
 * the device os default is the only value set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String id;

    /**
     * Serialized as the "imp" array; renaming the Java field leaves the JSON unchanged, but
     * editing the annotation changes the key.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "app")
    public App app;

    /**
     * Nullable list; fastjson leaves null fields out by default, so an unset list means no "cur"
     * key rather than an empty array.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "ext")
    public Ext ext;

    public static class Impression {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed Integer so an unset duration can be left out, while the primitive width and
             * height are always written, as 0 when unset.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class Device {
        /**
         * Starts with a decoded default, so os is sent even when the caller never sets it;
         * assigning null drops it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * Primitive int, so it is always serialized and reads 0 when not assigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ext")
        public DeviceExt ext;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

        public static class Geo {
            @JSONField(name = "country")
            public String country;

            /**
             * Coordinates are kept as strings, so they go out as JSON strings rather than numbers.
             */
            @JSONField(name = "lat")
            public String lat;

            /**
             * Java cannot name a field long, so lon carries the "long" wire name.
             */
            @JSONField(name = "long")
            public String lon;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    /**
     * The Boolean flags here are boxed and nullable so an unknown state can be omitted instead of
     * being sent as false.
     */
    public static class Ext {
        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * 微信sdk版本信息
         */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
        /**
         * 用户手机是否已安装微信App，该字段请基于微信SDK参数上报
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        /**
         * 是否支持h265视频播放
         */

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        /**
         * 是否支持开屏订单投放时做视频缩小+iframe展示两种样式
         */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }
}
