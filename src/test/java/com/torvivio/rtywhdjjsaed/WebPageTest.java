package com.torvivio.rtywhdjjsaed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.xinview.TbsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.resource.ViewIds;
import app.web.JsBridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page. Without the X5 kernel (none under Robolectric) the X5 WebView wraps the system
 * WebView, which Robolectric shadows: the test drives the page through that shadow.
 */
public class WebPageTest extends AppTest {
    private WangYeActivity activity;
    private WebView web;
    private ShadowWebView shadow;

    private String open(String title) {
        String url = "http://127.0.0.1:" + port + "/files/guide.txt";
        activity = Robolectric.buildActivity(WangYeActivity.class, new Intent().putExtra("webUrl", url)
                .putExtra("title", title).putExtra("product_name", "Guide")).setup().get();
        web = (WebView) ((TbsView) activity.findViewById(ViewIds.webView)).getView();
        shadow = shadowOf(web);
        return url;
    }

    @Test
    public void loadsTitleProgressAndBackThroughHistory() {
        String url = open("Help");
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.performSuccessfulPageLoadClientCallbacks();
        shadow.pushEntryToHistory(url);
        web.loadUrl(url + "?page=2");
        shadow.pushEntryToHistory(url + "?page=2");
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(ViewIds.com_title);
        assertEquals("Help", title.getText().toString());
        View progress = ((ViewGroup) web).getChildAt(1);
        assertEquals(View.GONE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(web, "Guide page");
        assertEquals("Guide page", title.getText().toString());

        back();
        assertEquals(url, web.getUrl());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageDialogsReachTheUserAndLocationIsNotGranted() {
        String url = open("");
        for (WebView view : new WebView[]{web, (WebView) new TbsView(activity).getView()}) {
            WebChromeClient chrome = shadowOf(view).getWebChromeClient();
            boolean[] done = new boolean[2];
            assertTrue(!chrome.onJsAlert(view, url, "Saved", new JsResult(r -> done[0] = true)) || done[0]);
            assertTrue(!chrome.onJsConfirm(view, url, "Send?", new JsResult(r -> done[1] = true)) || done[1]);
            chrome.onGeolocationPermissionsShowPrompt("https://example.org", (origin, allow, retain) -> assertFalse(allow || retain));
        }
    }

    @Test
    public void payLinksGoToTheSystem() {
        open("");
        for (String pay : new String[]{"alipays://platformapi/startapp?appId=1", "weixin://wap/pay?prepay=2"}) {
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request(pay)));
            Intent sent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(pay, sent.getDataString());
        }
        String wx = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?id=3";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request(wx)));
        assertEquals(wx, shadow.getLastLoadedUrl());
        assertEquals("https://shop.example", shadow.getLastAdditionalHttpHeaders().get("Referer"));
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request("https://example.org/a")));
        assertNull(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no payment app installed
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request("alipays://platformapi/startapp?appId=1")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void jsBridgeOpensWhatItSays() {
        open("");
        ((JsBridge) shadow.getJavascriptInterface("Android")).getData("https://example.org/x");
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://example.org/x", sent.getDataString());
        assertTrue(activity.isFinishing());

        open("");
        ((JsBridge) shadow.getJavascriptInterface("Android")).sendPayData("id=7");
        sent = nextStarted();
        assertEquals(WangYeActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("file:///android_asset/scanpdf.html?id=7", sent.getStringExtra("webUrl"));
        assertTrue(activity.isFinishing());
    }

    /** The page's download link, with storage granted: its dialog. */
    private Dialog startDownload() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = open("");
        shadow.getDownloadListener().onDownloadStart(url, "", "", "text/plain", 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadShowsItsDialogAndSavesTheFile() throws Exception {
        Dialog dialog = startDownload();
        assertEquals("Guide,正在下载", ((TextView) dialog.findViewById(R.id.loading_content)).getText().toString());
        File saved = new File(activity.getFilesDir(), "download/guide.txt");
        waitFor("download", () -> "下载已完成".contentEquals(((TextView) dialog.findViewById(R.id.loading_content)).getText()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/guide.txt").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
        assertEquals("正在安装程序", lastToast());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        Dialog dialog = startDownload();
        dialog.findViewById(R.id.loading_cancel).performClick();
        assertFalse(dialog.isShowing());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());  // no installer
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
