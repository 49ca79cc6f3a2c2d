/*
 * A Tencent X5 WebView set up to show web pages with a thin progress bar and an optional title
 * text. Every constructor goes through the three-argument one, which adds a 2 dp WebJindu bar as a
 * child and then applies the web settings and both clients. The chrome client moves the bar as the
 * page loads and hides it at 100. The page client copies the page title into tvTitle when a page
 * finishes. The title view and callback are plain fields that a caller sets later, and both may
 * stay null.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvivio.rtywhdjjsaed.body.QwApplication;
import com.gzttxsde.rtywhdjjsaed.R;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.common.core.ui.DensityUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 处理 webView 控件的属性方法
 * 加载网页完成之后需要动态修改 progress 进度样式也直接在
 * 这个类进行设置
 */
public final class TbsView extends WebView {
    /**
     * Only stored and returned through its getter and setter; CallBack declares no methods.
     */
    public CallBack callBack;
    /**
     * Optional text view that gets the page title in onPageFinished; while it is null, the title
     * is not shown anywhere.
     */
    public TextView tvTitle;
    /**
     * The bar created in initProgressView. onProgressChanged uses it without a null check, so it
     * must stay non-null while pages load.
     */
    @Nullable
    public WebJindu progressView;

    public TbsView(@NotNull final Context context) {
        this(context, null);
    }

    public TbsView(final @NotNull Context context,
                   @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public TbsView(@NotNull final Context context,
                   @Nullable final AttributeSet attrs,
                   final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is created before the clients are installed, because the chrome client reads
        // progressView from its first progress callback.
        this.initProgressView();
        this.initWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initProgressView() {
        Context context = this.getContext();
        progressView = new WebJindu(context);
        // 2 dp converted to pixels gives a thin bar that spans the full width.
        int height = DensityUtil.dp2px(2f);
        //控件的长和高
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        //设置 progress 的颜色
        progressView.setColor(ContextCompat.getColor(getContext(), R.color.k0e78ff));
        //设置初始加载进度为 0
        progressView.setProgress(0);
        // The bar becomes a child view of the web view itself; it is not placed in a separate
        // container.
        this.addView(progressView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebSettings() {
        // File pages may not reach other file URLs or web origins, set here and just below, while
        // plain file access is turned on further down.
        this.getSettings().setAllowFileAccessFromFileURLs(false);
        this.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
        this.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        this.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // JavaScript runs and may open windows by itself, and multiple windows are turned on
        // below.
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setAllowFileAccess(true);
        // Narrow columns, a wide viewport and the built-in zoom controls let pages wider than the
        // screen be fitted and pinch-zoomed.
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.getSettings().setSupportZoom(true);
        this.getSettings().setBuiltInZoomControls(true);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setSupportMultipleWindows(true);
        this.getSettings().setBlockNetworkImage(false);
        // App cache and DOM storage are turned on, the app cache with no size limit, while the
        // cache mode set below makes resource loads skip the cache and go to the network.
        this.getSettings().setAppCacheEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        this.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Images load by themselves only on KitKat and later; on older versions they are not
        // fetched automatically.
        this.getSettings().setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        // The geolocation database goes in the app's private "database" directory, found through
        // QwApplication.currentContext() rather than this view's context.
        Context context = QwApplication.currentContext();
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        this.getSettings().setGeolocationDatabasePath(dir);
        // The setter is static, so content debugging is turned on for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);
        this.setWebChromeClient(new WebChromeClient() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(@Nullable WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if needed and sets the
                // progress, so 40 followed by 100 shows the bar at 40 and then removes it.
                if(newProgress == 100) {
                    //设置加载完之后的样式
                    TbsView.this.getProgressView().setVisibility(View.GONE);
                } else {
                    if(!TbsView.this.getProgressView().isShown()) {
                        TbsView.this.getProgressView().setVisibility(View.VISIBLE);
                    }

                    TbsView.this.getProgressView().setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(@Nullable WebView view,
                                     @Nullable String url,
                                     @Nullable String message,
                                     @Nullable JsResult result) {
                // Returning false leaves alert dialogs to the default handling, and the confirm
                // handler below does the same.
                return false;
            }

            @Override
            public boolean onJsConfirm(@Nullable WebView view,
                                       @Nullable String url,
                                       @Nullable String message,
                                       @Nullable JsResult result) {
                return false;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(@Nullable String origin,
                                                           @Nullable GeolocationPermissionsCallback callback) {
                // Every geolocation request is denied, and the answer is not remembered, so the
                // next request asks again.
                callback.invoke(origin, false, false);
            }

            @Override
            public void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
                // Only the default runs here; the title reaches tvTitle in onPageFinished.
                super.onReceivedTitle(view, title);
            }
        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(@Nullable WebView view,
                                                    @Nullable WebResourceRequest request) {
                // Both URL-loading overloads keep the library's default decision, so this class
                // sends no URL elsewhere.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@Nullable WebView view,
                                                    @Nullable String request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(@NotNull WebView view,
                                                              @NotNull WebResourceRequest request) {
                // No request is intercepted; the default answer lets the view fetch each resource
                // itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(@Nullable WebView view, int errorCode, @Nullable String description,
                                        @Nullable String failingUrl) {
                // Both onReceivedError overloads, the older one with an error code and the newer
                // one with a request, only pass the error on to the default handling.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler,
                                           @Nullable SslError error) {
                // 证书错误时使用默认处理，取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(@NotNull WebView view,
                                        @NotNull WebResourceRequest request,
                                        @NotNull WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {
                // The field is read when the page finishes, so a title view set after loading
                // began still gets the title.
                TextView tvTitle = TbsView.this.getTvTitle();
                if(tvTitle != null) {
                    // Appending "" turns a null page title into the text "null" rather than
                    // passing null to setText.
                    tvTitle.setText(view.getTitle() + "");
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                // Page start changes nothing here; the progress bar is driven only by
                // onProgressChanged.
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Nullable
    public final CallBack getCallBack() {
        return callBack;
    }

    public final void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    public final WebJindu getProgressView() {
        return progressView;
    }

    /**
     * Replacing the bar only swaps the field; the new bar is not added to the layout, and the old
     * one stays as a child.
     */
    public final void setProgressView(@Nullable WebJindu progressView) {
        this.progressView = progressView;
    }

    @Nullable
    public final TextView getTvTitle() {
        return tvTitle;
    }

    public final void setTvTitle(@Nullable TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * Declares no methods; it only gives the callBack field its type.
     */
    public interface CallBack {
    }

}
