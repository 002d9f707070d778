/*
 * Carries the identifiers, enum selectors, debug flag and extras for one ad request as an
 * immutable-reference value object. Callers fill a Builder through chained setters and call
 * build(), which copies each builder field into a new AdParams through the private constructor.
 * The only way to get an instance is Builder.build(). The getters return the stored references as
 * they are.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class AdParams {
    private String appId;

    private String codeId;

    private String slotId;

    private String userId;

    private String sessionId;

    private String requestId;

    private String scene;

    /**
     * A Boolean rather than a boolean, so it stays null when setDebug is never called, and callers
     * must check for null before unboxing.
     */
    private Boolean debug;

    private Map<String, Object> extras;

    private UROIAdEnum.Channel channel;

    private UROIAdEnum.UnionType unionType;

    private UROIAdEnum.ADN adn;

    private UROIAdEnum.Operate operate;

    private String packageName;


    /**
     * Copies every field by reference. The extras map is the builder's own HashMap, so putExtra
     * calls made on the same builder after build() also show up in this object's getExtras().
     */
    private AdParams(Builder builder) {
        appId = builder.appId;
        codeId = builder.codeId;
        slotId = builder.slotId;
        userId = builder.userId;
        sessionId = builder.sessionId;
        requestId = builder.requestId;
        scene = builder.scene;
        debug = builder.debug;
        extras = builder.extras;
        channel = builder.channel;
        unionType = builder.unionType;
        adn = builder.adn;
        operate = builder.operate;
        packageName = builder.packageName;
    }

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getScene() {
        return scene;
    }

    public String getUserId() {
        return userId;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    /**
     * Returns the live map that is shared with the builder, not a snapshot, so changes made
     * through it affect this object.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getAppId() {
        return appId;
    }

    public Boolean getDebug() {
        return debug;
    }

    public String getCodeId() {
        return codeId;
    }

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }


    /**
     * Each setter returns the same builder, so calls can be chained. Calling build() more than
     * once yields separate AdParams objects that share one extras map.
     */
    public static final class Builder {
        /**
         * appId, codeId, debug and the four enum fields default to null, so callers must set them
         * or handle null.
         */
        private String appId = null;
        private String codeId = null;
        /**
         * slotId, userId, sessionId, requestId, scene and packageName default to "" rather than
         * null, so their getters return a non-null value unless a setter passes null explicitly.
         */
        private String slotId = "";
        private String userId = "";
        private String sessionId = "";
        private String requestId = "";
        private String scene = "";
        private Boolean debug = null;
        /**
         * Created once per builder and never replaced, which is why every AdParams built from this
         * builder sees the same entries.
         */
        private Map<String, Object> extras = new HashMap<>();
        private UROIAdEnum.Channel channel = null;
        private UROIAdEnum.UnionType unionType = null;
        private UROIAdEnum.ADN adn = null;
        private UROIAdEnum.Operate operate = null;
        private String packageName = "";


        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }


        public Builder setChannel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }


        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }


        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        /**
         * Builds from the builder's current state. Later setter calls do not change an object that
         * was already built, except through the shared extras map.
         */
        public AdParams build() {
            return new AdParams(this);
        }

        /**
         * Accepts only String values, although the map is typed to hold Object. A repeated key
         * overwrites the earlier value.
         */
        public Builder putExtra(String key, String value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(Boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
