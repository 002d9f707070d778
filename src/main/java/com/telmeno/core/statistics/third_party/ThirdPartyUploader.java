package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/** Hands an SDK statistics event to the app's statistics hook (the class that the SDK params name). */
public class ThirdPartyUploader implements IThirdPartyStatistics {
    private static final ThirdPartyUploader INSTANCE = new ThirdPartyUploader();

    public static ThirdPartyUploader getInstance() {
        return INSTANCE;
    }

    @Override
    public void execUpload(Context context, String key, JSONObject jsonObject) {
        AdConfig2.uploadStatistics(key, jsonObject);
    }
}
