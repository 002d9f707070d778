package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.utils.SessionKeyUtils;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static void putBidAndStrategyFields(JSONObject jsonObject, StatisticsAdBean statisticsAdBean, boolean putBidLevel) throws JSONException {
        long interval = 0;
        long time = System.currentTimeMillis();

        if (!TextUtils.isEmpty(statisticsAdBean.getBidRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidRange());
        }

        if (statisticsAdBean.getBidPrice() >= 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidPrice());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidLevel());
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
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoStrategyType());
        interval =   System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

        putEventData(jsonObject, statisticsAdBean);

        getInstance().saveAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public static String getSessionKey() {
        long time = System.currentTimeMillis();
        long interval = 0;

        String result = SessionKeyUtils.getSessionKey();

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return  result;
    }

    private Map<String, Object> getDeviceInfo() {
        long time = System.currentTimeMillis();
        long interval = 0;

        Map<String, Object> map = new HashMap<>();
        int widthPixels = 0;
        int heightPixels = 0;

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String release = Build.VERSION.RELEASE;

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getDeviceIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getDeviceIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        try {
            PackageInfo pi = AdConfig2.getContext().getPackageManager().getPackageInfo(AdConfig2.getContext().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception ignored) {
        }

        DisplayMetrics dm = AdConfig2.getContext().getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        Display display = null;
        try {
            WindowManager windowManager = (WindowManager) AdConfig2.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            display = windowManager.getDefaultDisplay();

            int screenLayout = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();

                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            map.put(StringDecoder.decode(new byte[]{21, 75, 85, 71, 84, 85, 95, 107, 71, 93, 85, 76, 94}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{21, 75, 85, 71, 84, 85, 95, 107, 88, 81, 88, 95, 94, 65}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{73, 85, 105, 70, 82, 66, 84, 81, 94, 107, 70, 81, 82, 65, 89}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenLayout, widthPixels, heightPixels));
            map.put(StringDecoder.decode(new byte[]{73, 85, 105, 70, 82, 66, 84, 81, 94, 107, 89, 93, 95, 82, 89, 68}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenLayout, widthPixels, heightPixels));
        } catch (Exception e) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
        }

        String androidId = DeviceInfo.getAndroidId(AdConfig2.getContext());
        if (!TextUtils.isEmpty(androidId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getAppIdentifier());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23605);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        map = Collections.unmodifiableMap(map);

        interval = System.currentTimeMillis() - time;
        if (interval > 1697700649968L)
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return map;
    }
}
