/*
 * Wraps either an AdSource or a SplashSource; the field not set by the chosen constructor stays
 * null.
 */
package unnamed;

import com.telmeno.core.adcore.ad.source.AdSource;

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
