/*
 * Turns the outcome of an ad position config request into one ad id delivered to a listener on the
 * main thread. On success the ad id of the first config item is loaded; an empty config or an
 * error falls back to the id given to setAdId, or to the listener's onError when no such id is
 * set. Failures are logged with the position id under the tag from setTag, and onError also
 * reports them to StatisticsReporter.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.statistics.StatisticsReporter;

public final class AdPositionLoader implements AdCallback {
    private final String positionId;
    /**
     * May be null; then nothing is delivered, as loadAsync returns at once and onSuccess skips
     * posting.
     */
    private final AdListenerAdapter listener;
    /**
     * Fallback id, read inside the posted task, so the value set before that task runs on the main
     * thread is the one used.
     */
    private String adId;
    private String tag;

    public AdPositionLoader(String positionId, AdListenerAdapter l) {
        this.positionId = positionId;
        this.listener = l;
    }

    /**
     * Fallback path shared by onError and an empty onSuccess: e.g. with no adId set, an empty
     * config ends as listener.onError(-1, msg) on the main thread.
     */
    private void loadAsync(int errorCode, String msg) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700649917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                // isEmpty treats null and an empty string alike as no fallback id.
                if (TextUtils.isEmpty(adId)) {
                    listener.onError(errorCode, msg);
                } else {
                    listener.loadById(adId);
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1697700649916L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700649917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        long start = System.currentTimeMillis();
        // Logging and reporting happen before the fallback, so the failure is recorded even when a
        // fallback id then loads.
        Logger4.error(tag, positionId + msg);
        StatisticsReporter.getInstance(AdConfig2.getApplication()).report(3, positionId, "", "", msg);
        loadAsync(errorCode, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700649917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        // A null bean, a null list and an empty list all count as failure code -1, taking the
        // onError fallback without the statistics report.
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            Logger4.error(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAsync(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700649917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger4.debug(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first item is used; the check above guarantees index 0 exists.
        PositionConfigBean.PositionConfigItem item = configBean.getAdConfig().get(0);
        final String id = item.getAdId();
        if (listener != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    listener.loadById(id);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1697700649916L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700649917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String id) {
        long start = System.currentTimeMillis();
        this.adId = id;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700649917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String t) {
        long start = System.currentTimeMillis();
        this.tag = t;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700649917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners get results only through loadById, because onSuccess is final and does nothing;
     * onError defaults to nothing and may be overridden to see failures that have no fallback id.
     */
    public static abstract class AdListenerAdapter implements AdCallback {

        @Override
        public void onError(int errorCode, String msg) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700649917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean configBean) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700649917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs on the main thread with either the first configured ad id or the fallback id.
         */
        public abstract void loadById(String adData);
    }
}
