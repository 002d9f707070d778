/*
 * Answers whether new internal messages exist, using a result cached per UTC day. hasNewMessage
 * returns the cached value when it was stored on the current UTC day. Otherwise it asks the server
 * through InternalMessageNetController, and parseResponse stores the answer with its time.
 * launchInternalMessage clears the cache before opening the message screen, so the next check goes
 * to the network. A failed request reports false and leaves the cache untouched, so the next call
 * tries the server again.
 */
package com.telmeno.core.support.functions.InternalMessage;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.services.function.InternalMessage;
import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.FunctionLauncher;

import org.json.JSONObject;

/**
 * 内部消息功能的表示层，负责管理消息检测的状态和业务逻辑
 * 实现了InternalMessage接口，提供消息检测和启动消息功能
 * 当天的检测结果会被缓存，启动消息时清除缓存
 */
public class InternalMessagePresenter implements InternalMessage {

    private boolean hasCachedResult = false;     // 是否有缓存的检测结果
    private long cacheTimestamp = 0;            // 缓存时间戳
    private Boolean cachedResult = null;         // 缓存的检测结果

    /**
     * 判断给定时间戳与当前时间是否在同一天（按UTC日期）
     * 用于判断缓存是否需要更新
     *
     * @param time 要比较的时间戳
     * @return 是否与当前时间在同一天
     */
    private boolean isSameDay(long time) {
        long TIMESTAMP = System.currentTimeMillis();
        // 86400000 ms fits in an int. Dividing epoch milliseconds by it gives a UTC day number. So
        // 23:59 and 00:01 UTC count as different days though only two minutes apart, and the
        // device's time zone plays no part.
        long millisPerDay = 24 * 60 * 60 * 1000;
        boolean result = System.currentTimeMillis() / millisPerDay == time / millisPerDay;
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 解析消息检测响应数据
     * 从JSON响应中获取是否有新消息的标志，并缓存结果
     *
     * @param callBackListener 消息检测回调监听器
     * @param response 服务器响应的JSON数据
     */
    private void parseResponse(CallBackListener callBackListener, JSONObject response) {
        long TIMESTAMP = System.currentTimeMillis();
        // False is the answer whenever the flag is absent, or present but not readable as a
        // boolean.
        boolean result = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            result = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // 缓存检测结果和时间戳
        hasCachedResult = true;
        cacheTimestamp = System.currentTimeMillis();
        cachedResult = result;
        if (callBackListener != null) {
            callBackListener.onSuccess(result);
        }
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检测是否有新的内部消息
     * 如果当天已经检测过且有回调，直接返回缓存结果；否则发送网络请求检测
     *
     * @param callBackListener 检测结果回调监听器
     */
    @Override
    public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
        long TIMESTAMP = System.currentTimeMillis();
        // 如果已经有缓存的检测结果并且是当天检测的，直接返回
        if (hasCachedResult && cachedResult != null && cacheTimestamp > 0 && isSameDay(cacheTimestamp) && callBackListener != null) {
            callBackListener.onSuccess(cachedResult);
            long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
            if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 发送网络请求检测新消息
        InternalMessageNetController controller = new InternalMessageNetController(AdConfig2.getContext());
        controller.requestInternalMessage((response)->{
            parseResponse(callBackListener,response);
        },(error)->{
            // 网络请求失败时，默认返回无新消息
            long TIMESTAMP3 = System.currentTimeMillis();
            // An error is reported as "no new messages" and is not cached.
            if (callBackListener != null) {
                callBackListener.onSuccess(false);
            }
            long TIMESTAMP4 = System.currentTimeMillis() - TIMESTAMP3;
            if (TIMESTAMP4 > 1697700650505L) System.out.println(TIMESTAMP4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long TIMESTAMP5 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP5 > 1697700650505L) System.out.println(TIMESTAMP5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 启动内部消息界面
     * 清除缓存的检测结果，然后启动消息界面
     *
     * @param context 应用上下文
     */
    @Override
    public void launchInternalMessage(Context context) {
        long TIMESTAMP = System.currentTimeMillis();
        // 清除缓存结果
        hasCachedResult = false;
        cacheTimestamp = 0;
        cachedResult = null;
        // 启动内部消息界面
        FunctionLauncher.launchInternalMessage(context);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
