/*
 * Keeps only the "resultStatus" entry of a raw result map; a null map, or one without that key,
 * leaves the status null.
 */
package com.velsania.vpanda.alipay;

import java.util.Map;

public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
