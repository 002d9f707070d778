/*
 * Posts the device id and seconds as JSON through RequestHelper and turns the reply into a
 * SyncRecord. setListener must be called before start, because both the reply path and the failure
 * path call the callback. The record is stored before onComplete, so getResult already returns it
 * inside that callback.
 */
package com.syvetor.main;

import com.syvetor.basis.componentprovider.syh.SyncCallback;
import com.syvetor.basis.componentprovider.syh.SyncRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyncParams;
import com.syvetor.basis.componentprovider.syh.bean.SyncRecord;
import com.syvetor.basis.net.RequestCall;

import org.json.JSONObject;

import unnamed.RequestHelper;

/** A VIP-time sync: posts the params to the app's server through the app's client and reads the record from its reply. */
class VipSyncRequest implements SyncRequest {
    private final SyncParams params;
    private SyncCallback callback;
    private RequestCall call;
    private SyncRecord result;

    VipSyncRequest(SyncParams params) {
        this.params = params;
    }

    @Override
    public void setListener(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        try {
            // Any exception while building the body or the call goes to onFailure, the same way a
            // server error does.
            JSONObject body = new JSONObject().put("deviceId", params.getDeviceId()).put("seconds", params.getSeconds());
            call = RequestHelper.getInstance().postRequest(body, reply -> {
                SyncRecord record = new SyncRecord();
                record.setTitle(reply.optString("title"));
                record.setSource(reply.optString("source"));
                record.setCategory(reply.optString("category"));
                // Missing fields read as "" for the text and 0 for the amount.
                record.setAmount(reply.optDouble("amount", 0));
                result = record;
                callback.onComplete();
            }, error -> callback.onFailure(error.toString()));
        } catch (Exception e) {
            callback.onFailure(e.toString());
        }
    }

    @Override
    public void release() {
        // call stays null when start was never run or threw before the request was made.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public SyncRecord getResult() {
        return result;
    }
}
