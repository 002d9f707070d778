/*
 * Wraps the coin and withdrawal network calls of an ad-reward flow behind one shared instance, and
 * hands every result back through CallBackListener or CallBackErrorListener. Each fetch and
 * withdraw entry point passes a task to runAfterLogin, which makes sure a login attempt has
 * happened before a private request method calls CoinNetController or WithdrawNetController with
 * Volley listeners. On success, a deliver method reads the JSON reply, often re-parsing a nested
 * field with fastjson into a bean, and passes it to dispatchSuccess; on failure, the matching
 * error method calls dispatchError. Both dispatch methods post the listener call through
 * HandlerUtils.postToMain rather than invoking it inline. Withdrawals first check that a WeChat or
 * Alipay account is bound and, if not, ask AdConfig2 to start that login before the network call
 * goes out.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no mutable state besides the two network clients, so every request is independent and
 * several can be in flight at once; results only reach callers through the listeners passed to
 * each call.
 */
public class CoinServiceImpl implements CoinService {
    /**
     * Built from AdConfig2.getContext() when the single instance is first created, which is the
     * first getInstance call, so whatever context AdConfig2 holds at that moment is the one this
     * client is given.
     */
    private final CoinNetController coinNetClient = new CoinNetController(AdConfig2.getContext());
    /**
     * Created in the same way as coinNetClient, at the same moment; all withdrawal,
     * withdrawal-history and withdrawal-record calls go through it.
     */
    private final WithdrawNetController withdrawNetClient = new WithdrawNetController(AdConfig2.getContext());

    /**
     * Error path for requestAdCoin; it only forwards the Volley error to dispatchError, which
     * turns it into a CommonResp for the caller's error listener.
     */
    private void onCoinError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestOperateCoin (the fetchOperateCoin flow); it behaves exactly like the
     * other error methods and just forwards to dispatchError.
     */
    private void onRateError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a coin request that carries ad details along with the usual id, type and amount, and
     * routes the reply through deliverActualCoin. Note the argument order: the error listener
     * comes before the success listener, the reverse of the public fetch methods.
     * requestCoinWithAd is its only caller in this class.
     */
    private void requestAdCoin(String str,
                               int i,
                               Double d,
                               String str2,
                               double d2,
                               String str3,
                               String str4,
                               String str5,
                               String str6,
                               CallBackErrorListener callBackErrorListener,
                               CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The call returns right away; one of the two lambdas runs later when Volley delivers the
        // reply, so nothing after this line can depend on the result.
        coinNetClient.operateAdCoinWithAdInfo(str, i, d, str2, d2, str3, str4, str5, str6,
            response -> deliverActualCoin(callBackErrorListener, callBackListener, response), volleyError -> onCoinError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain coin operation without ad details; the reply is turned into an OperateCoinInfo by
     * deliverCoinRecord, and failures go through onRateError.
     */
    private void requestOperateCoin(String str, int i, Double d, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.operateCoin(str, i, d,
            response -> deliverCoinRecord(callBackErrorListener, callBackListener, response), volleyError -> onRateError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * WeChat-only withdrawal. If the user service reports bound WeChat info, the request goes
     * straight to withdrawWxNet; otherwise a WeChat login is requested first and the withdrawal is
     * only sent once that login reports success.
     */
    private void withdrawWithWx(String str, String str2, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The service returned by ServiceRegistry is used here without a null check, unlike
        // runAfterLogin, so this path relies on IUserService being registered.
        if (ServiceRegistry.getService(IUserService.class).hasBindWxInfo()) {
            withdrawWxNet(str, str2, callBackListener, callBackErrorListener);
        } else {
            // The login runs asynchronously; this method returns before the callback fires, and
            // the withdrawal is sent later from inside onWxLoginAuthorizeResult.
            AdConfig2.requestWxLogin(AdConfig2.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // A missing result or any result code other than 0 counts as a failed login;
                    // the caller then gets a single error built from a decoded message, and no
                    // withdrawal request is sent.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                        dispatchError(new VolleyError(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        })), callBackErrorListener);
                    } else {
                        // Only after a successful authorization does the WeChat withdrawal go out,
                        // with the same amount and extra string the caller passed in.
                        withdrawWxNet(str, str2, callBackListener, callBackErrorListener);
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1697700650513L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Does nothing besides timing, so this callback never moves the withdrawal
                // forward; only onWxLoginAuthorizeResult does.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1697700650513L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Also a no-op for the withdrawal flow; a raw SDK response arriving here triggers
                // neither listener.
                @Override
                public void onResp(BaseResp baseResp) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1697700650513L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdrawal routed by platform code: 1 uses WeChat, 2 uses Alipay, each checking for a bound
     * account and logging in first if needed. For any other code nothing is sent and neither
     * listener is ever called. The platform code is passed on unchanged to withdrawNet.
     */
    private void withdrawByPlatform(int i,
                                    String str,
                                    String str2,
                                    CallBackListener callBackListener,
                                    CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        IUserService iUserService = ServiceRegistry.getService(IUserService.class);
        // WeChat branch; mirrors withdrawWithWx but ends in withdrawNet, which sends the platform
        // code, instead of the WeChat-specific endpoint.
        if (i == 1) {
            if (iUserService.hasBindWxInfo()) {
                withdrawNet(i, str, str2, callBackListener, callBackErrorListener);
            } else {
                AdConfig2.requestWxLogin(AdConfig2.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Same success rule as the WeChat-only path: the result must exist and its
                        // code must be 0, otherwise one error with a decoded message is
                        // dispatched.
                        if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                            dispatchError(new VolleyError(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            })), callBackErrorListener);
                        } else {
                            // The captured platform code is still 1 here, so withdrawNet sends the
                            // generic withdrawal with the WeChat code.
                            withdrawNet(i, str, str2, callBackListener, callBackErrorListener);
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1697700650514L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1697700650514L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1697700650514L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (i == 2) {
            if (iUserService.hasBindAliInfo()) {
                withdrawNet(i, str, str2, callBackListener, callBackErrorListener);
            } else if (ActivityUtils.getTopActivity() == null) {
                dispatchError(new VolleyError(StringDecoder.decode(new byte[]{
                }, new byte[]{
                })), callBackErrorListener);
            } else {
                // The top activity is looked up again here rather than reused from the check
                // above.
                AdConfig2.requestAliLogin(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Any successful Alipay login leads straight to the withdrawal; the
                        // AliLoginResult itself is not inspected.
                        withdrawNet(i, str, str2, callBackListener, callBackErrorListener);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1697700650514L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String str) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // The error message is a decoded prefix followed by Alipay's failure text,
                        // so the caller can see why the login failed.
                        dispatchError(new VolleyError(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + str), callBackErrorListener);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1697700650514L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the whole reply object to the success listener unchanged; fetchCoinDetail callers
     * therefore read the raw JSON themselves.
     */
    private void deliverJsonObject(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchSuccess(object, callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generic withdrawal call carrying the platform code; only a status code is taken from the
     * reply (deliverWithdrawResult), and Volley failures go through onWithdrawNetError.
     */
    private void withdrawNet(int i, String str, String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The reply is reported as a success whatever its code, so a refusal from the server still
        // reaches callBackListener and has to be told apart by the CommonResp code.
        withdrawNetClient.withdraw(i, str, str2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                deliverWithdrawResult(callBackErrorListener, callBackListener, jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onWithdrawNetError(callBackErrorListener, volleyError);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * WeChat-specific withdrawal endpoint used by withdrawWithWx; its reply is reduced to a
     * CommonResp status code by deliverCommonResp.
     */
    private void withdrawWxNet(String str, String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        withdrawNetClient.wxWithdraw(str, str2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                deliverCommonResp(callBackErrorListener, callBackListener, jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onWithdrawError(callBackErrorListener, volleyError);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestCoinByType; forwards to dispatchError like the other error methods.
     */
    private void onNetError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches coin details for an id and a type and hands the full JSON reply to the listener
     * through deliverJsonObject.
     */
    private void requestCoinByType(String str, int i, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.getCoinDetail(str, i, response -> deliverJsonObject(callBackErrorListener, callBackListener, response),
            volleyError -> onNetError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one array field out of the withdrawal-history reply. optJSONArray returns null when
     * that key is missing or not an array, and that null is still delivered as a success.
     */
    private void deliverOptArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchSuccess(object.optJSONArray(StringDecoder.decode(new byte[]{
        }, new byte[]{
        })), callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestWithdrawList; forwards to dispatchError.
     */
    private void onWithdrawListError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the withdrawal-history request for fetchWithdrawHistory; the listener receives only
     * the array chosen by deliverOptArray.
     */
    private void requestWithdrawList(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        withdrawNetClient.getWithdrawHistory(str, response -> deliverOptArray(callBackErrorListener, callBackListener, response), volleyError -> onWithdrawListError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one coin configuration. Unlike the list version, it checks that the nested object
     * exists before parsing, and reports a missing object as an error instead of a success.
     */
    private void requestCoinConfig(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.getCoinConfig(str, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // optJSONObject returns null when the key is missing or holds a non-object value,
                // which is what the check below relies on.
                JSONObject data = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                if (data != null) {
                    // The nested object is turned back into text and parsed by fastjson into
                    // CoinConfig, so field mapping follows fastjson's rules for that class.
                    CoinConfig parse = JSON.parseObject(data.toString(), CoinConfig.class);
                    dispatchSuccess(parse, callBackErrorListener, callBackListener);
                } else {
                    // The whole reply text becomes the error message, so the error listener can
                    // see what the server actually sent when no data object came back.
                    dispatchError(new VolleyError(jSONObject.toString()), callBackErrorListener);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1697700650513L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Network failures take the same dispatchError route as a reply with no data
                // object.
                dispatchError(volleyError,callBackErrorListener);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1697700650513L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads every coin configuration as a list. The field is read with optString, which gives an
     * empty string when the key is missing, and that text is passed straight to fastjson's
     * parseArray with no check in between.
     */
    private void requestCoinConfigs(final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.getCoinConfigList(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Whatever parseArray returns for that text is delivered as the success value;
                // there is no separate error branch for a reply without the field.
                dispatchSuccess(JSON.parseArray(jSONObject.optString(StringDecoder.decode(new byte[]{
                }, new byte[]{
                })), CoinConfig.class), callBackErrorListener, callBackListener);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1697700650513L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis1 = System.currentTimeMillis();
                dispatchError(volleyError,callBackErrorListener);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1697700650513L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one array field out of the coin-records reply; as with the other array deliverers, a
     * missing or non-array field is delivered as null on the success path.
     */
    private void deliverNestedArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchSuccess(object.optJSONArray(StringDecoder.decode(new byte[]{
        }, new byte[]{
        })), callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestUserInfo; forwards to dispatchError.
     */
    private void onRequestError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name this sends the coin-records request (getCoinRecords) and is the worker
     * behind fetchCoinRecords.
     */
    private void requestUserInfo(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.getCoinRecords(str, response -> deliverNestedArray(callBackErrorListener, callBackListener, response), volleyError -> onRequestError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field as a string and re-parses it with fastjson into UserCoinInfo; if the field
     * is missing, optString gives an empty string and the parse result is still delivered as a
     * success.
     */
    private void deliverUserCoinInfo(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchSuccess(JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class), callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestUserCoinInfo; forwards to dispatchError.
     */
    private void onUserCoinError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the user's coin balance information for fetchUserCoin, parsed by
     * deliverUserCoinInfo.
     */
    private void requestUserCoinInfo(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.getUserCoinInfo(str, response -> deliverUserCoinInfo(callBackErrorListener, callBackListener, response), volleyError -> onUserCoinError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one array field out of the withdrawal-records reply for fetchWithdrawRecords, with the
     * same null-on-missing behaviour as the other array deliverers.
     */
    private void deliverArrayResult(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchSuccess(object.optJSONArray(StringDecoder.decode(new byte[]{
        }, new byte[]{
        })), callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestWithdrawRecords; forwards to dispatchError.
     */
    private void onArrayError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs the task right away when a user id is known; otherwise logs in first and runs it whether or not that login succeeds.
    private void runAfterLogin(final Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no IUserService is registered, the runnable is never run and neither of the
        // caller's listeners fires, so the request is silently dropped.
        IUserService iUserService = (IUserService) ServiceRegistry.getService(IUserService.class);
        if (iUserService != null) {
            WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
            // A user id counts as known only when the stored WeChat user info exists and has a
            // non-null id; either missing piece triggers loginByAdHead.
            if (wxUserInfo == null || wxUserInfo.getUserId() == null) {
                // The runnable runs from the login callback, so the real request goes out only
                // after the login round trip, later than this method's return.
                iUserService.loginByAdHead(wxUserLoginResult -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    runnable.run();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1697700650515L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, volleyError -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    runnable.run();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1697700650515L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // With a user id already present, the runnable runs at once on the calling thread,
                // before runAfterLogin returns.
                runnable.run();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches withdrawal records for fetchWithdrawRecords; the listener gets only the array picked
     * out by deliverArrayResult.
     */
    private void requestWithdrawRecords(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        withdrawNetClient.getWithdrawRecords(str, response -> deliverArrayResult(callBackErrorListener, callBackListener, response), volleyError -> onArrayError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every failure in this class ends here. The VolleyError is turned into a CommonResp by
     * CommonResp.dealByVolleyError inside the posted task, and a null listener means the error is
     * dropped without notice.
     */
    private void dispatchError(VolleyError e1, CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener call is handed to HandlerUtils.postToMain instead of being made inline, so
        // callers get errors and successes through the same posting mechanism.
        HandlerUtils.postToMain(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (callBackErrorListener != null) {
                callBackErrorListener.onError(CommonResp.dealByVolleyError(e1));
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1697700650514L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every success in this class ends here. Callers pass raw CallBackListener instances, so the
     * type of t is not checked at compile time; a listener expecting a different type would fail
     * only when onSuccess runs.
     */
    private <T> void dispatchSuccess(T t, CallBackErrorListener callBackErrorListener, CallBackListener<T> callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Posted through HandlerUtils.postToMain just like dispatchError; a null success listener
        // means the result is discarded.
        HandlerUtils.postToMain(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (callBackListener != null) {
                callBackListener.onSuccess(t);
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1697700650514L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reduces a WeChat withdrawal reply to a status code. optInt returns -2 when the key is
     * missing or not a number, so a reply without it yields CommonResp(-2, ""). The response is
     * always reported as a success, leaving the caller to judge the code.
     */
    private void deliverCommonResp(CallBackErrorListener callBackErrorListener, CallBackListener listener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        // The message is always empty; only the code carries information back to the caller.
        dispatchSuccess(new CommonResp(code, ""), callBackErrorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Instance of CoinServiceImpl
     * @return CoinServiceImpl instance
     */
    public static CoinServiceImpl getInstance() {
        // Reading SingletonHolder.instance here is what first loads the holder class and so builds
        // the single instance and its two network clients.
        long currentTimeMillis = System.currentTimeMillis();
        CoinServiceImpl instance = SingletonHolder.instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Lazy holder: the JVM initializes this nested class once, on first access, which makes
     * creating the instance thread-safe without locking. CoinServiceImpl declares no constructor,
     * so new CoinServiceImpl() can still create separate instances with their own network clients.
     */
    private static class SingletonHolder {
        private static final CoinServiceImpl instance = new CoinServiceImpl();
    }

    /**
     * Parses an ad coin reply for requestOperateCoinInfo. A string field is re-parsed into
     * OperateCoinInfo; then, if a nested object exists, actualCoin is overwritten from it using
     * optDouble with -1.0 as the fallback. Example: a nested object without that key sets
     * actualCoin to -1.0, while no nested object leaves the parsed value as it is.
     */
    private void deliverOperateCoin(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = (OperateCoinInfo) JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject optJSONObject = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the existence of the nested object is checked here; a missing object skips the
        // override entirely instead of writing -1.0.
        if (optJSONObject != null) {
            operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0D));
        }
        dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for withdrawWxNet; forwards to dispatchError.
     */
    private void onWithdrawError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for requestOperateCoinInfo; forwards to dispatchError.
     */
    private void onOperateError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path for withdrawNet; forwards to dispatchError.
     */
    private void onWithdrawNetError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError,callBackErrorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same parsing as deliverOperateCoin, used for the reply to requestAdCoin: the bean comes from
     * a re-parsed string field, and actualCoin is overridden from a nested object when one is
     * present, falling back to -1.0 when that object lacks the value.
     */
    private void deliverActualCoin(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject optJSONObject = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optJSONObject != null) {
            operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0D));
        }
        dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same parsing again, for the reply to requestOperateCoin; the three coin deliverers differ
     * only in which request feeds them, so a change to the reply format must be made in all three.
     */
    private void deliverCoinRecord(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject optJSONObject = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optJSONObject != null) {
            operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0D));
        }
        dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reduces a generic withdrawal reply to CommonResp(code, ""), with -2 when the code is missing
     * or not numeric; like deliverCommonResp it always reports a success.
     */
    private void deliverWithdrawResult(CallBackErrorListener callBackErrorListener, CallBackListener listener, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        dispatchSuccess(new CommonResp(code, ""), callBackErrorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coin request without ad details, used by fetchAdCoin when no cached ad statistics exist; the
     * reply goes through deliverOperateCoin.
     */
    private void requestOperateCoinInfo(String str, int i, Double d, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinNetClient.operateAdCoin(str, i, d, response -> deliverOperateCoin(callBackErrorListener, callBackListener, response),
            volleyError -> onOperateError(callBackErrorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650515L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a plain coin operation; the request waits on runAfterLogin and then goes
     * through requestOperateCoin, reaching the listener as an OperateCoinInfo.
     */
    @Override
    public void fetchOperateCoin(String str, int i, Double d, CallBackListener<OperateCoinInfo> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestOperateCoin(str, i, d, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the full list of coin configurations, sent after the runAfterLogin check.
     */
    @Override
    public void fetchCoinConfigs(final CallBackListener<List<CoinConfig>> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestCoinConfigs(callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a withdrawal with a platform code; after runAfterLogin, withdrawByPlatform
     * checks for a bound account and may start a WeChat or Alipay login before anything is sent.
     */
    @Override
    public void withdraw(final int i, final String str, final String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                withdrawByPlatform(i, str, str2, callBackListener, callBackErrorListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for an ad-driven coin request. str2 is used as a key into AdStatisticsCache:
     * when it is null or nothing is cached for it, a plain ad coin request is sent; otherwise the
     * cached ad figures are attached to the request.
     */
    @Override
    public void fetchAdCoin(final String str,
                            final int i,
                            final Double d,
                            String str2,
                            CallBackListener<OperateCoinInfo> callBackListener,
                            final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup runs before the null check on str2, so the cache is queried with a null key
        // whenever str2 is null.
        StatisticsAdBean bean = AdStatisticsCache.getInstance().getStatisticsBean(str2);
        if (str2 == null || bean == null) {
            runAfterLogin(new Runnable() {
                public void run() {
                    requestOperateCoinInfo(str, i, d, callBackErrorListener, callBackListener);
                }
            });
        } else {
            // The argument list matches requestCoinWithAd's parameters one for one: id, type,
            // amount, key, eCPM, placement id, position type as text, source id, ad position id,
            // then the error listener followed by the success listener.
            final AdCoinRunnable adCoinRunnable = new AdCoinRunnable(this, str, i, d, str2,
                    bean.getAdEcpm(), bean.getPlacementId(), String.valueOf(bean.getAdPositionType()), bean.getSourceId(), bean.getAdPosId(), callBackErrorListener, callBackListener);

            // The runnable goes through runAfterLogin just like the plain branch, so both branches
            // share the same login handling.
            runAfterLogin(adCoinRunnable);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the user's coin information, delivered as a UserCoinInfo after
     * runAfterLogin.
     */
    @Override
    public void fetchUserCoin(final String str, final CallBackListener<UserCoinInfo> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestUserCoinInfo(str, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for coin records; requestUserInfo does the work and the listener receives a
     * JSONArray, which may be null.
     */
    @Override
    public void fetchCoinRecords(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestUserInfo(str, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for withdrawal records, fetched through WithdrawNetController after
     * runAfterLogin.
     */
    @Override
    public void fetchWithdrawRecords(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestWithdrawRecords(str, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for withdrawal history, a separate request from withdrawal records that uses a
     * different client method and array deliverer.
     */
    @Override
    public void fetchWithdrawHistory(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestWithdrawList(str, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a WeChat-only withdrawal; after runAfterLogin, withdrawWithWx checks the
     * WeChat binding and logs in first if needed.
     */
    @Override
    public void withdrawWithWechat(final String str, final String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                withdrawWithWx(str, str2, callBackListener, callBackErrorListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for coin details by id and type; the listener receives the raw JSON reply.
     */
    @Override
    public void fetchCoinDetail(final String str, final int i, final CallBackListener<JSONObject> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestCoinByType(str, i, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a single coin configuration; unlike fetchCoinConfigs, a reply without the
     * nested data object reaches the error listener.
     */
    @Override
    public void fetchCoinRule(final String str, final CallBackListener<CoinConfig> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runAfterLogin(new Runnable() {
            public void run() {
                requestCoinConfig(str, callBackErrorListener, callBackListener);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650514L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public way to send an ad-detail coin request. It skips runAfterLogin and goes straight to
     * requestAdCoin, so it assumes any login has already been handled; it takes the error listener
     * before the success listener, like requestAdCoin.
     */
    public void requestCoinWithAd(String str,
                                  int i,
                                  Double d,
                                  String str2,
                                  double d2,
                                  String str3,
                                  String str4,
                                  String str5,
                                  String str6,
                                  CallBackErrorListener callBackErrorListener,
                                  CallBackListener callBackListener) {
        requestAdCoin(str, i, d, str2, d2, str3, str4, str5, str6, callBackErrorListener, callBackListener);
    }


}
