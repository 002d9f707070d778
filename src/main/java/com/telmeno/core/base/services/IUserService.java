package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The SDK's user service, looked up in the ServiceRegistry (the members that the ad statistics call). */
public interface IUserService {
    long getUserAttributionTime();

    WxUserLoginResult getWxUserInfo();
}
