package com.syvetor.basis.componentprovider.syh;

/** The end of a sync request; callers override what they need. */
public class SyncCallback {
    public void onFailure(String msg) {
    }

    public void onComplete() {
    }
}
