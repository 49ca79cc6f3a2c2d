/*
 * Shows a web page named in intent extras inside a TbsView, with a thin progress bar laid over it
 * and a title bar above. The web view client keeps ordinary link clicks in the view and reloads
 * payment pages of one prefix with an added Referer header. It hands wallet app schemes to the
 * system. The chrome client drives the progress bar and title and refuses geolocation, and a
 * download first asks for storage permission, then opens a download dialog. Back walks the page
 * history before closing, and the view is detached before the activity is destroyed.
 */
package com.torvivio.rtywhdjjsaed.body

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resource.ViewIds
import app.callback.DialogCallback
import app.ui.dialog.Dialogs
import app.common.core.ui.DensityUtil
import app.web.JsBridge
import app.toast.LogUtil
import app.toast.ToastUtils
import com.torvivio.rtywhdjjsaed.xinview.TbsView
import com.torvivio.rtywhdjjsaed.xinview.WebJindu
import com.gzttxsde.rtywhdjjsaed.R
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions

class WangYeActivity : JiActivity(), TbsView.CallBack {
    private var progressBar: WebJindu? = null
    var url = ""
    private var title = ""
    private var productName = ""

    /**
     * Read by the web view client at each page start.
     */
    val titleText: String
        get() = title

    override fun getLayoutId(): Int {
        return R.layout.ui_webview
    }

    override fun initData() {
        // The back icon becomes a close icon that ends the whole screen, while the hardware back
        // key walks the page history first.
        findViewById<ImageView>(ViewIds.iv_back).setImageResource(R.drawable.ttclosett)
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // The bar must exist before loading starts, since onProgressChanged dereferences it with
        // !!.
        setupProgressBar() // 添加进度条布局

        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            // Unknown keys are ignored, and a listed key with a null value throws on the !!. A
            // missing webUrl leaves url empty.
            for (key in bundle!!.keySet()) {
                when (key) {
                    "webUrl" -> url = bundle.getString(key)!!
                    "title" -> title = bundle.getString(key)!!
                    "product_name" -> productName = bundle.getString(key)!!
                }
            }
        }

        findViewById<TbsView>(ViewIds.webView).run {
            setCallBack(this@WangYeActivity)
            loadUrl(this@WangYeActivity.url) // 跳转的地址
            // Pages can call the JsBridge methods through a JavaScript object named Android.
            addJavascriptInterface(
                JsBridge(this@WangYeActivity),
                "Android"
            ) // 与JS对象映射

            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // A title from the extras is applied again at every page start, replacing any
                    // title received for the previous page.
                    if (titleText != "")
                        this@WangYeActivity.findViewById<TextView>(ViewIds.com_title).text = titleText
                }

                /**
                 * 防止加载网页时调起系统浏览器
                 */
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean { // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边

                    LogUtil.log("shouldOverrideUrlLoading", request.url.toString())

                    //解决微信H5支付的问题
                    if (request.url.toString().startsWith("https://wx.tenpay.com/cgi-bin/")) {
                        // Matching payment pages are loaded in place with a Referer header added.
                        // Returning true stops the view's own load, which would lack that header.
                        val extraHeaders = HashMap<String, String>()
                        extraHeaders["Referer"] = "https://shop.example"
                        view.loadUrl(request.url.toString(), extraHeaders)
                        return true
                    }

                    //微信、支付宝支付链接交给系统打开
                    if (request.url.toString().startsWith("weixin://wap/pay?") || request.url.toString().startsWith("alipays://platformapi")
                    ) {
                        // Wallet schemes cannot load in a web view, so an ACTION_VIEW intent opens
                        // the installed app. True is returned even when no app handles it.
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(request.url.toString())
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // the payment app is not installed: the page stays as it is
                        }
                        return true
                    }
                    // Other URLs get the default handling and stay in this web view.
                    return super.shouldOverrideUrlLoading(view, request)
                }

            })

             setWebChromeClient(object : WebChromeClient() {
                 override fun onProgressChanged(view: WebView?, newProgress: Int) {
                     // At 100 the bar hides. Any lower value shows it again if hidden and sets the
                     // new value, so each new load brings the bar back.
                     if (newProgress == 100)
                         progressBar!!.visibility = View.GONE
                     else {
                         if (!progressBar!!.isShown) {
                             progressBar!!.visibility = View.VISIBLE
                         }
                         progressBar!!.setProgress(newProgress)
                     }
                     super.onProgressChanged(view, newProgress)
                 }

                 override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
                     super.onReceivedTitle(view, receivedTitle)
                     // A title is shown only if it is non-empty, not part of the current URL and
                     // not starting with http, so a title that is just the address leaves the bar
                     // unchanged.
                     if (!TextUtils.isEmpty(receivedTitle) && !view?.url!!.contains(receivedTitle!!)&& !receivedTitle.startsWith("http")) {
                         this@WangYeActivity.findViewById<TextView>(ViewIds.com_title).text = receivedTitle
                     }

                 }

                 override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                     // Geolocation is always refused, and retain set to false means the page is
                     // asked again next time.
                     callback?.invoke(origin, false, false)
                 }
            })

            setDownloadListener(object : DownloadListener {
                @SuppressLint("CheckResult")
                override fun onDownloadStart(
                    url: String?,
                    userAgent: String?,
                    contentDisposition: String?,
                    mimetype: String?,
                    contentLength: Long
                ) {

                    // Only the URL is passed on; user agent, MIME type and size are dropped.
                    startDownload(this@WangYeActivity, url)
                }
            })
        }
    }


    @SuppressLint("CheckResult")
    fun requestStoragePermission(url: String?) {
        // requestEachCombined emits one result for both permissions, granted only if both are. A
        // denial with rationale shows a toast; a permanent denial does nothing.
        RxPermissions(this)
            .requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // A null download URL skips the dialog even when permission is granted.
                    url?.let {
                        Dialogs.showDownloadDialog(
                            productName,
                            this@WangYeActivity, url, object : DialogCallback() {})
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showShortFormattedToast("拒绝权限申请")
                }
            }
    }

    override fun onDestroy() {
        // The web view is detached from its parent before super.onDestroy, taking it out of the
        // view hierarchy.
        findViewById<TbsView>(ViewIds.webView).let {
            if (it != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves through the page history while there is one. On the first page the
            // default handling finishes the activity.
            if (findViewById<TbsView>(ViewIds.webView).canGoBack()) {
                findViewById<TbsView>(ViewIds.webView).goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupProgressBar() {
        progressBar = WebJindu(this) // 新建进度条
        // The bar is full width and 2 dp high, added as a child of the web view so it is drawn
        // within the web view's area.
        progressBar!!.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2f))
        progressBar!!.setColor(ContextCompat.getColor(this, R.color.k0e78ff))
        progressBar!!.setProgress(0)
        findViewById<TbsView>(ViewIds.webView).addView(progressBar) // 添加新的进度条到布局
    }

    companion object {

        /**
         * Entry point for the download listener; it only forwards to the activity's permission
         * request.
         */
        fun startDownload(activity: WangYeActivity, url: String?) {
            activity.requestStoragePermission(url)
        }
    }
}
