/*
 * Batches local statistics events. Each tracked event or batch goes into a StatCacheHandler, which
 * is also given this object, and uploads are requested in two ways: through threshold-based
 * requests on each track call, and through one delayed run posted 15 seconds after a change. The
 * scheduled flag keeps at most one delayed run pending, and run clears it so that the next change
 * schedules another. Construction at once requests cleanup, requests a threshold-1 upload and
 * starts the first timer.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 管理、批量输出本地统计事件
 */
public final class EventBatcher implements EventTracker, Runnable, IndexedCallback {
    /**
     * Threshold handed to the store after every track call, compared with 1 at construction.
     */
    private static final int FLUSH_THRESHOLD = 20;
    /**
     * Equals 15000 ms, the delay between a change and the upload that run requests.
     */
    private static final long FLUSH_INTERVAL = TimeUnit.SECONDS.toMillis(15L);
    private final StatCacheHandler store;
    /**
     * Written by onChange callers and by run on the handler's thread, hence volatile; it is true
     * while a delayed run is queued, and cancel leaves it unchanged.
     */
    private volatile boolean scheduled;
    /**
     * Comes from StatHelper.createHandler and is set to null by cancel.
     */
    private Handler handler;

    /**
     * The store is built before the cleanup and upload calls use it, and the handler exists before
     * onChange posts to it.
     */
    public EventBatcher(JsonSink sink) {
        this.store = new StatCacheHandler(sink, this);
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.store.requestCleanup();
        this.store.requestUploadWithThreshold(1);
        this.onChange(1);
    }

    @Override
    public void track(String event, JSONObject properties) {
        long timeStart = System.currentTimeMillis();
        this.store.enqueueStat(event, properties);
        // The event is enqueued first, so the threshold request already counts it; onChange then
        // makes sure a timer is pending.
        this.store.requestUploadWithThreshold(FLUSH_THRESHOLD);
        this.onChange(3);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onChange(int type) {
        long timeStart = System.currentTimeMillis();
        StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        // When a run is already pending, further changes add nothing: ten track calls within 15 s
        // still produce one delayed upload.
        if (this.scheduled) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        this.scheduled = true;
        StatHelper.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        this.handler.postDelayed(this, FLUSH_INTERVAL);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Acts only while a run is pending; since scheduled stays true afterward, later onChange calls
     * return early and never reach the cleared handler. If nothing is pending, the handler is kept
     * and later changes can still schedule.
     */
    public void cancel() {
        long timeStart = System.currentTimeMillis();
        if (this.scheduled) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this);
                this.handler = null;
            }
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Unlike track, this neither requests an upload nor schedules the timer.
     */
    public void update(JSONObject data) {
        long timeStart = System.currentTimeMillis();
        this.store.enqueueBatch(data);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void flush() {
        long timeStart = System.currentTimeMillis();
        // Requests an upload at once, with no threshold and no effect on any pending timer.
        this.store.requestUpload();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void run() {
        long timeStart = System.currentTimeMillis();
        // The flag is cleared before uploading, so a change that arrives during or after this run
        // schedules a fresh timer.
        this.scheduled = false;
        this.store.requestUpload();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650607L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
