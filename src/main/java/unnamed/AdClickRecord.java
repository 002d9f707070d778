package unnamed;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

/** An ad click that downloads an app: the app's package, when, and the ad's statistics. */
public class AdClickRecord {
    public final StatisticsAdBean adBean;
    private final String appPackageName;
    private final long createTime = System.currentTimeMillis();

    public AdClickRecord(String appPackageName, StatisticsAdBean adBean) {
        this.appPackageName = appPackageName;
        this.adBean = adBean;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
