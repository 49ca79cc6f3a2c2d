/*
 * Gives page JavaScript two entry points that each take a URL and then finish the wrapped
 * activity. getData hands the URL to any app able to view it as a browsable link. sendPayData
 * appends it as the query of a local asset page and opens that page in WangYeActivity.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.torvivio.rtywhdjjsaed.body.WangYeActivity;

import app.toast.ActivityNavigator;
import app.toast.LogUtil;

import java.util.Objects;

public final class JsBridge {
    public Activity activity;

    public JsBridge(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        this.activity = activity;
    }

    @JavascriptInterface
    public void getData(String url) {
        Objects.requireNonNull(url, "url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        activity.startActivity(intent);
        // The activity finishes only after startActivity returns, so if startActivity throws, the
        // screen stays open.
        activity.finish();
    }

    @JavascriptInterface
    public void sendPayData(String url) {
        Objects.requireNonNull(url, "url");
        LogUtil.log("接收的链接", url);
        Bundle bundle = new Bundle();
        if (!bundle.isEmpty()) {
            bundle.clear();
        }
        bundle.putString("webUrl", "file:///android_asset/scanpdf.html?" + url);
        LogUtil.log("状态3查询报告：", "file:///android_asset/scanpdf.html?" + url);
        ActivityNavigator.Companion.launchActivityWithBundle(activity, WangYeActivity.class, bundle);
        activity.finish();
    }
}
