/*
 * Storage contract mapping string keys to SourceInfo, with release to free held resources.
 */
package unnamed;

import com.danikula.videocache.SourceInfo;

public interface ProxyCacheStore {
    void put(String str, SourceInfo sourceInfo);

    SourceInfo get(String str);

    void release();
}
