/*
 * Drives a phone-number sign-in screen: a code button asks the server to text a code, and a submit
 * button sends the phone and code to the login API. The fields phone, code, codeSent, sendCount
 * and countDownTimer are shared by the click handlers, the countdown and the two network
 * callbacks. The expected order is: get a code (which sets codeSent and starts a 60-second
 * lockout), tick the privacy box, then submit. submitRegister rejects a missing agreement and
 * empty or malformed input, and doLogin rejects a login with no code requested. A successful login
 * stores the session through SpUtil, opens JiaActivity and finishes this screen.
 */
package com.torvivio.rtywhdjjsaed.body

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat

import com.torvivio.rtywhdjjsaed.entity.DengluBean
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.gzttxsde.rtywhdjjsaed.R

import app.toast.ActivityStack
import app.toast.AppInfoUtil
import app.toast.AppState
import app.toast.LogUtil
import app.toast.RegexUtil
import app.toast.SpUtil
import app.toast.TextUtil
import app.toast.ToastUtils
import app.ui.click.SingleClick.setOnSingleClick
import app.ui.dialog.Dialogs
import app.callback.CaptchaSession
import app.network.ApiClient
import app.network.RxSchedulers

import io.reactivex.Observable

import kotlinx.android.synthetic.main.ui_register.*

class ZhuCeActivity : JiActivity(), View.OnClickListener {
    // Only the privacy_ima click toggles this, and while it is false submitRegister does nothing
    // but show a toast.
    var agreedPrivacy = false   // 是否同意隐私
    // Set true when a code request starts, or after the captcha passes, and set back to false when
    // that request fails; doLogin stops early while it is false.
    var codeSent = false
    // Counts the code-button presses that pass the phone check, over the life of the screen; the
    // shown code never resets it.
    var sendCount = 0
    // Both the code button and submitRegister write this from iv_user, so the SMS request and the
    // login request each use the number typed at that moment.
    var phone: String = ""
    var code: String = ""
    // Holds the latest countdown so that a failed SMS request and onDestroy can stop it; it is
    // null until the first startCountdown.
    var countDownTimer: CountDownTimer? = null
    // The submit button goes through setOnSingleClick with 5000 and false instead of the shared
    // onClick, so onClick has no branch for it.
    override fun initView() {

        iv_user.setOnClickListener(this)
        iv_verifacation.setOnClickListener(this)
        iv_getVerification.setOnClickListener(this)
        setOnSingleClick(login, 5000,false){
            submitRegister()
        }
        privacy_ima.setOnClickListener(this)

        // Android 6.0 及以上设置 ProgressBar 颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The getColor overload that takes a theme exists only from API 23, so the tint is
            // applied behind this check and older devices keep the default bar colour.
            loginProgressBar.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.k0e78ff, null),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Both buttons follow whether the phone field holds any text: clearing the field disables
        // them and typing enables them again.
        iv_user.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                login.isEnabled = iv_user.text.toString() != ""
                iv_getVerification.isEnabled = iv_user.text.toString() != ""
            }
        })
    }

    override fun initData() {
        privacy_text.text = buildPrivacySpan()
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the two
        // links would be coloured but would do nothing.
        privacy_text.movementMethod = LinkMovementMethod.getInstance()
    }


    // Turns the zhuce_privacy string into text with two tappable ranges, each opening
    // WangYeActivity with a webUrl from AppState and a title from string resources.
    fun buildPrivacySpan(): SpannableString {
        val fullText = resources.getString(R.string.zhuce_privacy)

        val spannable = SpannableString(fullText)

        // 定义两个可点击区域
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply {
                    putString("webUrl", AppState.serviceAgreementUrl)
                    putString("title", this@ZhuCeActivity.getString(R.string.zhuce_title_service))
                }
                launchActivityWithBundle(
                    this@ZhuCeActivity,
                    WangYeActivity::class.java,
                    bundle
                )
            }

            // Replaces the default link look: the span text is drawn in k0e78ff with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.k0e78ff)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply {
                    putString("webUrl", AppState.privacyUrl)
                    putString("title", this@ZhuCeActivity.getString(R.string.zhuce_title_privacy))
                }
                launchActivityWithBundle(
                    this@ZhuCeActivity,
                    WangYeActivity::class.java,
                    bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.k0e78ff)
                ds.isUnderlineText = false
            }
        }
        // The offsets are fixed character positions in zhuce_privacy: characters 9 to 16 open the
        // service agreement and 18 to 23 the privacy policy. Any change to that text or its
        // translations must move these numbers, and a string shorter than 24 characters makes
        // setSpan throw.
        spannable.setSpan(
            userAgreementSpan,
            9, // 起始位置（包含）
            17, // 结束位置（不包含）
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 输入时不扩展边界
        )
        spannable.setSpan(privacyPolicySpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_register
    }

    // Handles the code button and the privacy checkbox. The phone is checked first for emptiness
    // and then with RegexUtil.isPhoneNumber, and each failure shows its own toast.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_getVerification -> {
                phone = iv_user.text.toString()
                if (!TextUtil.isEmpty(phone)) {
                    if (RegexUtil.isPhoneNumber(phone)) {
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(iv_user.windowToken, 0)
                        // The counter is incremented before the comparison: the first and second
                        // valid presses (1 and 2) send at once, and the third and every later
                        // press (3, 4, …) must pass the captcha dialog first.
                        LogUtil.log("次数", "" + ++sendCount)
                        if (sendCount < 3) {
                            codeSent = true
                            ToastUtils.showShortFormattedToast(
                                getString(R.string.act_login_CaptCha_success_tips)
                            )
                            startCountdown()
                            sendVerificationCode()
                        } else {
                            Dialogs.showCaptchaDialog(
                                this,
                                object : CaptchaSession {
                                    // A passed captcha takes the same steps as the direct branch:
                                    // mark the code as sent, show the toast, start the lockout,
                                    // then request the SMS.
                                    override fun onSuccess() {
                                        // 验证通过回调
                                        codeSent = true
                                        ToastUtils.showShortFormattedToast(
                                            getString(R.string.act_login_CaptCha_success_tips)
                                        )
                                        startCountdown()
                                        sendVerificationCode()
                                    }

                                    override fun cancel() {
                                        // 验证取消回调
                                        ToastUtils.showShortFormattedToast(
                                            getString(R.string.activity_login_CaptCha_tips)
                                        )
                                    }
                                }
                            )
                        }
                    } else {
                        ToastUtils.showShortFormattedToast(resources.getString(R.string.zhuce_photo_number_login))
                    }
                } else {
                    ToastUtils.showShortFormattedToast(resources.getString(R.string.zhuce_photo_number))
                }
            }

            // Each tap flips agreedPrivacy and swaps the image: login_agree_light shows agreement
            // and login_agree shows none.
            R.id.privacy_ima -> if (agreedPrivacy) {
                privacy_ima.setImageResource(R.mipmap.login_agree)
                agreedPrivacy = false
            } else {
                privacy_ima.setImageResource(R.mipmap.login_agree_light)
                agreedPrivacy = true
            }
        }
    }

    // Sends the phone, code and device details to the login API. It relies on submitRegister
    // having already filled phone and code and shown the progress bar, and every outcome here
    // hides the bar again.
    fun doLogin() {
        if (!codeSent) {
            loginProgressBar.visibility = View.GONE
            ToastUtils.showLongFormattedToast("请先获取验证码")
            return
        }

        // Observable.just wraps one fresh LoginRequest; concatMap fills it only when the chain is
        // subscribed and replaces it with the single login call.
        Observable.just(LoginRequest())
            .concatMap { request ->
                request.put("phone", phone)
                request.put("code", code)
                request.put("phoneId", AppInfoUtil.getDeviceID())
                request.put("userIp", AppInfoUtil.getIpAddress())
                request.put("vestType", AppInfoUtil.getChannel(this))
                request.put("vestBagName", AppInfoUtil.getPackageName())

                ApiClient.instance.apiService.login(request)
            }
            .compose(RxSchedulers.applySchedulers(this))
            .subscribe(object :JiObserver<JiBeans<DengluBean>>(disposables) {
                override fun onBaseNext(response: JiBeans<DengluBean>) {
                    loginProgressBar.visibility = View.GONE
                    // Success needs four checks in a row: code 200, a non-null data, a non-null
                    // inner data and a non-null access_token. Only then are the token, user id,
                    // login flag and phone stored and the next screen opened.
                    if (response.code == 200) {
                        if (response.data != null) {
                            val loginData = response.data
                            val loginInfo = loginData.data
                            if (loginInfo != null) {
                                val accessToken = loginInfo.access_token
                                if (accessToken != null) {
                                    SpUtil.putString("access_token", accessToken)
                                    SpUtil.putString("user_id", loginInfo.userId)
                                    SpUtil.putBoolean("is_login", true)
                                    SpUtil.putString("phone_mine", phone)
                                    AppState.loggedIn = true
                                    launchActivity(
                                        this@ZhuCeActivity,
                                        JiaActivity::class.java
                                    )
                                    ActivityStack.instance.finishActivity(
                                        this@ZhuCeActivity
                                    )
                                } else {
                                    // A missing token or missing inner data still arrives with
                                    // code 200, so the server's message is shown and nothing is
                                    // stored.
                                    ToastUtils.showLongFormattedToast(loginData.message)
                                }
                            } else {
                                ToastUtils.showLongFormattedToast(loginData.message)
                            }
                        } else {
                            ToastUtils.showLongFormattedToast("后台返回data数据为空null" + "message:" + response.message)
                        }
                    } else {
                        // Any non-200 code, like any error in onBaseError, overwrites is_login
                        // with false.
                        SpUtil.putBoolean("is_login", false)
                        ToastUtils.showLongFormattedToast(("code:" + response.code) + "message:" + response.message)
                    }
                }

                override fun onBaseError(message: String) {
                    ToastUtils.showLongFormattedToast(message)
                    loginProgressBar.visibility = View.GONE
                    SpUtil.putBoolean("is_login", false)
                }
            })
    }



    // Runs from the submit button and checks, in order, the privacy agreement, a non-empty phone
    // and code, and the phone format; the progress bar is shown only once all of these pass.
    fun submitRegister() {
        if (agreedPrivacy) {
            LogUtil.log("包名", AppInfoUtil.getPackageName())
            LogUtil.log("设备ID", AppInfoUtil.getDeviceID())
            LogUtil.log("设备ip地址", AppInfoUtil.getIpAddress())
            phone = iv_user.text.toString()
            code = iv_verifacation.text.toString()
            if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(code)) {
                ToastUtils.showShortFormattedToast(getString(R.string.delu_null_phone_code))
                return
            }
            if (RegexUtil.isPhoneNumber(phone)) {
                loginProgressBar.visibility = View.VISIBLE
                // A fixed number paired with AppState.testVerifyCode skips the network. It stores
                // the phone with is_login and test_env set to true, sets AppState.loggedIn and
                // opens JiaActivity directly; no access_token is written on this path.
                if (phone.equals("13000000000") && code.equals(AppState.testVerifyCode)) {
                    SpUtil.putString("phone_mine", phone)
                    SpUtil.putBoolean("is_login", true)
                    SpUtil.putBoolean("test_env", true)
                    AppState.loggedIn = true
                    launchActivity(this@ZhuCeActivity, JiaActivity::class.java)
                    ActivityStack.instance.finishActivity(this)
                    return
                }
                LogUtil.log("走登录", "走登录")
                // Every other number clears test_env before the real login, so the flag from the
                // fixed-number path does not carry over.
                SpUtil.putBoolean("test_env", false)
                doLogin()
            } else {
                ToastUtils.showShortFormattedToast(resources.getString(R.string.zhuce_photo_number_login))
            }
        } else {
            ToastUtils.showShortFormattedToast(getString(R.string.zhuce_ifagree_privacy))
        }
    }




    // Asks the server to text a code to the current phone, passing the app name and device id. A
    // 200 response is only logged, and the countdown the caller already started keeps running.
    fun sendVerificationCode() {
        val apiService = ApiClient.instance.apiService
        apiService.sendSmsCode(phone, getString(R.string.app_name), AppInfoUtil.getDeviceID())
            .compose(RxSchedulers.applySchedulers(this))
            .subscribe(object : JiObserver<JiBeans<Any>>(disposables) {
                override fun onBaseNext(response: JiBeans<Any>) {
                    if (response.code == 200) {
                        LogUtil.print("sendCode", "0000000000000000000")
                    }
                }

                override fun onBaseError(message: String) {
                    // No code is on its way: the user is told, and may ask again at once.
                    ToastUtils.showLongFormattedToast(message)
                    codeSent = false
                    // cancel stops further ticks. onFinish is then called by hand because a
                    // cancelled CountDownTimer does not call it, so the button goes straight back
                    // to its enabled blue state.
                    countDownTimer?.cancel()
                    countDownTimer?.onFinish()
                }
            })
    }
    // Locks the code button for 60 seconds, relabels it with the remaining seconds on each 1000 ms
    // tick, and restores it in onFinish.
    fun startCountdown() {
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 设置按钮不可点击
                iv_getVerification.isEnabled = false
                val seconds = millisUntilFinished / 1000
                // Integer division rounds down, so a tick with under 1000 ms left (for example 999
                // ms) shows 0s and switches to the grey drawable and kd9d9d9 text until onFinish
                // restores the blue style.
                if (seconds.toInt() == 0) {
                    iv_getVerification.background = ResourcesCompat.getDrawable(this@ZhuCeActivity.resources, R.drawable.delu_queren_ok_gr, null)
                    iv_getVerification.setTextColor(
                        (ResourcesCompat.getColor(this@ZhuCeActivity.resources, R.color.kd9d9d9, null))
                    )
                }
                iv_getVerification.text = "${seconds}s"
            }

            override fun onFinish() {

                iv_getVerification.background = ResourcesCompat.getDrawable(resources, R.drawable.dlu_yanzheng_gr, null)
                iv_getVerification.setTextColor(
                    (ResourcesCompat.getColor(resources, R.color.k0e78ff, null))
                )
                iv_getVerification.isEnabled = true
                iv_getVerification.text = TextUtil.getString(R.string.zhuce_reycle_getVerification)
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Stops the timer before the screen is destroyed, so no later tick or onFinish touches its
        // views.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
