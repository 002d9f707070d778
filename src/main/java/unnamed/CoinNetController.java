/*
 * Posts coin requests to URLs built by the inherited buildUrl, with results reaching the caller
 * only through the given Volley listeners. The three coin-changing methods add a nonce to their
 * fields, encrypt the JSON with AESUtils and wrap the ciphertext under a single key of an outer
 * object. The query methods send their fields as plain JSON. Requests leave either through
 * NetRequest.builder(context)…request() or through the base controller's
 * newRequestBuilder()…execute(). Any exception while building a request is printed and swallowed,
 * so neither listener is then called. All nonce calls on one instance share the sequence field.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends BaseNetController {
    /**
     * Sets the starting value of the nonce counter to the current time plus a random UUID's hash,
     * so instances created in the same millisecond very likely start apart. The hash may be
     * negative.
     */
    private long sequence = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    // 每次累加纳秒时间, 得到不重复的序号
    private long nextNonce() {
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.nanoTime();
        // Adds System.nanoTime() to the previous value. For example, sequence 1000 with nanoTime
        // 50 gives 1050, and a next call with nanoTime 70 gives 1120. On one thread the values
        // rise while nanoTime is positive and the long sum does not wrap.
        long nonce = sequence + nanoTime;
        // Stores the result so the next call builds on this nonce rather than on the starting
        // value.
        sequence = nonce;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return nonce;
    }

    /**
     * The constructor is protected, so only this package or a subclass can create an instance. The
     * `context` used by NetRequest.builder below is inherited from the base controller.
     */
    protected CoinNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Returns this controller's answer to the base class's getFunName hook, which is the
        // decoded string.
        long start = System.currentTimeMillis();
        String decode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return decode;
    }

    /**
     * (AES加密)
     */
    public void operateCoin(String username, final int type, Double money, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is built before the try block, so an exception from buildUrl or decoding reaches
        // the caller instead of being printed.
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject reqJson = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // A null money leaves the amount key out. Otherwise formatMoney rounds it to three
            // decimals and it is sent as a string, so 1.5 becomes "1.500".
            if (money != null) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), formatMoney((money)).toString());
            }
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), username);
            // A fresh nonce per request means two calls with equal arguments still produce
            // different plaintexts.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            // The plain JSON, nonce included, is logged at verbose level before it is encrypted.
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
            // Only the inner object is encrypted; reqJson carries nothing but the ciphertext under
            // one key.
            String encryptedStr = AESUtils.encrypt(json.toString());
            reqJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedStr);
            // Sent as a POST, where listener receives the JSON response and errorListener the
            // Volley error.
            NetRequest.builder(context).url(url)
                    .json(reqJson)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // A failure while building or encrypting is only printed, and neither listener hears
            // of it.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * (AES加密)
     */
    public void operateAdCoinWithAdInfo(String username, final int type, Double money, String itemName,
                                      Double itemPrice,
                                      String rewardName, String tag, String itemIcon, String processId,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // As in operateCoin, the URL is built outside the try block, so its exceptions reach the
        // caller.
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject reqJson = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // Follows the same null rule and three-decimal string form as operateCoin.
            if (money != null) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), formatMoney((money)).toString());
            }
            // With org.json, putting a null value removes the key. So a null itemName, itemIcon,
            // rewardName, processId or tag is simply absent from the payload.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), itemName);
            // A null itemPrice is left out; otherwise it is sent as a plain double, not rounded or
            // turned into a string like money.
            if (itemPrice != null) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), itemPrice.doubleValue());
            }
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), itemIcon);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), rewardName);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), processId);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), tag);

            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), username);
            // The nonce is added last, just before logging and encryption, which wrap the payload
            // the same way as operateCoin.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
            String encryptedStr = AESUtils.encrypt(json.toString());
            reqJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedStr);
            NetRequest.builder(context).url(url)
                    .json(reqJson)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void getCoinDetail(String countwords, final int wordscount, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();

            // The query methods send their fields unencrypted, without a nonce, through
            // newRequestBuilder().create().execute().
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), wordscount);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), countwords);
            newRequestBuilder()
                    .url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .create()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void getCoinRecords(String encodeStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();

            // encodeStr is sent as given as the single field; this method adds no encryption.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encodeStr);
            newRequestBuilder()
                    .url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .create()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();

            // An empty JSON body is still posted.
            newRequestBuilder()
                    .url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .create()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void getCoinConfig(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();

            // value is sent as the only field.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            newRequestBuilder()
                    .url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .create()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void getUserCoinInfo(String encodeStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();

            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encodeStr);
            // Unlike the other plain queries, this one goes through NetRequest.builder(context),
            // the same path as the encrypted operations.
            NetRequest.builder(context).url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public BigDecimal formatMoney(double amount) {
        long start = System.currentTimeMillis();
        // new BigDecimal(double) takes the double's exact binary value, so rounding and ties are
        // judged on that value, not on its decimal text. For example, 2.3456 gives 2.346 at scale
        // 3.
        final BigDecimal toUSDrate = new BigDecimal(amount).setScale(3, java.math.BigDecimal.ROUND_HALF_UP);


        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return toUSDrate;
    }

    /**
     * (AES加密)
     */
    public void operateAdCoin(String username, final int type, Double money, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is built outside the try block, as in operateCoin.
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject reqJson = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (money != null) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), formatMoney((money)).toString());
            }
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), username);
            // The nonce keeps repeated calls with equal arguments distinct.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());

            // Unlike operateCoin, the plain JSON is not logged before encryption.
            String encryptedStr = AESUtils.encrypt(json.toString());
            reqJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedStr);
            NetRequest.builder(context).url(url)
                    .json(reqJson)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // A failure is printed and swallowed, and neither listener is called.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700650512L) {System.out.println(cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
