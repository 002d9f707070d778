package com.telmeno.core.adcore.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.services.IUserService;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's user: its attribution time (the SDK's first start on the device) and its ids on the SDK's server; AdConfig2.init registers it. */
public class UserService implements IUserService {
    private static final String PREFS = "sdk_user";
    private static final String KEY_ATTRIBUTION_TIME = "attribution_time";

    @Override
    public long getUserAttributionTime() {
        SharedPreferences prefs = AdConfig2.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_ATTRIBUTION_TIME)) {
            prefs.edit().putLong(KEY_ATTRIBUTION_TIME, System.currentTimeMillis()).apply();
        }
        return prefs.getLong(KEY_ATTRIBUTION_TIME, 0);
    }

    /** No WeChat user: the SDK's WeChat sign-in has none to give here. */
    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    /** Sends the device's CDID to the SDK's server. */
    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("cdid", cdid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        NetRequest.builder(AdConfig2.getApplication()).url(AdConfig2.getServerUrl() + "user/cdid").json(json).method(1)
                .success(listener).fail(errorListener).build().send();
    }
}
