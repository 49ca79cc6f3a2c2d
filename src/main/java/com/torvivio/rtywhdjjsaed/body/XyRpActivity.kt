/*
 * Shows a credit report scanning screen: a ripple animation, a list of four fixed report items,
 * and a progress bar with percentage text driven by a countdown timer. initView sets these up in
 * order: the ripple first, then the animation, then the item list, then the adapter that receives
 * both, then the timer. When the timer ends it calls ZhuFg.queryReport, except on the "vivo"
 * channel while AppState.openState is not "2". onDestroy cancels the timer and the animation and
 * stops the ripple.
 */
package com.torvivio.rtywhdjjsaed.body

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ViewIds
import app.toast.AppInfoUtil
import app.toast.AppState
import app.toast.LogUtil
import app.ui.adapter.CreditReportAdapter
import com.torvivio.rtywhdjjsaed.body.suipian.ZhuFg
import com.torvivio.rtywhdjjsaed.entity.XinYongM
import com.torvivio.rtywhdjjsaed.xinview.WaterView
import com.gzttxsde.rtywhdjjsaed.R
import me.jingbin.library.ByRecyclerView

class XyRpActivity : JiActivity() {

    /**
     * This one AnimationSet instance is handed to the adapter, which uses it for every row; it is
     * cancelled and nulled in onDestroy.
     */
    private  var animationSet: AnimationSet? = null // 动画控制对象

    //设置说明item
    private val reportItems: MutableList<XinYongM> = ArrayList() // 数据集合

    lateinit var adapter: CreditReportAdapter // 适配器

    /**
     * Total scan time in milliseconds; with the 200 ms tick interval this gives about five
     * progress updates.
     */
    private var duration: Long = 1000

    private var scanTimer: CountDownTimer? = null // 扫描倒计时，关闭页面时取消

    override fun getLayoutId(): Int = R.layout.ui_credit_report

    override fun initData() = Unit

    override fun initView() {

        findViewById<TextView>(ViewIds.com_title).text = "信用报告"
        findViewById<ImageView>(ViewIds.iv_back).apply {
            this.setImageResource(R.mipmap.vc_close_po)
            setOnClickListener {
                this@XyRpActivity.finish()
            }
        }
        initRipple()
        // Must be loaded before the adapter is created below, because the adapter takes this value
        // when it is built.
        animationSet = AnimationUtils.loadAnimation(this, R.anim.xinyong_xuan) as AnimationSet // 获取动画对象

        // The list is filled before the adapter is created, so the adapter starts with all four
        // items.
        loadItems()//加载item数据

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<ByRecyclerView>(ViewIds.check_list).layoutManager = linearLayoutManager
        adapter = CreditReportAdapter(this, reportItems, animationSet)
        findViewById<ByRecyclerView>(ViewIds.check_list).adapter = adapter

        scanTimer = object : CountDownTimer(duration, 200) {
            override fun onFinish() {
                LogUtil.log("结束","----")
                // On the "vivo" channel the report query happens only when openState is "2"; on
                // any other channel it always happens.
                if (AppInfoUtil.getChannel(this@XyRpActivity) == "vivo" && AppState.openState != "2"){
                    LogUtil.log("vivo","不开情况不跳")
                } else {
                    ZhuFg.queryReport(this@XyRpActivity)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Percent is elapsed divided by duration, times 100, truncated; for example, 600
                // ms left gives (1000-600)/1000*100 = 40.
                LogUtil.log("百分比", ((duration-millisUntilFinished).toFloat()/duration*100).toInt().toString())
                findViewById<ProgressBar>(ViewIds.check_loading).max = 100
                // The same percentage formula is repeated for the progress bar and the text.
                findViewById<ProgressBar>(ViewIds.check_loading).progress =((duration-millisUntilFinished).toFloat()/duration*100).toInt()

                // 设置进度文本内容
                findViewById<TextView>(ViewIds.credit_load_text).text = StringBuffer().append("风险信息扫描中...").append("（").append(((duration-millisUntilFinished).toFloat()/duration*100).toInt()).append("%").append("）")
                LogUtil.log("时长", millisUntilFinished.toInt().toString())
            }
        }.start()
    }


    /**
     * The second report item has empty strings for its three text fields, while the others get
     * labels.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadItems() {
        // 添加数据项到列表中
        reportItems.add(XinYongM(resources.getDrawable(R.drawable.loan_record,null),"微贷记录","正在扫描中...","贷款申请记录","贷款申请时间","贷款申请通过率",resources.getDrawable(R.drawable.xuan_xinyong_hy,null)))
        reportItems.add(XinYongM(resources.getDrawable(R.drawable.loan_risk,null),"信用风险","正在扫描中...","","","",resources.getDrawable(R.drawable.xinyong_load_ku,null)))
        reportItems.add(XinYongM(resources.getDrawable(R.drawable.loan_overtime,null),"网贷逾期记录","已完成","用户失信信息","用户消费需求","用户违约风险",resources.getDrawable(R.drawable.xin_see_xing,null)))
        reportItems.add(XinYongM(resources.getDrawable(R.drawable.loan_reject,null),"拒贷风险","已完成","用户失信信息","用户消费需求","用户违约风险",resources.getDrawable(R.drawable.xin_see_xing,null)))
    }

    fun initRipple() {
        findViewById<WaterView>(ViewIds.ripple_view).apply {
            // The ripple cycle lasts 4500 ms, so it is still running when the 1000 ms scan ends.
            this.setDuration(4500)
            this.setStyle(Paint.Style.FILL)
            this.setColor(ContextCompat.getColor(this@XyRpActivity, R.color.k91befe))
            this.setInterpolator(DecelerateInterpolator())
            this.start()
        }
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, so queryReport is not started
        // from a destroyed activity.
        scanTimer?.cancel()
        if (animationSet != null) {
            animationSet!!.cancel()
            animationSet = null
        }

        findViewById<WaterView>(ViewIds.ripple_view)?.stop()
        super.onDestroy()
    }
}
