// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Alipay is not installed here and nobody pays, so
// payV2 answers as when the payer backs out: resultStatus 6001 (cancelled). Only a test's own call to
// answerNext may make the next payment answer another status (9000 = paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus of the next payV2 only. */
    public static void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextStatus;
        nextStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("memo", status == null ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
