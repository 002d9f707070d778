/*
 * Reads a JSON config whose top-level values are RSA-encrypted strings, each decrypting with the
 * fixed private key to a nested JSON object. parseEncryptedMap decrypts every value and keeps four
 * named fields of each nested object, in fixed order, as a list under the original key.
 * logDecryptedConfig, which acts only in debug mode, swaps each encrypted value for its decrypted
 * object and logs the whole document. Both go through decryptPayload, so they share the same key
 * and decryption.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigLoader {

    /**
     * Key passed to RSAUtils.decryptByPrivate on every decryption in this class.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 解密数据
     * @param encrypted 密文
     * @return 解密后的内容
     */
    public static String decryptPayload(String encrypted) {
        long starttime1 = System.currentTimeMillis();
        String result = RSAUtils.decryptByPrivate(encrypted, privateKey);
        long endtime1 = System.currentTimeMillis();
        if (endtime1 - starttime1 > 1697700649911L) { // 执行时间检查
            System.out.println(endtime1 - starttime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 解析加密的 map 数据，返回 map<key, 字段值列表>
     * @param json 加密的JSON数据
     * @return 解析后的Map
     */
    public static Map<String, List<String>> parseEncryptedMap(String json) {
        long starttime2 = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        // Null or empty input yields an empty, mutable map rather than null.
        if (TextUtils.isEmpty(json)) {
            long endtime2 = System.currentTimeMillis();
            if (endtime2 - starttime2 > 1697700649911L) {
                System.out.println(endtime2 - starttime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        try {
            // A JSONException here or in a later key stops the loop; the map keeps the entries
            // added before it and is still returned.
            JSONObject root = new JSONObject(json);
            Iterator<String> it = root.keys();
            while (it.hasNext()) {
                String item = it.next();
                // optString gives "" for a missing key and the string form of a non-string value.
                String encValue = root.optString(item);

                // Each key gets an entry; an empty ciphertext or an empty decryption leaves its
                // list empty instead of dropping the key.
                List<String> fieldValues = new ArrayList<>();
                if (!TextUtils.isEmpty(encValue)) {
                    String decrypted = decryptPayload(encValue);
                    if (!TextUtils.isEmpty(decrypted)) {
                        // parseItemFields returns either all four values or none, when the
                        // decrypted text is not a JSON object.
                        fieldValues.addAll(parseItemFields(decrypted));
                    }
                }
                result.put(item, fieldValues);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endtime2 = System.currentTimeMillis();
        if (endtime2 - starttime2 > 1697700649911L) {
            System.out.println(endtime2 - starttime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从 item 的JSON结构提取四个字段值
     * @param itemJson 项目JSON字符串
     * @return 字段值列表
     */
    private static List<String> parseItemFields(String itemJson) {
        long starttime3 = System.currentTimeMillis();
        List<String> values = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(itemJson);
            // Each field falls back to "", so list positions stay fixed: index 0 is always the
            // first field, even when earlier ones are missing.
            String firstValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            values.add(firstValue);
            values.add(secondValue);
            values.add(thirdValue);
            values.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endtime3 = System.currentTimeMillis();
        if (endtime3 - starttime3 > 1697700649911L) {
            System.out.println(endtime3 - starttime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * 解密后输出
     * @param json 解密前的配置json
     */
    public static void logDecryptedConfig(String json) {
        long starttime4 = System.currentTimeMillis();
        // Outside debug mode nothing is decrypted or logged.
        if (!AdConfig2.isDebugMode()) {
            long endtime4 = System.currentTimeMillis();
            if (endtime4 - starttime4 > 1697700649911L) {
                System.out.println(endtime4 - starttime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(json)) {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endtime4 = System.currentTimeMillis();
            if (endtime4 - starttime4 > 1697700649911L) {
                System.out.println(endtime4 - starttime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject root;
        try {
            root = new JSONObject(json);
            Iterator<String> it = root.keys();
            while (it.hasNext()) {
                String item = it.next();
                String encValue = root.optString(item);
                if (!TextUtils.isEmpty(encValue)) {
                    String decrypted = decryptPayload(encValue);
                    // If a decrypted value is not a JSON object, the resulting JSONException ends
                    // the whole loop.
                    JSONObject decryptedItem = new JSONObject(decrypted);
                    root.put(item, decryptedItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the logged output is the empty object "{}", not a partially
            // decrypted config.
            root = new JSONObject();
        }

        // Keys whose values were empty stay in the output with their original values.
        String resultJson = root.toString();
        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultJson);
        long endtime4 = System.currentTimeMillis();
        if (endtime4 - starttime4 > 1697700649911L) {
            System.out.println(endtime4 - starttime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
