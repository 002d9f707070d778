package com.telmeno.core.adcore.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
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

    private WxUserLoginResult user;

    /** The user that the SDK's server signed in, or null before a sign-in. */
    @Override
    public WxUserLoginResult getWxUserInfo() {
        return user;
    }

    @Override
    public boolean hasBindWxInfo() {
        return user != null;
    }

    /** Alipay sign-in answers cancelled here, so no Alipay account is bound. */
    @Override
    public boolean hasBindAliInfo() {
        return false;
    }

    /** Signs in on the SDK's server with the device's id; the user that it answers is kept. */
    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", AdConfig2.getDefaultId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Response.Listener<JSONObject> signedIn = response -> {
            user = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            listener.onResponse(user);
        };
        NetRequest.builder(AdConfig2.getApplication()).url(AdConfig2.getServerUrl() + "user/login").json(json).method(Request.Method.POST)
                .success(signedIn).fail(errorListener).build().send();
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
        NetRequest.builder(AdConfig2.getApplication()).url(AdConfig2.getServerUrl() + "user/cdid").json(json).method(Request.Method.POST)
                .success(listener).fail(errorListener).build().send();
    }
}
