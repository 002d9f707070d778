/*
 * Extends the base ad loader with a stored eCPM value. parseEcpm turns a price string into a
 * double divided by 100, or into a marker value for empty or unparsable input, and getEcpmLabel
 * chooses a label from whichever of those cases holds. Other helpers build Baidu request
 * parameters from BidRecordManager, build a statistics map of another loader's price and
 * source-type code, and send show failures to the listener. setAdvertisersEvent calls the
 * overridable buildAdObject hook, reads title, description and app fields from its result by
 * reflection, and stores them in mStatisticsAdBean. isSpecialProperty, true when property is 5,
 * affects both the label and the Baidu parameter lookup.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 *  带有ecpm 的Ad Loader
 *
 */

abstract class EcpmAdLoader extends AdLoader {
    /**
     * Holds DEFAULT_ECPM until parseEcpm runs. getEcpmLabel compares this field to the marker
     * constants with ==, so those markers must not equal a price parsed from a normal string.
     */
    private double ecpm = DEFAULT_ECPM;
    /**
     * EMPTY_ECPM marks null or empty input and PARSE_ERROR_ECPM marks text that Double.parseDouble
     * rejects. DEFAULT_ECPM is Double.MIN_VALUE, the smallest positive double, so it is not a
     * negative marker.
     */
    private static final double EMPTY_ECPM = -1;
    private static final double DEFAULT_ECPM = Double.MIN_VALUE;
    private static final double PARSE_ERROR_ECPM = -2;

    public EcpmAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Stores the result in the ecpm field as well as returning it, so getEcpmLabel reflects the
     * last call. Null or "" gives -1, and "abc" throws NumberFormatException, which is caught and
     * gives -2.
     */
    final double parseEcpm(@Nullable String strEcpm){
        long startTime = System.currentTimeMillis();
        if(strEcpm == null || strEcpm.isEmpty()) {
            ecpm = EMPTY_ECPM;
        }else {
            try{
                ecpm = Double.parseDouble(strEcpm);
                // Divides by 100, the reverse of the multiply by 100 in buildSourceStatistics. For
                // example "1250" parses to 1250.0 and becomes 12.5.
                ecpm /= 100;
            }catch (Exception e){
                ecpm = PARSE_ERROR_ECPM;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    /**
     * Has three branches. An empty marker gets one label. The never-parsed default gets one of two
     * labels depending on isSpecialProperty. Any other value, including the -2 parse-error marker
     * and a real price, falls through to the last branch.
     */
    final String getEcpmLabel(){
        long startTime = System.currentTimeMillis();
        String label;
        if(ecpm == EMPTY_ECPM){
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(ecpm == DEFAULT_ECPM) {
            label = isSpecialProperty() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Hook that returns null here. Subclasses override it to supply the ad object that
     * setAdvertisersEvent reads by reflection. A null result leaves every statistics field null,
     * and anything thrown is caught by the caller.
     */
    protected Object buildAdObject() throws Throwable{
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lists only the fields declared by obj's own class, since getDeclaredFields skips inherited
     * ones. setAccessible lets private fields be read. A null obj throws NullPointerException at
     * getClass.
     */
    protected String dumpObjectFields(Object obj){
        long startTime = System.currentTimeMillis();
        Class cls = obj.getClass();
        StringBuilder builder = new StringBuilder();
        // Each line ends with the value of this system property. If the property is absent,
        // getProperty returns null and StringBuilder appends the text "null" instead.
        String lf = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(cls.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lf);
        Field[] fields = cls.getDeclaredFields();
        for(Field f : fields){
            f.setAccessible(true);
            builder.append("  ").append(f.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Starts as null so a field whose read fails is printed as null, and the dump
            // continues to the remaining fields.
            Object obj1 = null;
            try {
                obj1 = f.get(obj);
            } catch (IllegalAccessException e) {
            }
            builder.append(obj1).append(lf);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取百度独有的一些请求参数
     */
    protected RequestParameters.Builder buildBaiduRequest(){
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();

        // The lookup is keyed by positionType and the special flag. When it returns null, the
        // builder is returned with no custom extensions added.
        ArrayMap<String, String> baiduRequestParams = BidRecordManager.getInstance().getBaiduParams(positionType,isSpecialProperty());
        Logger4.verbose(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+positionType+StringDecoder.decode(new byte[]{}, new byte[]{})+isSpecialProperty()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+ ((baiduRequestParams != null) ? baiduRequestParams.toString():""));
        if(baiduRequestParams != null){
            // Copies four values from the map into custom extension keys. A key missing from the
            // map gives a null value from ArrayMap.get rather than skipping the entry.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),baiduRequestParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),baiduRequestParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),baiduRequestParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),baiduRequestParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Records the whole map's string form in the statistics bean's request-id field.
            mStatisticsAdBean.setCsjRequestId(baiduRequestParams.toString());
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Reports that eCPM calculation is supported for every subclass that does not override this
     * method.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 生成竞价价格及来源类型的统计参数
     */
    protected HashMap<String, Object> buildSourceStatistics(AdLoader sourceLoader) {
        // Returns an empty map when sourceLoader is null.
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (sourceLoader != null) {
            // 单位为分
            int ecpm = (int) (sourceLoader.getEcpm() * 100);
            // The int cast truncates toward zero instead of rounding. For example, a price of
            // 12.345 becomes 1234.5 and then 1234.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            // The source type is compared against six known strings, mapped in order to codes 1,
            // 2, 3, 4, 5 and 9. Any other value, including null, gets 10, because equals with a
            // null argument returns false.
            String appsourceType = sourceLoader.getSource().getSourceType();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appsourceType)){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            }else {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }

        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Reads the inherited property field. getEcpmLabel and buildBaiduRequest both depend on this
     * flag.
     */
    final boolean isSpecialProperty(){
        long startTime = System.currentTimeMillis();
        boolean special = property == 5;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return special;
    }

    /**
     * A listener that implements IAdListener2 receives the code and message wrapped in ErrorInfo.
     * A plain IAdListener gets the no-argument callback, so the error details are dropped. With a
     * null listener nothing happens.
     */
    protected void notifyShowFailed(int errCode,String message){
        long startTime = System.currentTimeMillis();
        if (adListener != null){
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(errCode, message));
            }else{
                adListener.onAdShowFailed();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        // All five values start as null, so a missing object or a non-String field leaves the
        // matching bean value set to null.
        String addesc = null , adtitle = null , adAppDeveloperName = null, adAppName = null, adAppPackageName = null;
        Object adObject = null;
        // A Throwable from buildAdObject is only logged and is then handled the same as a null
        // object.
        try{
            adObject = buildAdObject();
        }catch (Throwable e){
            Logger4.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(adObject != null){
            // Each named field is read from the ad object through ReflectUtils. The sixth value is
            // only used in the log line below.
            ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);
            Object adtitleObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object addescObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppNameObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppPackageNameObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppDeveloperNameObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sourceAdaspObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Only String values are kept. A value of any other type, or null, leaves the local
            // variable at null.
            if(adtitleObj instanceof  String){
                adtitle = (String)adtitleObj;
            }
            if(addescObj instanceof String){
                addesc = (String)addescObj;
            }
            if(adAppNameObj instanceof  String){
                adAppName = (String)adAppNameObj;
            }
            if(adAppPackageNameObj instanceof  String){
                adAppPackageName = (String)adAppPackageNameObj;
            }
            if(adAppDeveloperNameObj instanceof  String){
                adAppDeveloperName = (String)adAppDeveloperNameObj;
            }
            Logger4.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+adtitle+StringDecoder.decode(new byte[]{}, new byte[]{})+addesc+
                    StringDecoder.decode(new byte[]{}, new byte[]{})+adAppName+StringDecoder.decode(new byte[]{}, new byte[]{})+adAppPackageName+StringDecoder.decode(new byte[]{}, new byte[]{})+adAppDeveloperName+StringDecoder.decode(new byte[]{}, new byte[]{})+sourceAdaspObj);

        }
        // Runs whether or not an ad object was found, so the bean always ends up with this call's
        // values, even when they are all null.
        mStatisticsAdBean.setAdAppName(adAppName);
        mStatisticsAdBean.setAdAppDeveloperName(adAppDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(adAppPackageName);
        mStatisticsAdBean.setAdDesc(addesc);
        mStatisticsAdBean.setAdTitle(adtitle);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650410L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
