/*
 * Collects a user's name and ID number, checks them, and posts them along with stored values to
 * the server, moving the host activity to step 2 when the reply code is 200. onCreateView inflates
 * the layout once and keeps it in rootView, then initViews binds the inputs, tints the spinner and
 * wires the submit button. The button handler rejects blank fields and invalid ID numbers before
 * calling commitIdCard. commitIdCard shows the progress bar, and the progress bar is hidden again
 * on either a reply or an error.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.ui.dialog.Dialogs
import app.callback.DialogCallback
import app.base.common.utils.IdCardUtils
import app.toast.LogUtil
import app.toast.SpUtil
import app.toast.ToastUtils
import app.network.ApiClient
import app.network.RxSchedulers
import app.ui.click.SingleClick.setOnSingleClick
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.torvivio.rtywhdjjsaed.utils.net.HashKong
import app.loan.core.listener.LoanStepView
import com.gzttxsde.rtywhdjjsaed.R
import io.reactivex.Observable

/**
 * 款项需求第一步：提交姓名和身份证号
 */
class Kuan1Fg : Fragment() {

    /** Fragment 初始化参数 */
    private var argument1: String? = null
    private var argument2: String? = null
    private var argument3: String? = null
    private var rootView: View? = null
    private var stepListener: LoanStepView? = null
    private var nameInput: EditText? = null
    private var idNumberInput: EditText? = null
    private var progressBar: ProgressBar? = null

    /** 提交身份证和姓名  */
    fun commitIdCard(idName: String, idNum: String) {
        // progressBar is only set by initViews, so calling this before the view is created throws
        // on the non-null assertion.
        progressBar!!.visibility = View.VISIBLE
        LogUtil.log("commitIdCard", "commitIdCard()")
        // The parameter map is filled inside concatMap, so the values are read from SpUtil only
        // when the chain is subscribed.
        Observable.just(HashKong())
                .concatMap { params ->
                    params.put("userName", idName)
                    params.put("userIdCard", idNum)
                    // If no user id is stored, the literal "3" is sent, while avAmount and
                    // borrDemand fall back to "0".
                    params.put(
                        "userId", SpUtil.getString("user_id", "3")
                    )
                    params.put("avAmount", SpUtil.getString("one_title_tips", "0"))
                    params.put("borrDemand", SpUtil.getString("borrow_demand", "0"))
                    ApiClient.getInstance().apiService.commitIdCard(params)
                }
                .compose(RxSchedulers.applySchedulers(requireContext()))
                .subscribe(object : JiObserver<JiBeans<Any?>>((requireActivity() as DaiKuanStepActivity).disposables) {
                    override fun onBaseNext(response: JiBeans<Any?>) {
                        progressBar!!.visibility = View.GONE
                        LogUtil.log("提交身份证和姓名信息打印信息：", response.toString())
                        // Only code 200 advances the flow. Any other code shows the server message
                        // as a long toast and leaves the user on this step with the spinner
                        // hidden.
                        if (response.code == 200) {
                            LogUtil.log("提交成功200：", response.toString())
                            stepListener!!.showStep(2)
                        } else {
                            ToastUtils.showLongFormattedToast(response.message)
                        }
                    }

                    override fun onBaseError(message: String) {
                        ToastUtils.showLongFormattedToast(message)
                        progressBar!!.visibility = View.GONE
                    }
                })
    }

    fun initViews() {
        // This is an unchecked cast, so a host activity that does not implement LoanStepView
        // throws ClassCastException here.
        stepListener = activity as LoanStepView
        nameInput = rootView!!.findViewById(R.id.loandemand_fill_in_name)
        idNumberInput = rootView!!.findViewById(R.id.loandemand_fill_in_id_number)
        progressBar = rootView!!.findViewById(R.id.frag_demand_dialog)
        // 6.0 以上设置进度条旋转框的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar!!.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.k0e78ff, null), PorterDuff.Mode.SRC_IN
            )
        }

        // loan_demand_flag is written as 1 each time the views are initialised, before any
        // submission.
        SpUtil.putInt("loan_demand_flag", 1)
        setOnSingleClick(rootView!!.findViewById<Button>(R.id.loandemand_commit_step1), 2000, false) { view ->
            if (TextUtils.isEmpty(idNumberInput!!.text) || TextUtils.isEmpty(nameInput!!.text)) {
                // 信息未填写完整时弹出dialog提示
                Dialogs.showConfirmDialog(
                    requireActivity(), getString(R.string.shenqing_step2_commit_tips),
                    object : DialogCallback() {})
                // Returning here skips the ID check and the request when either field is empty.
                return@setOnSingleClick
            }
            // 验证身份证号码
            if (IdCardUtils.isValidIdCard(idNumberInput!!.text)) {
                commitIdCard(nameInput!!.text.toString(), idNumberInput!!.text.toString())
            } else {
                ToastUtils.showShortFormattedToast(getString(R.string.shenqing_step1_right_id_number))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            argument1 = args.getString(ARG_PARAM1)
            argument2 = args.getString(ARG_PARAM2)
            argument3 = args.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so if the view is created again the same view is returned
        // and initViews does not run a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_loan_demand_step_one, container, false)
            initViews()
        }
        return rootView
    }

    companion object {
        /** Fragment 初始化参数 */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
    }
}
