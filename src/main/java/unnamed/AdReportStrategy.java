package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * A strategy that counts or reports ad events and hands its value to a {@link CountCallback}.
 */
public interface AdReportStrategy {
    /** The strategy's id (its report type). */
    int getPriority();

    /** Counts one event and hands the new value to the callback. */
    void setCallback(CountCallback callback);

    /** Reports the ad that the loader has loaded. */
    void reportAd(AdLoader adLoader, CountCallback callback);
}
