/*
 * Converts a batch of Stat records into one JSON object and hands it to a JsonSink to save. The
 * object is built from the elapsed-realtime moment at which this uploader was constructed.
 */
package unnamed;

import android.os.SystemClock;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatUploader {
    private final JsonSink uploader;
    private final long startTime;

    StatUploader(JsonSink uploader) {
        this.uploader = uploader;
        // Elapsed realtime keeps counting during sleep and ignores wall-clock changes, so this
        // base time stays steady.
        startTime = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> stats) {
        long start = System.currentTimeMillis();
        // A null or empty batch returns without saving anything.
        if (stats == null || stats.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1697700650608L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        JSONObject object = StatHelper.toJson(stats, startTime);
        // Nothing is saved when StatHelper.toJson gives back null.
        if (object == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1697700650608L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        uploader.save(object);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650608L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
