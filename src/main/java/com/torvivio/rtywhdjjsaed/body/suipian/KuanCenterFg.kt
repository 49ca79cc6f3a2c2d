/*
 * Shows a vertical list of loan products and opens a tapped entry in WangYeActivity with its URL
 * and name. What the list holds depends on AppState.status. For "2", pages come from the server
 * through loadLoanProducts and load-more appends the next page. Other states show two fixed
 * entries whose pages are app assets, chosen by the "test_env" flag. Views are built once, in
 * initViews, on the first visible hint after onActivityCreated. Later visible hints call
 * refreshBody when the status has changed, and updateInfo always calls it. mLoanItems is the list
 * that clicks index into, so it must match what the adapter shows.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvivio.rtywhdjjsaed.body.JiaActivity
import com.torvivio.rtywhdjjsaed.body.WangYeActivity
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.torvivio.rtywhdjjsaed.entity.KuanBiao
import com.torvivio.rtywhdjjsaed.entity.LoanSubject
import com.torvivio.rtywhdjjsaed.tankuang.ShujuQiu
import com.torvivio.rtywhdjjsaed.utils.net.HashKong
import com.torvivio.rtywhdjjsaed.xinview.LoadingDuoView
import com.gzttxsde.rtywhdjjsaed.R

import app.ui.adapter.LoanSubjectAdapter
import app.toast.ActivityNavigator
import app.toast.AppInfoUtil
import app.toast.AppState
import app.toast.LogUtil
import app.loan.core.util.ScreenUtil
import app.toast.SpUtil
import app.toast.StatusBarUtil
import app.toast.ToastUtils
import app.loan.core.util.UserSession
import app.network.ApiClient
import app.network.RxSchedulers
import app.common.core.callback.InfoCallback

import io.reactivex.Observable
import io.reactivex.ObservableSource

import me.jingbin.library.ByRecyclerView

/**
 * Description: 贷款
 */
class KuanCenterFg : Fragment(),
    InfoCallback {
    private var param1: String? = null
    private var param2: String? = null


    private lateinit var recyclerView: ByRecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * Set true by onActivityCreated and cleared once setUserVisibleHint has run initViews, so the
     * views and listeners are set up a single time.
     */
    private var isFirstLoad = false
    /**
     * Assigned only in initViews; refreshBody and the request callbacks use it, so they must not
     * run before initViews.
     */
    lateinit var loanAdapter: LoanSubjectAdapter
    /**
     * Kept across onCreateView calls so the same inflated tree, and the views found in it, is
     * returned again.
     */
    private var rootView: View? = null
    private lateinit var mAction: View

    /**
     * Rows that clicks read by position; every path that changes the adapter's data also rewrites
     * this list.
     */
    private val mLoanItems = mutableListOf<KuanBiao>()


    /**
     * Paging state taken from the last successful response; mPageNum stays a string and is parsed
     * with toInt when load-more asks for the next page.
     */
    private var mHasNextPage = true
    private var mPageNum: String = "1"
    /**
     * One Bundle reused for every click; it is cleared before refilling, so no extras carry over
     * from an earlier tap.
     */
    private val bundle = Bundle()
    /**
     * Writes the package name and paging values into the given map in place, then returns the
     * service call built from it.
     */
    private fun requestLoanProducts(pageNo: Int, pageSize: Int, params: HashKong): ObservableSource<JiBeans<LoanSubject>> {
        params["vestBagName"] = AppInfoUtil.getPackageName()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        return ApiClient.getInstance().apiService.getLoanProducts(params)
    }

    /**
     * Only status is used; avAmount and phone are ignored here.
     */
    override fun updateInfo(
        avAmount: String?,
        phone: String?,
        status: String?
    ) {
        refreshBody(status)

    }

    // 最近一次刷新使用的状态
    private var lastRefreshedStatus = " "

    /**
     * 刷新贷款页面，状态为1时显示默认列表，否则请求贷款列表
     * @param status 刷新状态号
     */
    fun refreshBody(status: String?) {
        // No view yet means initViews has not run, so there is nothing to refresh.
        if (rootView == null) return
        LogUtil.log("贷款com" + "RefreshBody", "刷刷刷")//刷刷刷
        if (context == null) return
        // Status "1" replaces the list with the two fixed entries; any other status fetches page 1
        // from the server.
        if (status == "1") {

            mLoanItems.clear()
            // With no stored value the flag reads as true, which selects index.html and
            // home_1.html instead of index_1.html and home.html.
            if (SpUtil.getBoolean("test_env", true)) {
                mLoanItems.add(
                    KuanBiao(
                        "", "", "闪电分期",
                        "1", "file:///android_asset/dianf/index.html",
                        "￥50,000", "最高期限：24月", "月利率：1.2%"
                    )
                )
                mLoanItems.add(
                    KuanBiao(
                        "", "https://static.lender.example/img/798e15366357f95542c007499990c06b.png", "立即贷",
                        "1", "file:///android_asset/rightd/home_1.html",
                        "￥200,000", "最高期限：12月", "月利率：0.6%"
                    )
                )
            } else {
                mLoanItems.add(
                    KuanBiao(
                        "", "", "闪电分期",
                        "1", "file:///android_asset/dianf/index_1.html",
                        "￥50,000", "最高期限：24月", "月利率：1.2%"
                    )
                )
                mLoanItems.add(
                    KuanBiao(
                        "",
                        "https://static.lender.example/img/798e15366357f95542c007499990c06b.png",
                        "立即贷",
                        "1",
                        "file:///android_asset/rightd/home.html",
                        "￥200,000",
                        "最高期限：12月",
                        "月利率：0.6%"
                    )
                )
            }
            loanAdapter.setNewData(mLoanItems)
            // Stops a pull-to-refresh started from the list, since no request is made on this
            // path.
            recyclerView.setRefreshing(false)
        } else {
            if (context == null) return
            loadLoanProducts()
        }
        // status must not be null here. It is stored as lastRefreshedStatus, which the visibility
        // check compares with AppState.status.
        lastRefreshedStatus = status!!
    }


    fun loadLoanProducts(
        pageNo: Int = 1,
        pageSize: Int = 10
    ) {

        LogUtil.log("贷款", "getLoanProductsData")
        // Marks a list request as in flight; every exit of both callbacks sets it back to "".
        AppState.loadState = "list"
        // A fresh map per call, filled by requestLoanProducts inside concatMap, so parameters from
        // one page never leak into the next.
        Observable.just(HashKong())
            .concatMap { params -> requestLoanProducts(pageNo, pageSize, params) }
            .compose(RxSchedulers.applySchedulers(requireContext()))
            .subscribe(object :
                JiObserver<JiBeans<LoanSubject>>((requireActivity() as JiaActivity).disposables) {
                override fun onBaseNext(loanSubject: JiBeans<LoanSubject>) {

                    progressBar.visibility = ProgressBar.GONE
                    if (loanSubject.code == 200) {


                        // A null data or list returns early, leaving mPageNum and mHasNextPage
                        // unchanged; the refresh and load-more still end.
                        if (loanSubject.data == null || loanSubject.data!!.list == null) {
                            ToastUtils.showShortFormattedToast("data或列表list数据为空")
                            recyclerView.setRefreshing(false)
                            recyclerView.loadMoreFail()
                            AppState.loadState = ""
                            return
                        }
                        //更新下拉刷新标志字段
                        mPageNum = loanSubject.data!!.pageNum
                        // Storing these before the rows are handled lets the next load-more
                        // request pageNum + 1.
                        mHasNextPage = loanSubject.data!!.hasNextPage
                        //请求到的数据
                        val loanSubjectList = loanSubject.data!!.list
                        //对请求到的数据进行处理
                        for (bean in loanSubjectList) {
                            // Formatting is done on the server beans themselves, e.g. maxTer "12"
                            // becomes "最高期限：12" and monthRate "0.8" becomes "月利息：0.8%".
                            bean.maxAmount += "元"
                            bean.maxTer = "最高期限：" + bean.maxTer
                            bean.monthRate = "月利息：" + bean.monthRate + "%"
                        }
                        // Page 1 replaces the whole list, so mLoanItems is emptied before the new
                        // rows are added below.
                        if (pageNo == 1) {
                            if (loanSubject.data!!.list.size == 0) {
                                ToastUtils.showLongFormattedToast("首次请求列表数据为空")
                            }
                            if (mLoanItems.size != 0) {
                                mLoanItems.clear()
                            }
                            loanAdapter.setNewData(loanSubjectList)

                        } else {

                            // Later pages are appended, and loadMoreComplete lets the footer ask
                            // again.
                            loanAdapter.addData(loanSubjectList)
                            recyclerView.loadMoreComplete()
                        }
                        // Runs for both branches after the adapter update, so mLoanItems ends up
                        // holding every loaded page in order.
                        mLoanItems.addAll(loanSubjectList)

                        recyclerView.setRefreshing(false)
                    } else {
                        ToastUtils.showLongFormattedToast("code:" + loanSubject.code + "message:" + loanSubject.message)
                        recyclerView.setRefreshing(false)
                        recyclerView.loadMoreFail()

                        // Code 402 wipes all stored preferences, opens ZhuCeActivity and logs the
                        // session out.
                        if (loanSubject.code == 402) {
                            // 1清空sp数据

                            SpUtil.clear()
                            // 2跳转到注册页
                            ActivityNavigator.launchActivity(
                                requireActivity(),
                                ZhuCeActivity::class.java
                            )
                            // 3退出当前会话
                            UserSession.getInstance().logout()
                        }
                    }
                    // Reached by both the 200 and non-200 paths; the early return above clears the
                    // flag itself.
                    AppState.loadState = ""
                }

                // A failed request hides the spinner and ends both refresh and load-more, so the
                // user can retry either.
                override fun onBaseError(message: String) {


                    ToastUtils.showLongFormattedToast(message)
                    recyclerView.setRefreshing(false)
                    progressBar.visibility = ProgressBar.GONE
                    recyclerView.loadMoreFail()

                    AppState.loadState = ""
                }
            }
            )


    }

    /**
     * Reads the platform status bar height in pixels; if the resource is not found the result is
     * 0.
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Only after this can a visible hint trigger initViews; a hint that comes earlier finds
     * isFirstLoad false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isFirstLoad = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated once with attachToRoot false; the container attaches the returned view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_loan, container, false)

        }

        return rootView
    }


    private val targetDataList = arrayListOf<String>(
        "https://home-a.lender.example/",
        "http://home-b.lender.example/",
        "https://home-c.lender.example/"
    )
    private val cardsApplyWebUrl = arrayListOf<String>(
        "https://cs.creditcard.ecitic.com/citiccard/cardshopcloud/standardcard-h5/index.html?pid=CS0653&sid=SID_PLACEHOLDER&uid=UID_PLACEHOLDER&acId=MGM0005#/baseInfo",
        "https://creditcard.cmbc.com.cn/wsv2/step?cardId=301&encryptStr=ENCRYPT_STR_PLACEHOLDER&source=SOURCE_PLACEHOLDER&tip=TIP_PLACEHOLDER&channelId=5&sourceId=browser&cuaopsRedirect=false#page=1",
        "https://wap.cgbchina.com.cn/mbcreditCardApply/#/mbcreditCardApply/creditCard1?shortCode=N&flowNo=FLOW_NO_PLACEHOLDER&originalUrl_itself=%23%2FmbcreditCardApply%2FcreditCard0%3FshortCode%3DN%26flowNo%3DFLOW_NO_PLACEHOLDER&originalUrl_end="
    )

    fun initViews() {
        recyclerView = rootView!!.findViewById(R.id.loan_loan_list)
        progressBar = rootView!!.findViewById(R.id.loanProgressBar)
        // getColor with a Theme argument exists only from API 23, so older devices keep the
        // default spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.indeterminateDrawable
                .setColorFilter(resources.getColor(R.color.k0e78ff, null), PorterDuff.Mode.SRC_IN)
        }
        progressBar.visibility = ProgressBar.VISIBLE
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager)
        // The adapter is given mLoanItems itself, so rows added to it before the first setNewData
        // call still reach the adapter.
        loanAdapter =
            LoanSubjectAdapter(activity, mLoanItems)
        recyclerView.setAdapter(loanAdapter)
        recyclerView.setLoadingMoreView(LoadingDuoView(requireContext()))

        // Both branches put the same webUrl and product_name; status "2" first records the apply
        // for the product's proId and uses the activity as context.
        recyclerView.setOnItemClickListener(object : ByRecyclerView.OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                val realContext: Context
                if (AppState.status == "2") {
                    // 传参埋点
                    ShujuQiu.companion.commitApply(requireActivity(), mLoanItems[position].proId)  // 参1为activity
                    if (!bundle.isEmpty) {
                        bundle.clear()
                    }
                    bundle.putString("webUrl", mLoanItems[position].proUrl)

                    bundle.putString("product_name", mLoanItems[position].productName)
                    realContext = requireActivity()
                } else {
                    if (!bundle.isEmpty) {
                        bundle.clear()
                    }
                    bundle.putString("webUrl", mLoanItems[position].proUrl)

                    bundle.putString("product_name", mLoanItems[position].productName)
                    realContext = requireContext()
                }


                ActivityNavigator.launchActivityWithBundle(
                    realContext,
                    WangYeActivity::class.java,
                    bundle
                )
            }

        }
        )
        // Pull-to-refresh asks the host to reload its title data; the status that arrives later
        // decides which list is shown.
        recyclerView.setOnRefreshListener(
            ByRecyclerView.OnRefreshListener {
                // Pull-to-refresh is handled by JiaActivity.getTitleData. The spinner stops when
                // refreshBody or the request callbacks call setRefreshing(false).
                JiaActivity.getTitleData(requireActivity() as JiaActivity)
            }
        )
        // With status "2", load-more requests mPageNum + 1, e.g. pageNum "2" gives page 3, until
        // hasNextPage is false and loadMoreEnd closes the footer. Other states show a fixed list,
        // so the request just completes.
        recyclerView.setOnLoadMoreListener {

            if (AppState.status == "2") {
                if (mHasNextPage) {
                    loadLoanProducts(mPageNum.toInt() + 1)
                } else {
                    recyclerView.loadMoreEnd()
                }
            } else {
                recyclerView.loadMoreComplete()
            }


        }
        // A spacer sized to screen width by status bar height, keeping the list below the status
        // bar.
        mAction = rootView!!.findViewById(R.id.mAction)
        val params = mAction.layoutParams
        params.width = ScreenUtil.getScreenWidth(requireContext())
        params.height = getStatusBarHeight()
        mAction.layoutParams = params
        // Outside status "2" the fixed entries are shown at once and the spinner is hidden,
        // because no request follows.
        if (AppState.status != "2") {
            progressBar.visibility = ProgressBar.GONE
            mLoanItems.clear()
            if (SpUtil.getBoolean("test_env", true)) {
                mLoanItems.add(KuanBiao("", "", "闪电分期",
                    "1", "file:///android_asset/dianf/index.html",
                    "￥50,000", "最高期限：24月", "月利率：1.2%"))
                mLoanItems.add(KuanBiao("", "https://static.lender.example/img/798e15366357f95542c007499990c06b.png", "立即贷",
                    "1", "file:///android_asset/rightd/home_1.html", "￥200,000",
                    "最高期限：12月", "月利率：0.6%"))
            } else {
                mLoanItems.add(KuanBiao("", "", "闪电分期",
                    "1", "file:///android_asset/dianf/index_1.html",
                    "￥50,000", "最高期限：24月", "月利率：1.2%"))
                mLoanItems.add(KuanBiao("", "https://static.lender.example/img/798e15366357f95542c007499990c06b.png", "立即贷",
                    "1", "file:///android_asset/rightd/home.html", "￥200,000",
                    "最高期限：12月", "月利率：0.6%"))
            }
            loanAdapter.setNewData(mLoanItems)

        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The first visible hint after onActivityCreated builds the views, since earlier hints
        // arrive before there is anything to bind.
        if (isFirstLoad && userVisibleHint) {

            isFirstLoad = false
            initViews()
            // With status "2" the list is the server's: its first page is asked for now.
            if (AppState.status == "2") refreshBody(AppState.status)

            LogUtil.log("贷款", "可见且首次")

        } else if (!isFirstLoad && userVisibleHint) {
            LogUtil.log("贷款", "可见不是首次")
            LogUtil.log("贷款状态码statusStatic", lastRefreshedStatus + "")
            LogUtil.log("贷款保存码IS_STATUS", AppState.status + "")
            // A later visible hint reloads only when AppState.status differs from the status last
            // passed to refreshBody.
            if (lastRefreshedStatus != AppState.status)
                refreshBody(AppState.status)

        }

        // The black colour is overwritten by the white set two calls later; the last call, with a
        // light status bar, decides the look while this page is shown.
        if (isVisibleToUser) {

            StatusBarUtil.setStatusBarColor(requireActivity(), R.color.k000000)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
            StatusBarUtil.setLightStatusBar(requireActivity(), true, false)
        }
    }

    companion object {
        /**
         * The two strings go into the arguments Bundle, and onCreate reads them back under the
         * same keys.
         */
        fun newInstance(param1: String, param2: String): KuanCenterFg {
            val fragment = KuanCenterFg()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

}
