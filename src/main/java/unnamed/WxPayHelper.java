/*
 * Helpers around WeChat payment. startWxPay checks that the installed client supports payment,
 * registers the caller's callback with WxPayManager and sends a PayReq built from WxPayData. When
 * that cannot happen, it reports code 3 and clears the callback. parseWxResult turns a pay
 * response into a code and a message, and postPayResult broadcasts such a result on the default
 * EventBus as a MetaItem.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastHelper;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import com.syvetor.vipgift.StringDecoder;

public class WxPayHelper {

    public static void startWxPay(Activity activity, WxPayData wxPayData,
                                  WxPayCallback paymentListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayData.appId, false);
        int supportAPI = api.getWXAppSupportAPI();
        // Clients whose supported API level is below the payment minimum go to the else branch,
        // which answers paymentListener directly.
        if (supportAPI >= Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is registered before sendReq, so it is in place if the request is
            // accepted.
            WxPayManager.getInstance().setPayCallback(paymentListener);
            PayReq payReq = new PayReq();
            payReq.appId = wxPayData.appId;
            payReq.partnerId = wxPayData.partnerId;
            payReq.prepayId = wxPayData.prepayId;
            payReq.packageValue = wxPayData.packageValue;
            payReq.nonceStr = wxPayData.nonceStr;
            payReq.timeStamp = wxPayData.timeStamp;
            payReq.sign = wxPayData.sign;
            // On a false return from sendReq, the registered callback gets code 3 and is then
            // cleared.
            if (!api.sendReq(payReq)) {
                WxPayManager.getInstance().getPayCallback().onPayResult(Pair.create(3/*FAILED*/,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                WxPayManager.getInstance().setPayCallback(null);
            }
        } else {
            paymentListener.onPayResult(Pair.create(3/*FAILED*/,
                StringDecoder.decode(new byte[]{},
                new byte[]{})));
            WxPayManager.getInstance().setPayCallback(null);
            // The user also sees a toast in this branch.
            ToastHelper.show(activity,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }

    }

    public static Pair<Integer, String> parseWxResult(BaseResp resp) {
        int result = 3;
        String errorMsg = StringDecoder.decode(new byte[]{},
            new byte[]{});
        // Only pay-type responses are mapped; any other type keeps code 3 and the default message.
        int errCode = resp.getType();
        if (errCode == ConstantsAPI.COMMAND_PAY_BY_WX) {
            errCode = resp.errCode;
            // Mapping: 0 becomes 0, -1 becomes 2 and -2 becomes 1; any other code gives 3, with
            // errStr as the message when it is not empty.
            switch (errCode) {
                case 0:
                    result = 0;//SUCCESS;
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    result = 2;//FAIL;
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    result = 1;//CANCEL;
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    if (!TextUtils.isEmpty(resp.errStr)) {
                        errorMsg = resp.errStr;
                    } else {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(result, errorMsg);
    }

    /**
     * 发送EventBus消息通知
     */
    public static void postPayResult(int priority, String resultMsg) {
        // The code travels in priority and the message in name; subscribers to MetaItem on the
        // default bus receive it.
        MetaItem meta = new MetaItem();
        meta.priority = priority;
        meta.name = resultMsg;
        EventBus.getDefault().post(meta);
    }
}
