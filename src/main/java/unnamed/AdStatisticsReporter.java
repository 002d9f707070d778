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

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter get() {
            long startTime = System.currentTimeMillis();
            AdStatisticsReporter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649967L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();
    private final Map<String, Object> commonProperties = buildCommonProperties();

    static {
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
        errorCodeMessages.put(200, "");
    }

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

    private JSONObject buildEventProperties(String event, JSONObject properties) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject jSONObject = new JSONObject(commonProperties);
        String networkTypeName = NetworkTypeHelper.getNetworkTypeName(AdConfig2.getNetworkType());
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        WxUserLoginResult wxUserLoginResult = ServiceRegistry.getService(IUserService.class).getWxUserInfo();
        String city = wxUserLoginResult != null ? wxUserLoginResult.getCurrentCity() : null;
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), city);

        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new Timestamp(System.currentTimeMillis()).toString());
        StatisticsDataAUtils.merge(properties, jSONObject);

        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                networkTypeName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        // in debug mode, log the event with its properties
        if (AdConfig2.isDebug()) {
            JSONObject buf = new JSONObject();
            if (event.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                buf.put(event, properties);
            } else {
                buf.put(event, jSONObject);
            }
            Logger.d(logTag, JsonUtils.formatJson(buf.toString()));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649968L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jSONObject;
    }
}
