/*
 * Builds and shows the app's modal dialogs: a sign-out or account-cancel prompt, APK download
 * progress, a slider captcha, a generic confirm, a price demand, a first-run welcome and a privacy
 * consent. Each show function inflates a layout, wraps it in a Dialog or AlertDialog, shows it,
 * fills its views and wires its controls. Most controls report to the caller's DialogCallback or
 * CaptchaSession and then dismiss. No state is kept between calls, so every call builds a fresh
 * dialog. The privacy text comes from buildPrivacyText, whose two ClickableSpan classes open
 * WangYeActivity with a URL read from AppState.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.torvivio.rtywhdjjsaed.body.WangYeActivity
import com.gzttxsde.rtywhdjjsaed.R
import com.luozm.captcha.Captcha

import app.toast.ActivityNavigator
import app.toast.AppState
import app.toast.LogUtil
import app.toast.ToastUtils

import app.callback.CaptchaSession
import app.callback.DialogCallback
import lib.download.core.Downloader

/**
 * 对话框工厂类
 */
class Dialogs {
    /**
     * Holds every helper, so callers use Dialogs.showX(...) directly. The show methods return
     * nothing; where an outcome is reported, it reaches the caller through the callback or session
     * passed in.
     */
    companion object DialogFactory {
        /**
         * 显示侧边栏对话框
         * @param mContext 活动
         * @param textString 文本
         * @param callback 回调
         * @param iconRes 图标资源
         * @param okString 确认文本
         * @param cancelString 取消文本
         */
        @JvmOverloads
        fun showDrawerDialog(
            mContext: Activity,
            textString: String,
            callback: DialogCallback,
            iconRes: Int = R.drawable.shezhi_tuichu_denglu,
            okString: String = "确定",
            cancelString: String = "取消"
        ) {
            // The content view is set before the lookups below, because Dialog.findViewById
            // searches that content.
            val dialogView = View.inflate(mContext, R.layout.set_dialog, null)
            val dialog = Dialog(mContext, R.style.DialogTheme)
            dialog.setContentView(dialogView)
            dialog.show()
            
            // Both title views are hidden with INVISIBLE rather than GONE, so they still take up
            // layout space; the visible header is title_top.
            val tvTitle = dialog.findViewById<TextView>(R.id.dialog_title)
            tvTitle.setTextColor(mContext.resources.getColor(R.color.k666666))
            tvTitle.visibility = View.INVISIBLE
            dialog.findViewById<TextView>(R.id.dialog_title_two).visibility = View.INVISIBLE
            dialog.findViewById<TextView>(R.id.login_content).text = textString
            
            // The wording decides the styling. If the text contains 注销, the content is drawn in
            // kf0332e and the header reads 注销账户; any other text gets k666666 and 退出登录.
            if (textString.contains("注销")) {
                dialog.findViewById<TextView>(R.id.login_content).setTextColor(mContext.resources.getColor(R.color.kf0332e))
                dialog.findViewById<TextView>(R.id.title_top).text = "注销账户"
            } else {
                dialog.findViewById<TextView>(R.id.login_content).setTextColor(mContext.resources.getColor(R.color.k666666))
                dialog.findViewById<TextView>(R.id.title_top).text = "退出登录"
            }
            
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).text = okString
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).text = cancelString
            
            // Confirm reports to the callback first and then closes. Back is not disabled here,
            // and closing the dialog that way calls neither onConfirm nor onCancel.
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).setOnClickListener {
                callback.onConfirm()
                dialog.dismiss()
            }
            
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).setOnClickListener {
                callback.onCancel()
                dialog.dismiss()
            }
        }
        
        /**
         * 显示加载对话框
         * @param productName 产品名称
         * @param mContext 活动
         * @param downloadUrl 下载链接
         * @param callback 回调
         */
        fun showDownloadDialog(
            productName: String,
            mContext: Activity,
            downloadUrl: String,
            callback: DialogCallback
        ) {
            val loadingView = View.inflate(mContext, R.layout.loadku_in_web, null)
            val dialog = Dialog(mContext, R.style.DialogTheme)
            dialog.setContentView(loadingView)
            // Back cannot close this dialog; only the cancel icon or a download error dismisses
            // it.
            dialog.setCancelable(false)
            dialog.show()
            // One Downloader instance is shared by the cancel icon and the load chain below, so
            // cancel() acts on this same download.
            val downloader = Downloader.with(mContext)
            
            // Cancelling stops the download and closes the dialog; the passed callback is not
            // told.
            loadingView.findViewById<ImageView>(R.id.loading_cancel).setOnClickListener {
                downloader.cancel()
                dialog.dismiss()
            }
            
            val tvPercentage = loadingView.findViewById<TextView>(R.id.load_percent)
            val apkLoading = loadingView.findViewById<ProgressBar>(R.id.apk_loading)
            val loadingContent = loadingView.findViewById<TextView>(R.id.loading_content)
            
            loadingContent.text = "$productName,正在下载"
            apkLoading.progress = 0
            
            // The listener captures this flag, so the bar's maximum is set only on the first
            // progress report.
            var isFirst = true
            
            downloader
                .load(downloadUrl)
                .listener(object : Downloader.ProgressListener {
                    override fun onStart() {
                        ToastUtils.showShortFormattedToast("正在下载中")
                    }

                    override fun onProgress(total: Long, finish: Long) {
                        LogUtil.log("总进度", total.toString())
                        LogUtil.log("进度", finish.toString())
                        if (isFirst) {
                            isFirst = false
                            // total divided by itself is 1 for any nonzero total, so the maximum
                            // becomes 100, the same scale as the percent written to progress.
                            apkLoading.max = (total.toFloat().div(total.toFloat())).times(100).toInt()
                            LogUtil.log("进度tiao总进度tiao总进度tiao总", total.toInt().toString())
                        }
                        // The percent is truncated, not rounded. With total 2000 and finish 500 it
                        // is 0.25 * 100 = 25. With finish 1999 it is 99.95, shown as 99, so 100
                        // appears only when finish equals total.
                        val percent: Int = (finish.toFloat().div(total)).times(100).toInt()
                        apkLoading.progress = percent
                        LogUtil.log("进度tiao部分", finish.toInt().toString())
                        LogUtil.log("百分比", (percent.toString() + "%"))

                        // Only an exact 100 changes the label to the completed text; the dialog
                        // itself stays open.
                        if (percent == 100) {
                            loadingContent.text = "下载已完成"
                        }
                        tvPercentage.text = "$percent%"
                    }

                    // Completion hands the saved file path to Downloader.install. Install progress
                    // and failure surface only as toasts.
                    override fun onComplete(path: String) {
                        LogUtil.log("路径", path)
                        Downloader.install(mContext, path, object : Downloader.InstallListener {
                            override fun onInstalling() {
                                ToastUtils.showShortFormattedToast("正在安装程序")
                            }

                            override fun onError(e: Exception) {
                                ToastUtils.showShortFormattedToast("安装失败")
                            }
                        })
                    }

                    override fun onCancel() {

                    }

                    // A download error shows a toast and closes the dialog; the callback is not
                    // told.
                    override fun onError(e: Exception) {
                        ToastUtils.showShortFormattedToast("下载失败")
                        dialog.dismiss()
                    }
                })
                .start()
        }
        
        /**
         * 显示验证码对话框
         * @param mContext 上下文
         * @param captchaSession 验证码会话
         */
        fun showCaptchaDialog(mContext: Context, captchaSession: CaptchaSession) {
            // The layout is attached with setView before show(), and the captcha is looked up only
            // after show(), once the dialog has installed its content.
            val dialog = AlertDialog.Builder(mContext).create().also {
                it.setView(View.inflate(mContext, R.layout.ui_login_captcha, null))
            }
            dialog.show()
            
            val captcha = dialog.findViewById<Captcha>(R.id.captCha)
            captcha.setMode(Captcha.MODE_BAR)
            captcha.setCaptchaListener(object : Captcha.CaptchaListener {
                // Every failure cancels the session, not only the final one after the maximum is
                // reached. The dialog stays open on failure, and each returned string is handed
                // back to the Captcha widget.
                override fun onFailed(failCount: Int): String {
                    captchaSession.cancel()
                    return mContext.getString(R.string.delu_captcha_fail)
                }

                override fun onMaxFailed(): String {
                    captchaSession.cancel()
                    return mContext.getString(R.string.delu_captcha_exceeding_times)
                }

                // Success is the only path that closes this dialog, and the session's onSuccess
                // runs before the dismiss.
                override fun onAccess(time: Long): String {
                    captchaSession.onSuccess()
                    dialog.dismiss()
                    return mContext.getString(R.string.delu_captcha_success)
                }
            })
        }
        
        /**
         * 显示确认对话框
         * @param mContext 上下文
         * @param textString 文本
         * @param callback 回调
         * @param okString 确认文本
         * @param cancelString 取消文本
         */
        fun showConfirmDialog(
            mContext: Context,
            textString: String,
            callback: DialogCallback,
            okString: String = "确定",
            cancelString: String = "取消"
        ) {
            val dialog = AlertDialog.Builder(mContext).create().also {
                it.setView(View.inflate(mContext, R.layout.xhy_common_dialog, null))
            }
            // As with the captcha dialog, the view lookups below run only after show().
            dialog.show()
            
            // The prompt text goes into the title view, and the cancel label is greyed with
            // kbbbbbb.
            dialog.findViewById<TextView>(R.id.dialog_title).text = textString
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).text = okString
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).text = cancelString
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel)
                .setTextColor(mContext.resources.getColor(R.color.kbbbbbb))
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).setOnClickListener {
                callback.onConfirm()
                dialog.dismiss()
            }
            
            dialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).setOnClickListener {
                callback.onCancel()
                dialog.dismiss()
            }
        }
        
        /**
         * 显示需求对话框
         * @param mContext 上下文
         * @param textString 价格
         * @param callback 回调
         */
        @SuppressLint("SetTextI18n")
        fun showDemandDialog(
            mContext: Context,
            textString: String,
            callback: DialogCallback
        ) {
            val dialog = AlertDialog.Builder(mContext).create().also {
                it.setView(View.inflate(mContext, R.layout.ui_demand_dialog, null))
            }
            dialog.show()
            
            // The font is loaded from assets on every call. The price gets a ¥ prefix, so "12.5"
            // shows as ¥ 12.5.
            val fontFace = Typeface.createFromAsset(mContext.assets, "fonts/paopao.ttf")
            dialog.findViewById<TextView>(R.id.blast_image).typeface = fontFace
            dialog.findViewById<TextView>(R.id.blast_image).text = "¥ $textString"
            
            // The animation started on the price is cancelled in both button handlers, after the
            // dismiss.
            val translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.qing_ima_dia)
            dialog.findViewById<TextView>(R.id.blast_image).startAnimation(translateAnimation)
            
            dialog.findViewById<TextView>(R.id.ok).setOnClickListener {
                callback.onConfirm()
                dialog.dismiss()
                translateAnimation.cancel()
            }
            
            dialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
                callback.onCancel()
                dialog.dismiss()
                translateAnimation.cancel()
            }
        }
        
        /**
         * 显示欢迎对话框
         * @param mContext 上下文
         * @param callback 回调
         */
        fun showWelcomeDialog(
            mContext: Context,
            callback: DialogCallback
        ) {
            val rootView = View.inflate(mContext, R.layout.denglu_first_show_in_home, null)
            val fullDialog = Dialog(mContext, R.style.DialogTheme)
            fullDialog.setContentView(rootView)
            // Back cannot close this dialog; only the two image buttons can, each after its
            // callback runs.
            fullDialog.setCancelable(false)
            fullDialog.show()
            
            rootView.findViewById<ImageView>(R.id.right_now).setOnClickListener {
                callback.onConfirm()
                fullDialog.dismiss()
            }
            
            rootView.findViewById<ImageView>(R.id.homepage_cancel).setOnClickListener {
                callback.onCancel()
                fullDialog.dismiss()
            }
        }
        
        /**
         * 显示隐私对话框
         * @param mContext 活动
         * @param callback 回调
         */
        fun showPrivacyDialog(
            mContext: Activity,
            callback: DialogCallback
        ) {
            // The view is inflated and wired here before being attached, so setView can come
            // before show(), unlike in the other AlertDialog helpers.
            val dialog = AlertDialog.Builder(mContext).create()
            val view = LayoutInflater.from(mContext).inflate(R.layout.zhan_privacy, null)
            val contentTv = view.findViewById<TextView>(R.id.content_privacy)
            contentTv.text = buildPrivacyText(mContext)
            // LinkMovementMethod lets the ClickableSpans in the text receive taps; without it they
            // would render but not respond.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            
            view.findViewById<TextView>(R.id.agree_privacy).setOnClickListener { 
                callback.onConfirm()
                dialog.dismiss()
            }
            
            view.findViewById<TextView>(R.id.exit_privacy).setOnClickListener { 
                callback.onCancel()
                dialog.dismiss()
            }
            
            dialog.setView(view)
            // Back cannot dismiss the dialog, so the user must either agree or exit.
            dialog.setCancelable(false)
            dialog.show()
            
            val wm = mContext.windowManager
            val d = wm.defaultDisplay
            val dm = DisplayMetrics()
            d.getMetrics(dm)
            // The window is sized after show(), to 4/5 of the display width and 2/5 of its height.
            // Multiplying before dividing keeps integer precision: a 1080x1920 display gives
            // 864x768.
            val params = dialog.window!!.attributes
            params.width = dm.widthPixels * 4 / 5
            params.height = dm.heightPixels * 2 / 5
            dialog.window!!.attributes = params
            params.y=250
            // Bottom gravity anchors the dialog to the lower edge of the screen.
            dialog.window!!.setGravity(Gravity.BOTTOM)
        }
        
        /**
         * 构建隐私政策文本
         * @param mContext 上下文
         */
        fun buildPrivacyText(mContext: Context): SpannableString {
            // The spans use fixed character offsets into the string resource. The privacy link
            // covers 22 up to 28 (exclusive) and the agreement link covers 29 up to 35, so the
            // resource must keep those positions; an offset past its length makes setSpan throw.
            val privacyString = SpannableString(mContext.resources.getString(R.string.chu_first_privacy))
            val userAgreement = UserAgreementSpan(mContext)
            val privacyPolicy = PrivacyPolicySpan(mContext)
            
            privacyString.setSpan(privacyPolicy, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            privacyString.setSpan(userAgreement, 29, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            return privacyString
        }
        
        /**
         * 隐私政策链接点击事件
         */
        class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
            /**
             * Puts AppState.privacyUrl under the key webUrl and launches WangYeActivity through
             * ActivityNavigator, using the span's own context.
             */
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("webUrl", AppState.privacyUrl)
                ActivityNavigator.launchActivityWithBundle(context, WangYeActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the paint's link color and underline; the color is then replaced
                // with k0e78ff and the underline is kept.
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.k0e78ff)
            }
        }

        /**
         * 用户协议链接点击事件
         */
        class UserAgreementSpan(private val context: Context) : ClickableSpan() {
            /**
             * Same launch as the privacy span, but with AppState.serviceAgreementUrl under webUrl.
             */
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("webUrl", AppState.serviceAgreementUrl)
                ActivityNavigator.launchActivityWithBundle(context, WangYeActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Same link styling as the privacy span, so both links look alike.
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.k0e78ff)
            }
        }
    }
}
