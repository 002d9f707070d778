package unnamed;

/** An app whose download an ad click started, waiting to be seen installed (stored as JSON). */
public class PendingApp {
    /** How long an install is waited for after the click. */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    private String packageName;
    private long createTime;
    private String adBeanJson;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAdBeanJson(String adBeanJson) {
        this.adBeanJson = adBeanJson;
    }

    public String getAdBeanJson() {
        return adBeanJson;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - createTime > EXPIRE_MILLIS;
    }
}
