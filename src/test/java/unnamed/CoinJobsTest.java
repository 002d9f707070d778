/*
 * Robolectric tests of the CoinService from ServiceRegistry, with SignedIn registered first as the
 * IUserService so requests carry user u1. The first test has no server listening and expects the
 * error listeners: code -1 for the coin fetch and any error for the withdraw. The second runs a
 * JDK HttpServer on the configured port that answers {"code":500} on every path. Results arrive
 * through callbacks, so await polls an AtomicReference while running the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Coin and withdraw through the service that MainApplication registers; nothing answers at the server settings. */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {
    /** A signed-in user with WeChat bound (the tree has no IUserService of its own). */
    private static final class SignedIn implements IUserService {
        public long getUserAttributionTime() { return 0; }
        /**
         * Returns a new result on each call, with userId "u1" to match the ids passed to the
         * service.
         */
        public WxUserLoginResult getWxUserInfo() { WxUserLoginResult u = new WxUserLoginResult(); u.setUserId("u1"); return u; }
        public boolean hasBindWxInfo() { return true; }
        public boolean hasBindAliInfo() { return false; }
        /**
         * A login attempt fails the test; the signed-in state must be used instead.
         */
        public void loginByAdHead(Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) { fail(); }
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> l, Response.ErrorListener e) { }
    }

    /**
     * Up to 200 rounds of idling and a 25 ms sleep, about 5 s. It returns null on timeout, so the
     * caller's getCode or assertNotNull then fails.
     */
    private static CommonResp await(AtomicReference<CommonResp> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    @Test
    public void coinAndWithdrawWithoutServerEndInErrorListener() throws Exception {
        // Registration must come before getService calls, so the service finds this user.
        ServiceRegistry.register(IUserService.class, new SignedIn());
        CoinService coin = ServiceRegistry.getService(CoinService.class);
        AtomicReference<CommonResp> coinError = new AtomicReference<>();
        AtomicReference<CommonResp> withdrawError = new AtomicReference<>();
        // Each success callback calls fail(), so only the error paths can pass.
        coin.fetchUserCoin("u1", info -> fail(), coinError::set);
        coin.withdraw(1, "u1", "0.3", resp -> fail(), withdrawError::set);
        assertEquals(-1, await(coinError).getCode());
        assertNotNull(await(withdrawError));
    }

    /** A coin rule reply without its data object, as an error reply comes, ends in the error listener. */
    @Test
    public void coinRuleReplyWithoutDataEndsInErrorListener() throws Exception {
        ServiceRegistry.register(IUserService.class, new SignedIn());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(AdConfig2.getServerUrl()).getPort()), 0);
        server.createContext("/", exchange -> {
            // The reply has HTTP status 200, so the failure has to come from the body, which lacks
            // a data object, not from the status.
            byte[] body = "{\"code\":500}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<CommonResp> error = new AtomicReference<>();
            ServiceRegistry.getService(CoinService.class).fetchCoinRule("rule", config -> fail(), error::set);
            assertNotNull(await(error));
        } finally {
            // stop(0) in finally frees the port at once, even when the assertion fails.
            server.stop(0);
        }
    }
}
