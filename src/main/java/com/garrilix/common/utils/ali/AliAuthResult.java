/*
 * Parses an auth result map into fields: resultStatus and memo are read as they are, and the
 * result string is split on "&" into key=value pairs, of which four known keys are kept and the
 * rest dropped. A null map, or an empty result, leaves the fields it would fill null. Getters
 * return only what parsing stored, and toString shows status, memo and result code.
 */
package com.garrilix.common.utils.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map an Alipay auth returns: resultStatus, memo, and result, whose "&"-joined
 * pairs hold result_code, auth_code, user_id and alipay_open_id.
 */
public class AliAuthResult {
    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;
    private String userId;
    private String alipayOpenId;

    /** removeBrackets drops the quotes around each value. */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) return;
        // Only the first '=' divides key from value, so a value may itself contain '='; a pair
        // with no '=' is skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            // A lone quote both starts and ends with a quote, so without length > 1 the substring
            // would run backwards; with removeBrackets, user_id="42" gives 42.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A repeated key keeps its last value.
            switch (pair.substring(0, eq)) {
                case "result_code": resultCode = value; break;
                case "auth_code": authCode = value; break;
                case "user_id": userId = value; break;
                case "alipay_open_id": alipayOpenId = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }

    public String getMemo() { return memo; }

    public String getResultCode() { return resultCode; }

    public String getAuthCode() { return authCode; }

    public String getUser_id() { return userId; }

    public String getAlipayOpenId() { return alipayOpenId; }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result_code={" + resultCode + "}";
    }
}
