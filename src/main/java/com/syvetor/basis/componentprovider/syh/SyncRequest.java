package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.SyncRecord;

/** A VIP-time sync request that the app module's sync provider makes: started once, its record read on completion. */
public interface SyncRequest {
    void setListener(SyncCallback callback);

    void start();

    void release();

    SyncRecord getResult();
}
