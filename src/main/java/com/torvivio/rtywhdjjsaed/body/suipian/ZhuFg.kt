/*
 * Drives a home screen that lists products in a ByRecyclerView with one header and one footer, and
 * picks the rows from AppState.status. For "1", and for any status but "2" when the views are
 * first built, it shows two fixed local rows whose asset pages depend on the test_env flag.
 * Otherwise it loads recommended products from the server page by page and, on each such load,
 * also fetches a main-push list. mHpList holds the rows that item clicks index into, pageNum and
 * hasNextPage drive paging, and statusCode stores the last status so a repeat status skips the
 * reload. Every product launch fills the shared bundle and opens WangYeActivity, and the host
 * activity must be a JiaActivity because several paths cast requireActivity to it.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.HomeSubjectAdapter
import app.callback.DialogCallback
import app.common.core.callback.InfoCallback
import app.ui.dialog.Dialogs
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
import app.ui.click.SingleClick.setOnSingleClick
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity
import com.torvivio.rtywhdjjsaed.body.JiActivity
import com.torvivio.rtywhdjjsaed.body.JiaActivity
import com.torvivio.rtywhdjjsaed.body.WangYeActivity
import com.torvivio.rtywhdjjsaed.body.XyRpActivity
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity
import com.torvivio.rtywhdjjsaed.entity.AliInfo
import com.torvivio.rtywhdjjsaed.entity.HomeSubject
import com.torvivio.rtywhdjjsaed.entity.HpList
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.torvivio.rtywhdjjsaed.entity.ShowFlag
import com.torvivio.rtywhdjjsaed.entity.WuArray
import com.torvivio.rtywhdjjsaed.tankuang.ShujuQiu
import com.torvivio.rtywhdjjsaed.utils.net.HashKong
import com.torvivio.rtywhdjjsaed.xinview.LoadingDuoView
import com.gzttxsde.rtywhdjjsaed.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import me.jingbin.library.ByRecyclerView

/**
 * 首页界面
 */
class ZhuFg : Fragment(), InfoCallback {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var recyclerView: ByRecyclerView
    /**
     * Assigned only in initViews. Code that reaches the adapter before onCreateView has run would
     * throw, which is why refreshHomeList first checks rootView.
     */
    lateinit var homeAdapter: HomeSubjectAdapter
    private lateinit var progressBar: ProgressBar
    /**
     * Found inside headerView, not rootView. A click on it goes to onCertifyClick, either to a
     * product page or to the loan steps.
     */
    private var bottomTipsText: TextView? = null
    /**
     * Sized in initViews to full screen width by the status bar height, so the list starts below
     * the status bar.
     */
    private lateinit var statusHeightParams: ViewGroup.LayoutParams
    private lateinit var statusHeightView: View
    /**
     * Inflated once in initViews and added to the list as its header. updateInfo reads the
     * statusShow and amount views from it.
     */
    private var headerView:View? = null
    /**
     * Set to true only in onActivityCreated. setUserVisibleHint uses it to tell the first display
     * apart from later ones.
     */
    private var created = false  //fragment页面创建完成标识

    /**
     * Cached so that onCreateView inflates and wires the views only once per fragment instance. If
     * the view is asked for again, the same tree comes back with its listeners and rows intact.
     */
    private var rootView: View? = null

    /**
     * Rows the item click listener indexes by position. Every path that changes the adapter's rows
     * also rebuilds this list, so positions match what is shown.
     */
    private val mHpList: MutableList<HpList> = ArrayList()
    /**
     * Replaced on each main-push response. Only element 0 is ever opened, and an empty list makes
     * the openers return or show a toast.
     */
    private var mMainPushes: List<HpList> = ArrayList()
    private val pageSize = 10
    /**
     * Holds the page number the server last returned, as a string. Load-more asks for
     * pageNum.toInt()+1, so a reply of "2" makes the next request page 3.
     */
    private var pageNum: String = "1"

    /**
     * Taken from each recommended-products reply. Once it is false, load-more calls loadMoreEnd
     * instead of sending another request.
     */
    private var hasNextPage:Boolean = true
    /**
     * Shared by every launch in this fragment and cleared before each fill. Without the clear, a
     * product_name from an earlier tap would still ride along when openProductPage opens a local
     * page with only webUrl.
     */
    private val bundle: Bundle = Bundle()
    private val bottomHtmlUrls = arrayListOf(
        "file:///android_asset/dibu/btom_two.html",
        "file:///android_asset/dibu/btom_one.html",
        "file:///android_asset/dibu/btom_three.html"
    )
    private var wuList: MutableList<WuArray> = arrayListOf()
    private var showFlags: MutableList<ShowFlag> = arrayListOf()
    private val cardUrls = arrayListOf<String>(
        "https://cs.creditcard.ecitic.com/citiccard/cardshopcloud/standardcard-h5/index.html?pid=CS0653&sid=SJXSSZAK1&uid=10000000000&acId=MGM0005#/baseInfo",
        "https://creditcard.cmbc.com.cn/wsv2/step?cardId=301&encryptStr=ENCRYPT_STR_PLACEHOLDER&source=ZY-CLFK651&tip=TIP_PLACEHOLDER&channelId=5&sourceId=browser&cuaopsRedirect=false#page=1",
        "https://wap.cgbchina.com.cn/mbcreditCardApply/#/mbcreditCardApply/creditCard1?shortCode=N&flowNo=8C21939A83328718045C9CAE8D3F8952&originalUrl_itself=%23%2FmbcreditCardApply%2FcreditCard0%3FshortCode%3DN%26flowNo%3D8C21939A83328718045C9CAE8D3F8952&originalUrl_end="
    )

    /**
     * Starts as a single space, which matches no real status. The first visible-again check
     * therefore differs from AppState.status and triggers a refresh.
     */
    private var statusCode: String = " "

    private val linkUrls = arrayListOf<String>(
        "https://lljd.example/",
        "http://hfq.example/",
        "https://loan.example/"
    )

    companion object {

        // Returns at once when test_env is true (default false here). Otherwise it fetches a
        // report link for the stored user id and, on code 200 with data, opens it in
        // WangYeActivity. Any other code, null data or an error only shows a toast.
        fun queryReport(context: JiActivity) {
            if (SpUtil.getBoolean("test_env", false))
                return
            Observable.just(HashKong())
                .concatMap { requestQueryReport(it) }.compose(RxSchedulers.applySchedulers(context))
                .subscribe(object : JiObserver<JiBeans<AliInfo>>(context.disposables) {
                    override fun onBaseNext(queryData: JiBeans<AliInfo>) {
                        if (queryData.code == 200) {
                            if (queryData.data == null) {
                                ToastUtils.showLongFormattedToast("查询报告错误：-----》data数据为空")
                                return
                            } else {
                                val data = queryData.data
                                LogUtil.d("查询报告onBaseNext：", data.toString())

                                val bundle = Bundle()

                                if (data!!.status == "3") {
                                    if (!bundle.isEmpty)
                                        bundle.clear()
                                    bundle.putString("webUrl", "file:///android_asset/scanpdf.html?${data.url}")

                                    LogUtil.d("状态3查询报告：", "file:///android_asset/scanpdf.html?${data.url}")
                                } else {
                                    if (!bundle.isEmpty)
                                        bundle.clear()
                                    bundle.putString("webUrl", "${data.url}?token=${SpUtil.getString("access_token")}")

                                    LogUtil.d("状态1/2状态：", "${data.url}")
                                }
                                ActivityNavigator.launchActivityWithBundle(context, WangYeActivity::class.java, bundle)
                                // The calling JiActivity finishes right after the launch, so going
                                // back from the report page does not return to it.
                                context.finish()
                            }
                        } else {
                            ToastUtils.showLongFormattedToast("征信查询：--------》code:${queryData.code}message:${queryData.message}")
                        }
                    }

                    override fun onBaseError(message: String) {
                        ToastUtils.showLongFormattedToast(message)
                    }
                })
        }

        // The user id comes from SpUtil and falls back to "3" when none is stored.
        private fun requestQueryReport(params: HashKong): ObservableSource<JiBeans<AliInfo>> {
            val userId = SpUtil.getString("user_id", "3")
            return ApiClient.getInstance().apiService.getMerchantUrl(userId)
        }

        /**
         * 通过实例化方式创建ZhuFg对象
         *
         * @param param1 第一个参数如上
         * @param param2 第二个参数如上
         */
        fun newInstance(param1: String, param2: String): ZhuFg {
            // Stores the two values under "param1" and "param2", the same keys onCreate reads
            // back.
            return ZhuFg().apply {
                arguments = Bundle().apply {
                    putString("param1",param1)
                    putString("param2",param2)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        created = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance. The two params then
        // stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false, and initViews runs only on this first
        // pass.
        if (rootView == null) {
            // 加载布局
            rootView = inflater.inflate(R.layout.gment_homepage, container, false);
            // 实例化控件
            initViews()
        }
        return rootView;
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (created == false && userVisibleHint) {
            // 页面加载完成
            created = false
            LogUtil.d("我的","可见且首次")
        } else if (created && userVisibleHint) {
            // 页面重新展示
            LogUtil.d("我的","可见不是首次")
            if (isVisibleToUser) {
                // 处理重新展示的逻辑
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.k000000)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
                StatusBarUtil.setLightStatusBar(requireActivity(), true, false)
            }
            LogUtil.d("我的状态码statusStatic","${statusCode}")
            LogUtil.d("我的保存码IS_STATUS","${AppState.status}")
            if (statusCode != AppState.status)
            refreshHomeList(AppState.status)

            // 关键逻辑--刷新产品列表

        }
    }

    /**
     * Entry point of InfoCallback. It stores amount and phone in AppState.amount and
     * AppState.extra, refreshes the list for the given status, then writes the amount into the
     * header only while statusShow is visible.
     */
    override fun updateInfo(
        amount: String?,
        phone: String?,
        status: String?
    ) {
        // Nothing to update before onCreateView has built the views. This also keeps the values
        // out of AppState until then.
        if (rootView == null)
            return

        AppState.amount = amount
        AppState.extra = phone
        refreshHomeList(status)
        // Returns only when both stored values equal the empty string. A null value is not equal
        // to "", so the header update still runs.
        if (AppState.amount.equals("") && AppState.extra.equals("")) return
        headerView ?: return
        val statusShow = headerView!!.findViewById<View>(R.id.statusShow)
        if (statusShow.visibility == View.VISIBLE) {
            val amountText = headerView!!.findViewById<TextView>(R.id.amount)
            amountText.text = amount
        }
    }

    /**
     * Called from getMainPushData on the first load with status "2". It shows a welcome dialog,
     * and confirming it commits an application for the first main-push product and opens that
     * product's page.
     */
    fun openMainPushProduct() {
        Dialogs.showWelcomeDialog(requireContext(), object : DialogCallback() {
            override fun onConfirm() {
                super.onConfirm()
                // The main-push list may be empty, or not yet loaded, when the user confirms. In
                // that case the dialog closes and nothing opens.
                if (mMainPushes.size == 0)
                    return
                ShujuQiu.companion.commitApply(requireActivity(), mMainPushes[0].proId)
                if (!bundle.isEmpty)
                    bundle.clear()
                bundle.putString("webUrl", mMainPushes[0].proUrl)
                bundle.putString("product_name", mMainPushes[0].productName)
                ActivityNavigator.launchActivityWithBundle(
                    requireContext(),
                    WangYeActivity::class.java,
                    bundle
                )
            }
        })
    }

    /**
     * With status "2" it opens the first main-push product and commits an application for it
     * first. With an empty list it shows a toast and does not navigate. Any other status opens a
     * local installment page instead.
     */
    fun openProductPage() {
        if (AppState.status == "2") {
            LogUtil.d("状态","二")
            if (mMainPushes.size == 0) {
                ToastUtils.showShortFormattedToast("跳转链接为空")
                return
            }
            ShujuQiu.companion.commitApply(requireActivity(), mMainPushes[0].proId)
            if (!bundle.isEmpty)
                bundle.clear()
            bundle.putString("webUrl", mMainPushes[0].proUrl)
            bundle.putString("product_name", mMainPushes[0].productName)
        } else {
            if (!bundle.isEmpty)
                bundle.clear()
            // Defaults to true here, while queryReport defaults the same flag to false. With no
            // stored value, this opens index.html.
            if (SpUtil.getBoolean("test_env", true)) {
                bundle.putString("webUrl", "file:///android_asset/dianf/index.html")
            } else {
                bundle.putString("webUrl", "file:///android_asset/dianf/index_1.html")
            }
        }
        ActivityNavigator.launchActivityWithBundle(
            requireContext(),
            WangYeActivity::class.java,
            bundle
        )
    }

    /**
     * Code "1" shows the two fixed rows and stops the refresh spinner. Any other code, including
     * null, loads page 1 from the server, which also reloads the main-push list. The code is then
     * saved in statusCode for setUserVisibleHint to compare.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun refreshHomeList(code: String?) {
        // Returns before any view is touched when onCreateView has not run or the fragment is
        // detached. statusCode is then left unchanged.
        if (rootView == null)
            return

        if (this@ZhuFg.context == null) return

        LogUtil.d("我的comRefreshBody", "刷刷刷")
        if (code == "1") {
            mHpList.clear()
            // Same two fixed rows as in initViews. Only the asset page differs with test_env:
            // index.html and home_1.html when it is true, index_1.html and home.html when it is
            // false.
            if (SpUtil.getBoolean("test_env", true)) {
                mHpList.add(
                    HpList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        "file:///android_asset/dianf/index.html",
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
                mHpList.add(
                    HpList(
                        "",
                        "https://mall-assets.example/img/798e15366357f95542c007499990c06b.png",
                        "立即贷",
                        "1",
                        "file:///android_asset/rightd/home_1.html",
                        "￥200,000",
                        "最高期限：12月",
                        "月利率：0.6%"
                    )
                )
            } else {
                mHpList.add(
                    HpList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        "file:///android_asset/dianf/index_1.html",
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
                mHpList.add(
                    HpList(
                        "",
                        "https://mall-assets.example/img/798e15366357f95542c007499990c06b.png",
                        "立即贷",
                        "1",
                        "file:///android_asset/rightd/home.html",
                        "￥200,000",
                        "最高期限：12月",
                        "月利率：0.6%"
                    )
                )
            }

            // Replaces the adapter's rows with mHpList, so item clicks index the same list that is
            // shown.
            homeAdapter.setNewData(mHpList)
            recyclerView.setRefreshing(false)
        } else {
            if (this@ZhuFg.context == null) return
            getRecommendedProductsData()
        }
        // Runs after either branch and requires a non-null code. The !! throws on null after the
        // server request has already started.
        statusCode = code!!
    }

    /**
     * Looks up the platform dimen "status_bar_height" by name and returns its pixel size. Returns
     * 0 when the resource id is not found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = requireContext().resources.getIdentifier("status_bar_height","dimen","android")
        if (resourceId > 0) {
            result = requireContext().resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    private fun initViews() {

        recyclerView = rootView!!.findViewById(R.id.homepage_loan_list)
        progressBar = rootView!!.findViewById(R.id.homepageProgressBar)
        // Resources.getColor(int, Theme) exists only from API 23. Below that the progress bar
        // keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.indeterminateDrawable.setColorFilter(resources.getColor(R.color.k0e78ff, null), PorterDuff.Mode.SRC_IN);
        }
        // The header is inflated without a parent and is attached only later, through
        // addHeaderView.
        headerView = LayoutInflater.from(activity).inflate(R.layout.homepage_title_bottom, null)
        // The progress bar is shown first. It is hidden below for local rows, or later by a server
        // response for status "2".
        progressBar.visibility = View.VISIBLE
        bottomTipsText = headerView!!.findViewById(R.id.bottomtips)

        statusHeightView = rootView!!.findViewById(R.id.status_height)
        statusHeightParams = statusHeightView.layoutParams
        statusHeightParams.width = ScreenUtil.getScreenWidth(requireContext())
        statusHeightParams.height = getStatusBarHeight()
        statusHeightView.layoutParams = statusHeightParams

        val layoutManager = LinearLayoutManager(this@ZhuFg.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.setLayoutManager(layoutManager)

        // The adapter is built over mHpList.
        homeAdapter = HomeSubjectAdapter(activity, mHpList)
        recyclerView.adapter = homeAdapter
        recyclerView.setLoadingMoreView(LoadingDuoView(requireContext()))

        // The bottom tip goes through setOnSingleClick with the values 2000 and true, while the
        // header's tip image uses a plain click listener.
        setOnSingleClick(bottomTipsText!!, 2000, true) { view -> onCertifyClick(view) }
        headerView!!.findViewById<ImageView>(R.id.title_bottom_ima_tips).setOnClickListener {
            onCreditQueryClick(it)
        }

        recyclerView.addHeaderView(headerView) //添加头部
        // The tapped position indexes mHpList. Only status "2" commits an application for the
        // row's proId before the page opens; other statuses just open the row's proUrl.
        recyclerView.setOnItemClickListener(object : ByRecyclerView.OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                if (AppState.status == "2") {
                    val proId: String = mHpList[position].proId
                    ShujuQiu.companion.commitApply(requireActivity(), proId)
                    if (!bundle.isEmpty)
                        bundle.clear()
                } else {
                    if (!bundle.isEmpty)
                        bundle.clear()
                }
                bundle.putString("webUrl", mHpList[position].proUrl)
                bundle.putString("product_name", mHpList[position].productName)
                ActivityNavigator.launchActivityWithBundle(requireContext(), WangYeActivity::class.java, bundle)
            }
        })
        // Pull-to-refresh hands off to JiaActivity.getTitleData with the host cast to JiaActivity.
        // A host of any other type throws here.
        recyclerView.setOnRefreshListener(object : ByRecyclerView.OnRefreshListener {
            override fun onRefresh() {
                JiaActivity.getTitleData(requireActivity() as JiaActivity)
            }
        })
        // Only status "2" pages from the server. A request goes out while hasNextPage holds;
        // otherwise loadMoreEnd marks the end. With local rows, load-more ends at once with
        // loadMoreComplete.
        recyclerView.setOnLoadMoreListener(object : ByRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                LogUtil.d("底部事件", "加载更多")
                if (AppState.status == "2") {
                    if (hasNextPage) {
                        getRecommendedProductsData(pageNum.toInt()+1)
                    }else {
                        recyclerView.loadMoreEnd()
                    }
                } else {
                    recyclerView.loadMoreComplete()
                }
            }
        })
        recyclerView.addFooterView(R.layout.xhy_bottom_home)

        // When the status is not "2" at build time, the fixed rows appear at once with the footer
        // on and the spinner hidden. For status "2" the list stays empty until a server load fills
        // it.
        if (AppState.status != "2") {
            mHpList.clear()
            if (SpUtil.getBoolean("test_env", true)) {
                mHpList.add(
                    HpList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        "file:///android_asset/dianf/index.html",
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
                mHpList.add(
                    HpList(
                        "",
                        "https://mall-assets.example/img/798e15366357f95542c007499990c06b.png",
                        "立即贷",
                        "1",
                        "file:///android_asset/rightd/home_1.html",
                        "￥200,000",
                        "最高期限：12月",
                        "月利率：0.6%"
                    )
                )
            } else {
                mHpList.add(
                    HpList(
                        "",
                        "",
                        "闪电分期",
                        "1",
                        "file:///android_asset/dianf/index_1.html",
                        "￥50,000",
                        "最高期限：24月",
                        "月利率：1.2%"
                    )
                )
                mHpList.add(
                    HpList(
                        "",
                        "https://mall-assets.example/img/798e15366357f95542c007499990c06b.png",
                        "立即贷",
                        "1",
                        "file:///android_asset/rightd/home.html",
                        "￥200,000",
                        "最高期限：12月",
                        "月利率：0.6%"
                    )
                )
            }
            homeAdapter.setNewData(mHpList)
            recyclerView.setFootViewEnabled(true)
            progressBar.visibility = View.GONE
        }
    }

    /**
     * A stored continue_certification_flag of 0, or no stored value, opens the product page. Any
     * other value opens the loan step screen.
     */
    private fun onCertifyClick(view: View) {
        // 继续认证
        if (SpUtil.getInt("continue_certification_flag", 0) == 0) {
            openProductPage()
        } else {
            ActivityNavigator.launchActivity(requireActivity(), DaiKuanStepActivity::class.java)
        }
    }

    /**
     * Opens XyRpActivity; the view argument is not read.
     */
    private fun onCreditQueryClick(view: View) {
        // 征信查询
        LogUtil.d("征信查询","征信查询")
        ActivityNavigator.launchActivity(requireActivity(), XyRpActivity::class.java)
    }



    /**
     * 加载主推产品
     * @param pageNo 页码
     * @param pageSize 每页数量
     */
    fun getMainPushData(pageNo:Int = 1,pageSize:Int = 10) {
        LogUtil.d("主推产品","getMainPushData")
        AppState.listType = "list"
        Observable.just(HashKong())
            .concatMap { requestMainPushData(pageNo,pageSize,it) }
            .compose(
                RxSchedulers.applySchedulers(
                    requireContext()
                )
            ).subscribe(object : JiObserver<JiBeans<HomeSubject>>(
                (requireActivity() as JiaActivity).disposables
            ) {
                override fun onBaseNext(mainSubject: JiBeans<HomeSubject>) {
                    LogUtil.d("主推列表数据", mainSubject.toString())
                    if (mainSubject.code == 200) {
                        // Null data or a null list leaves the previous mMainPushes in place and
                        // only shows a toast.
                        if (mainSubject.data == null || mainSubject.data!!.list == null) {
                            ToastUtils.showLongFormattedToast("主推产品data或列表list数据为空")
                            return
                        }
                        val list = mainSubject.data!!.list
                        if (list.size == 0)
                            ToastUtils.showLongFormattedToast("主推产品列表数据为空")
                        mMainPushes = list
                        // Both conditions are checked when the reply arrives. If the status is not
                        // "2" then, the dialog waits until a later load with firstLoad still true.
                        if (AppState.firstLoad == true && AppState.status == "2") {
                            openMainPushProduct()
                            AppState.firstLoad = false
                        }
                    } else {
                        ToastUtils.showLongFormattedToast("code:${mainSubject.code}message:${mainSubject.message}")
                    }
                }

                override fun onBaseError(message: String) {
                    ToastUtils.showLongFormattedToast(message)

                }

            })
    }

    /**
     * Adds the package name, page, page size and prodType 3 to the params object before calling
     * getHomeSubjects.
     */
    private fun requestMainPushData(pageNo:Int,pageSize:Int,params:HashKong): ObservableSource<JiBeans<HomeSubject>> {
        params.put("vestBagName", AppInfoUtil.getPackageName())
        params.put("pageNo",pageNo)
        params.put("pageSize",pageSize)
        params.put("prodType",3)
        return ApiClient.getInstance().apiService.getHomeSubjects(params)
    }

    /**
     * 加载推荐产品
     * @param pageNo 页码
     * @param pageSize 每页数量
     */
    fun getRecommendedProductsData(pageNo:Int = 1, pageSize:Int = 10) {
        getMainPushData()
        LogUtil.d("推荐产品","getRecommendedProductsData")
        AppState.listType = "list"
        Observable.just(HashKong())
            .concatMap { requestRecommendedProducts(pageNo,pageSize,it)}
            .compose(
                RxSchedulers.applySchedulers(
                    requireContext()
                )
            ).subscribe(object : JiObserver<JiBeans<HomeSubject>>(
                (requireActivity() as JiaActivity).disposables
            ) {
                override fun onBaseNext(homeSubject: JiBeans<HomeSubject>) {
                    progressBar.visibility = View.GONE
                    if (homeSubject.code == 200) {
                        // On null data or a null list, the method stops before pageNum,
                        // hasNextPage or the list change. The progress bar has already been hidden
                        // above; the refresh and load-more still end.
                        if (homeSubject.data == null || homeSubject.data!!.list == null) {
                            ToastUtils.showLongFormattedToast("data或列表list数据为空")
                            recyclerView.setRefreshing(false)
                            recyclerView.loadMoreFail()
                            return
                        }
                        // pageNum and hasNextPage come from the reply itself, not from the page
                        // that was requested. The next load-more builds on them.
                        pageNum = homeSubject.data!!.pageNum
                        hasNextPage = homeSubject.data!!.hasNextPage
                        val list = homeSubject.data!!.list
                        // Reformats each item in place before display. A maxAmount "5000" becomes
                        // "5000元", maxTer gets the "最高期限：" prefix, and monthRate "0.5" becomes
                        // "月利息：0.5%".
                        for (i in list.indices) {
                            list[i].maxAmount = list[i].maxAmount + "元"//额度样式
                            list[i].maxTer = "最高期限：" + list[i].maxTer //期限样式
                            list[i].monthRate = "月利息：" + list[i].monthRate + "%"
                        }
                        // Page 1 clears mHpList and hands the new list to the adapter. Later pages
                        // append to the adapter and close the load-more state.
                        if (pageNo == 1) {
                            if (homeSubject.data!!.list.size == 0) {
                                ToastUtils.showLongFormattedToast("首次请求列表数据为空")
                            }
                            if (mHpList.size != 0)
                                mHpList.clear();
                            homeAdapter.setNewData(list)
                        } else {
                            homeAdapter.addData(list)
                            recyclerView.loadMoreComplete()
                        }
                        // Runs for both branches. After page 1, mHpList holds just the new page;
                        // after later pages it holds all pages so far, matching the adapter.
                        mHpList.addAll(list)
                        recyclerView.setRefreshing(false)
                        // canScrollVertically(-1) is true when the list is scrolled away from the
                        // top. The footer is then disabled, and it is enabled only while the list
                        // is at its top.
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.setFootViewEnabled(false) // 不允许触发底部事件
                        } else {
                            recyclerView.setFootViewEnabled(true) // 允许
                        }
                    } else {
                        ToastUtils.showLongFormattedToast("code:${homeSubject.code}message:${homeSubject.message}")
                        recyclerView.setRefreshing(false)
                        recyclerView.loadMoreFail()
                        // Code 402 clears all SpUtil data, opens ZhuCeActivity and logs the
                        // session out. Other non-200 codes only show a toast and close the refresh
                        // and load-more states.
                        if (homeSubject.code == 402) {
                            SpUtil.clear()
                            ActivityNavigator.launchActivity(
                                requireActivity(),
                                ZhuCeActivity::class.java
                            )
                            UserSession.getInstance().logout()
                        }

                    }
                }

                // A failed request closes every loading state: the spinner, the pull-to-refresh
                // and load-more, which is marked failed.
                override fun onBaseError(message: String) {
                    ToastUtils.showLongFormattedToast(message)
                    recyclerView.setRefreshing(false)
                    progressBar.visibility = View.GONE
                    recyclerView.loadMoreFail()
                }
            })
    }

    /**
     * Same parameters as requestMainPushData, except that prodType is 4, which selects the
     * recommended-products list from getHomeSubjects.
     */
    private fun requestRecommendedProducts(pageNo:Int,pageSize:Int,params: HashKong): ObservableSource<JiBeans<HomeSubject>> {
        params.put("vestBagName", AppInfoUtil.getPackageName())
        params.put("pageNo", pageNo)
        params.put("pageSize", pageSize)
        params.put("prodType",4)
        return ApiClient.getInstance().apiService.getHomeSubjects(params)
    }

}
