/*
 * Shows the third loan-demand step as ten single-choice questions and sends the answers to the
 * server. Each RadioGroup listener writes the chosen child's 1-based position within its group
 * into SpUtil under the matching FormKeys.keySum() key. Because the answers live in SpUtil,
 * restoreRadioSelections can check them again when the view is first built. The two sesame-score
 * groups share one key and clear each other, guarded by suppressChecks. Only when all ten keys are
 * nonzero does submitLoanInfo copy them into a LoanInfoMap and post it, and a code of 200 asks the
 * host activity for step 4.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resource.ViewIds
import app.loan.core.listener.LoanStepView
import app.ui.click.SingleClick.setOnSingleClick
import app.toast.FormKeys
import app.toast.LogUtil
import app.toast.SpUtil
import app.toast.ToastUtils
import app.network.ApiClient
import app.network.RxSchedulers
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.gzttxsde.rtywhdjjsaed.R
import io.reactivex.Observable
import java.util.HashMap

/**
 * 贷款需求 第三步
 */
class Kuan3Fg(): Fragment() {
    /**
     * Filled from the "param1" to "param3" arguments in onCreate and not read anywhere else in
     * this class.
     */
    private var firstParam: String? = null
    private var secondParam: String? = null
    private var third: String? = null

    /**
     * Kept for the fragment's lifetime. Every helper dereferences it with !!, so it must be set
     * before initViews runs.
     */
    private var rootView: View? = null
    /**
     * The host activity cast to LoanStepView in initViews. A host that does not implement it
     * throws ClassCastException there.
     */
    private var stepCallback: LoanStepView? = null
    private val answerMap = HashMap<String, Int>()
    /**
     * Needed because clearCheck fires the cleared group's own listener. Without the flag, that
     * listener would clear the group the user just picked and overwrite keySum()[4].
     */
    private var suppressChecks = false//防止信用评分单选框无限切换
    private var answeredCount = 0//已填写的题目数
    private var questionNumber = 0//题型索引

    /**
     * Shown while the submission request is in flight, and hidden again by both result callbacks.
     */
    private var progressBar: ProgressBar? = null

    companion object

    /**
     * Runs once per fragment instance, from initViews, because questionNumber is never reset and
     * must count 1..10 in step with the index of keySum. It runs before any RadioGroup listener is
     * attached, so checking buttons here does not write back to SpUtil.
     */
    private fun restoreRadioSelections() {
        // Index and questionNumber advance together, so questionNumber is always index + 1 inside
        // the loop.
        for (index in 0..FormKeys.keySum().size - 1) {
            questionNumber++
            if (SpUtil.getInt(FormKeys.keySum()[index], 0) != 0) {
                when (questionNumber) {
                    1 -> {
                        //公积金
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) - 1])  ).isChecked = true
                    }
                    2 -> {
                        //社保
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 2]) ).isChecked = true
                    }
                    3 -> {
                        //住房状况
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 5]) ).isChecked = true
                    }
                    4 -> {
                        //车辆状况
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 8]) ).isChecked = true
                    }
                    5 -> {
                        //芝麻信用分
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 11]) ).isChecked = true
                    }
                    6 -> {
                        //商业保险
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 16]) ).isChecked = true
                    }
                    7 -> {
                        //车贷
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 19]) ).isChecked = true
                    }
                    8 -> {
                        //房贷
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 21]) ).isChecked = true
                    }
                    9 -> {
                        //信用借款
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 23]) ).isChecked = true
                    }
                    10 -> {
                        //网络小贷
                        rootView!!.findViewById<RadioButton>((FormKeys.radioIds()[SpUtil.getInt(FormKeys.keySum()[index]) + 25]) ).isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Callers must first confirm that all ten keys are nonzero, as the submit button does.
     */
    private fun submitLoanInfo() {
        progressBar!!.visibility = View.VISIBLE
        LogUtil.log("commitLoanInfo", "commitLoanInfo()")
        // Inside concatMap, the single empty map is filled and then replaced by the commitLoanInfo
        // Observable.
        Observable.just(LoanInfoMap())
            .concatMap {
                for (index in 0..9) {
                    // Pairs paramKeys()[i] with the value stored under keySum()[i]. The default of
                    // 1 applies only to a missing key, and the submit button never calls this
                    // while any key reads 0.
                    it[FormKeys.paramKeys()[index]] = SpUtil.getInt(FormKeys.keySum()[index], 1)
                }
                // Both are read as strings. They fall back to "0" and "3" when SpUtil has no
                // value.
                it["avAmount"] = SpUtil.getString("three_title_tips", "0")
                it["userId"] = SpUtil.getString("user_id", "3")
                ApiClient.getInstance().apiService.commitLoanInfo(it)
            }.compose(RxSchedulers.applySchedulers(requireContext()))
            .subscribe(object : JiObserver<JiBeans<Any>>((requireActivity() as DaiKuanStepActivity).disposables) {
                override fun onBaseNext(response: JiBeans<Any>) {
                    progressBar!!.visibility = View.GONE
                    LogUtil.log("提交借款资料成功：", response.toString())
                    // Only a body code of 200 advances. Any other code shows a toast with the code
                    // and message and leaves the user on this step.
                    if (response.code == 200) {
                        stepCallback!!.showStep(4)
                        LogUtil.log("提交成功200：", response.toString())
                    } else {
                        ToastUtils.showLongFormattedToast("code:" + response.code + "message:" + response.message)
                    }
                }

                // A failed request also hides the progress bar, so the button can be pressed again
                // to retry.
                override fun onBaseError(message: String) {
                    ToastUtils.showLongFormattedToast(message)
                    progressBar!!.visibility = View.GONE
                }
            })
    }

    /**
     * Called once per instance from onCreateView. It tints the progress bar, restores answers,
     * colors the host's step indicator and then attaches the click and check listeners, in that
     * order.
     */
    private fun initViews() {
        stepCallback = activity as LoanStepView

        progressBar = rootView!!.findViewById(R.id.frag_demand_dialog)
        // getColor(int, Theme) exists only from API 23, so older devices keep the spinner's
        // default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar!!.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.k0e78ff, null),
                PorterDuff.Mode.SRC_IN
            )
        }
        //记录进度
        SpUtil.put("loan_demand_flag", 3)

        restoreRadioSelections()

        // Colors the host activity's indicator: both connectors, circles two and three, and their
        // labels. Each id must exist in the activity's layout, or the chained call throws.
        requireActivity().findViewById<View>(ViewIds.loandemand_between_one_two)
            .setBackgroundColor(requireActivity().resources.getColor(R.color.kf9d919))
        requireActivity().findViewById<View>(ViewIds.loandemand_between_two_three)
            .setBackgroundColor(requireActivity().resources.getColor(R.color.kf9d919))
        requireActivity().findViewById<TextView>(ViewIds.loandemand_step_two)
            .setBackgroundResource(R.drawable.yinying_ccontinue_certification_circle_light)
        requireActivity().findViewById<TextView>(ViewIds.loandemand_step_three)
            .setBackgroundResource(R.drawable.yinying_ccontinue_certification_circle_light)
        requireActivity().findViewById<TextView>(ViewIds.loandemand_step_two_mount)
            .setTextColor(requireActivity().resources.getColor(R.color.kf9d919))
        requireActivity().findViewById<TextView>(ViewIds.loandemand_step_three_mount)
            .setTextColor(requireActivity().resources.getColor(R.color.kf9d919))

        //下一步
        setOnSingleClick(rootView!!.findViewById<View>(R.id.loandemand_commit_step3), 2000, false) { view ->
            //判断是否有未选项
            answeredCount = 0
            // Submits only when all ten keys are nonzero. A hint is shown for each unanswered key,
            // and a missing answer means answeredCount never reaches 10.
            for (key in FormKeys.keySum()) {
                if (SpUtil.getInt(key, 0) != 0) {
                    answeredCount++
                    if (answeredCount == 10) {
                        // Reached at most once per click, on the tenth nonzero key.
                        submitLoanInfo()
                    }

                } else {
                    ToastUtils.showShortFormattedToast("请填写完成再提交！")

                }

            }
        }

        //公积金
        rootView!!.findViewById<RadioGroup>(R.id.accumulation_fund_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[0],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //社保
        rootView!!.findViewById<RadioGroup>(R.id.social_security_payment_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[1],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //住房状况
        rootView!!.findViewById<RadioGroup>(R.id.step3_house_property_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[2],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //车辆状况
        rootView!!.findViewById<RadioGroup>(R.id.step3_car_property_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[3],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //芝麻信用分
        rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group).setOnCheckedChangeListener { radioGroup, i ->
            if (!suppressChecks) {
                // 清除第二个RadioGroup的选择
                if ( rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group).checkedRadioButtonId != View.NO_ID) {
                    // The flag is raised and reset within this call, so only the nested listener
                    // call made by clearCheck sees it as true.
                    suppressChecks = true
                     rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group).clearCheck()
                    suppressChecks = false
                }
                // Stores the child position plus 1, for example 1 for the group's first button.
                // This runs only for a real choice, never during the other group's clearCheck.
                SpUtil.put(
                    FormKeys.keySum()[4],
                    radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
                )
            }

        }
        // Second half of the sesame question. It mirrors the first group's listener with the roles
        // swapped.
        rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_second_group).setOnCheckedChangeListener { radioGroup, i ->
            if (!suppressChecks) {
                // 清除第一个RadioGroup的选择
                if ( rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group).checkedRadioButtonId != View.NO_ID) {
                    suppressChecks = true
                     rootView!!.findViewById<RadioGroup>(R.id.step3_sesame_score_group).clearCheck()
                    suppressChecks = false
                }
                // Adds 4 instead of 1 so this group's answers follow the first group's answers in
                // the same key: its first child stores 4 and its second stores 5.
                SpUtil.put(
                    FormKeys.keySum()[4],
                    radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 4
                )
            }
        }
        //商业保险
        rootView!!.findViewById<RadioGroup>(R.id.step3_step3_insurance_policy_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[5],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //车贷
        rootView!!.findViewById<RadioGroup>(R.id.step3_car_loan_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[6],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }

        //房贷
        rootView!!.findViewById<RadioGroup>(R.id.step3_house_loan_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[7],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //信用借款
        rootView!!.findViewById<RadioGroup>(R.id.step3_use_borrow_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[8],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
        //网络小贷
        rootView!!.findViewById<RadioGroup>(R.id.step3_micro_credit_group).setOnCheckedChangeListener { radioGroup, i ->
            SpUtil.put(
                FormKeys.keySum()[9],
                radioGroup.indexOfChild(radioGroup.findViewById<View>(i)) + 1
            )

        }
    }


    /**
     * Without arguments, the three fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
            third = it.getString("param3")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and wires the view. Later calls return the cached rootView
        // with its listeners and checked state intact, so restoreRadioSelections never runs twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_loan_demand_step_three, container, false)
            initViews()
        }
        return rootView
    }

}
