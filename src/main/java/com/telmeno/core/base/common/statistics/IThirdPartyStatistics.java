package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app's hook for the SDK's statistics events (the SDK params name its class).
 */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String key, JSONObject jsonObject);
}
