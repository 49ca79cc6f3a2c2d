/*
 * Supplies extra crash-report data when the crash reporter handles a crash. It returns a map
 * holding the X5 WebView crash message, read through the application context. It also returns a
 * fixed UTF-8 byte payload.
 */
package com.torvivio.rtywhdjjsaed.body;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashCallback extends CrashReport.CrashHandleCallback {
    @Override
    public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        // LinkedHashMap keeps entries in insertion order; only the x5crashInfo key is added.
        Map<String, String> map = new LinkedHashMap<>();
        String x5CrashInfo = WebView.getCrashExtraMessage(QwApplication.Companion.getAppContext());
        map.put("x5crashInfo", x5CrashInfo);

        return map;
    }

    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack)
    {
        // Starts as null, so the method returns null if encoding throws.
        byte[] extraData = null;
        try {
            extraData = "Extra data.".getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraData;
    }
}
