package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * The SDK's user service, looked up through {@link ServiceRegistry}.
 */
public interface IUserService {
    /** When the user was attributed (ms since the epoch). */
    long getUserAttributionTime();

    /** The signed-in WeChat user, or null. */
    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    /** Signs in with the device's identity when no user is known. */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
