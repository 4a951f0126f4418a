/*
 * Wraps a string map holding a payment result and copies its resultStatus and result entries into
 * read-only fields.
 */
package com.evdalor.app.model.entity.alipay;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null. A map without those keys does the same, because get
        // returns null for an absent key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
