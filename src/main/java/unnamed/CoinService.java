/*
 * Declares coin and withdraw operations that return nothing. Each reports asynchronously: a typed
 * result to a CallBackListener, or a failure to a CallBackErrorListener.
 */
package unnamed;

import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The SDK's coin and withdraw service, looked up through the service registry. */
public interface CoinService {
    void fetchOperateCoin(String userName, int type, Double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void fetchCoinConfigs(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener);

    /**
     * The withdrawal amount is passed as a String here, while coin amounts in the other methods
     * are Double.
     */
    void withdraw(int type, String userName, String money, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    /**
     * Takes the same arguments as fetchOperateCoin plus an ad session id.
     */
    void fetchAdCoin(String userName, int type, Double coin, String adSessionId, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void fetchUserCoin(String userName, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener);

    /**
     * Records come back as a raw JSONArray, which the caller must interpret itself; the two
     * withdraw record methods below do the same.
     */
    void fetchCoinRecords(String userName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void fetchWithdrawRecords(String userName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void fetchWithdrawHistory(String userName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void withdrawWithWechat(String userName, String money, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    /**
     * The detail arrives as a raw JSONObject rather than a typed bean.
     */
    void fetchCoinDetail(String userName, int type, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener);

    void fetchCoinRule(String userName, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener);
}
