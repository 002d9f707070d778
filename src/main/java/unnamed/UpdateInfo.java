package unnamed;

/**
 * An update to download: its url, version name and whether it is forced (also the download request of the update workers).
 */
public class UpdateInfo {
    private String url;
    private String versionName;
    private boolean forceUpdate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
