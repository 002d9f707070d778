package unnamed;

public class SourceHolder {
    public AdSource adSource;
    public SplashSource splashSource;

    public SourceHolder(AdSource adSource) {
        this.adSource = adSource;
    }

    public SourceHolder(SplashSource splashSource) {
        this.splashSource = splashSource;
    }
}
