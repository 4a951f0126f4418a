/*
 * Parses a result map into a status and two values picked out of an ampersand-separated result
 * string. The constructor does all the work: it reads resultStatus and result, then scans the
 * parts of result for auth_code and result_code, and it can strip one quote from each end of those
 * values.
 */
package com.evdalor.app.model.entity.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a null result entry, leaves the later fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Example: a=1&auth_code="X"&result_code=200 with removeBrackets true gives authCode X and
        // resultCode 200; if a key appears twice, the later part overwrites the earlier one.
        for (String value : result.split("&")) {
            // startsWith checks the key without the equals sign, and getValue then drops the first
            // header.length() characters of the part.
            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    private String removeBrackets(String str, boolean remove) {
        // Removes at most one quote character at each end; a null or empty value is returned
        // unchanged.
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private String getValue(String header, String data) {
        // Keeps everything after the header, so an equals sign or a quote inside the value stays
        // intact.
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
