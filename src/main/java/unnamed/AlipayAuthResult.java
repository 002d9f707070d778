/*
 * Turns an authorization result map into its status plus three fields read from the "&"-separated
 * result string. A field stays null when the map, the string or that key is absent.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of Alipay's authV2: resultStatus, result (the "&"-joined key=value pairs with result_code,
 * auth_code and user_id) and memo.
 */
public class AlipayAuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair is split at its first '=', so a value may itself contain '='. Pairs with no
        // '=' are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // With removeBrackets set, `auth_code="abc"` yields abc. The length check keeps a lone
            // `"` as it is instead of cutting it to an empty string.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps the value of its last occurrence.
            switch (pair.substring(0, eq)) {
                case "result_code": resultCode = value; break;
                case "auth_code": authCode = value; break;
                case "user_id": userId = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }

    public String getResultCode() { return resultCode; }

    public String getAuthCode() { return authCode; }

    public String getUserId() { return userId; }
}
