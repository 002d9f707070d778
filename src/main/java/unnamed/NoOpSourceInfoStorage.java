/*
 * Source info store that keeps nothing. put and release do nothing, and get always returns null,
 * so every lookup misses.
 */
package unnamed;

import com.danikula.videocache.SourceInfo;

public class NoOpSourceInfoStorage implements ProxyCacheStore {
    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void release() {

    }
}
