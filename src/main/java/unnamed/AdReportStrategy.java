package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/** A per-show report strategy: turns a shown loader's eCPM into a count string for the callback. */
public interface AdReportStrategy {
    int getPriority();

    void setCallback(CountCallback callback);

    void reportAd(AdLoader loader, CountCallback callback);
}
