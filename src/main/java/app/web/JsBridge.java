package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.torvivio.rtywhdjjsaed.body.WangYeActivity;

import app.toast.ActivityNavigator;
import app.toast.LogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
    public Activity activity;

    public JsBridge(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    @JavascriptInterface
    public void getData(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(uri);
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        activity.startActivity(intent);
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        activity2.finish();
    }

    @JavascriptInterface
    public void sendPayData(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        LogUtil.log("接收的链接", url);
        Bundle bundle = new Bundle();
        if (!bundle.isEmpty()) {
            bundle.clear();
        }
        bundle.putString("webUrl", Intrinsics.stringPlus("file:///android_asset/scanpdf.html?", url));
        LogUtil.log("状态3查询报告：", Intrinsics.stringPlus("file:///android_asset/scanpdf.html?", url));
        ActivityNavigator.Companion navigator = ActivityNavigator.Companion;
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        navigator.launchActivityWithBundle(activity, WangYeActivity.class, bundle);
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        activity2.finish();
    }
}
