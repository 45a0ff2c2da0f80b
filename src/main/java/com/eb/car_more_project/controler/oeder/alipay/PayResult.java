/*
 * Copies resultStatus and result out of the raw Alipay map. A null map leaves both fields null,
 * and null never equals "9000", so a comparison with the constant first treats it as a failure.
 */
package com.eb.car_more_project.controler.oeder.alipay;

import java.util.Map;

/**
 * Result of PayTask.payV2. resultStatus "9000" means the payment succeeded.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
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
