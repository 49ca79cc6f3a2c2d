/*
 * Hosts the three-tab home screen, where a bottom navigation bar and a swipeable pager stay in
 * step over a home tab, a loan tab and a mine tab. On every resume it requests header data. The
 * static observer passes amount, phone and status to the current tab through InfoCallback. It
 * finds that tab through fragment references and a page index kept in the companion object.
 * setupPager must run before a header response arrives for a tab to receive it, and onDestroy
 * clears those references. While the test_env flag is set, initData also uploads the public IP
 * with the app name and channel once.
 */
package com.torvivio.rtywhdjjsaed.body

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.resource.ViewIds
import app.ui.adapter.TabFragmentAdapter
import app.common.core.callback.InfoCallback
import app.ui.fragment.MineFragment
import app.toast.AppInfoUtil
import app.toast.AppState
import app.toast.LogUtil
import app.toast.SpUtil
import app.toast.ToastUtils
import app.network.ApiClient
import app.network.RxSchedulers
import com.torvivio.rtywhdjjsaed.body.suipian.KuanCenterFg
import com.torvivio.rtywhdjjsaed.body.suipian.ZhuFg
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.torvivio.rtywhdjjsaed.entity.JiaTou
import com.torvivio.rtywhdjjsaed.utils.net.HashKong
import com.torvivio.rtywhdjjsaed.xinview.GunVp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gzttxsde.rtywhdjjsaed.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import me.jingbin.library.ByRecyclerView

class JiaActivity : JiActivity() {

    /**
     * Default used when the screen is started without extras; a "status" extra replaces it in
     * initView.
     */
    private var status: String = "2"
    override fun getLayoutId(): Int {
        return R.layout.ui_home
    }

    override fun initData() {

        // The flag defaults to true, so the upload runs unless "test_env" has been stored as
        // false.
        if (SpUtil.getBoolean("test_env", true)) {
            // concatMap fills the new HashKong map with the request fields and swaps it for the
            // API call's observable. The observer is tied to this screen's disposables.
            Observable.just(HashKong())
                .concatMap {
                    it.put("ip", AppState.publicIp)
                    it.put("vestName", resources.getString(R.string.app_name))
                    it.put("vestType", AppInfoUtil.getChannel(this))
                    it.put("phone", "13800000000")
                    ApiClient.getInstance().apiService.getIpInfo(it)
                }
                .compose(RxSchedulers.applySchedulers(this))
                .subscribe(UploadIpObserver(disposables))
        }
    }

    /**
     * Only logs the upload result with its code; a failure shows a long toast.
     */
    internal class UploadIpObserver(disposables: CompositeDisposable?) : JiObserver<JiBeans<Any>>(disposables) {
        override fun onBaseNext(response: JiBeans<Any>) {
            LogUtil.log("上传公网IP：", "" + response.code + response.toString())
        }

        override fun onBaseError(message: String) {
            ToastUtils.showLongFormattedToast(message)
        }
    }

    override fun initView() {
        if (intent != null && intent.extras != null) {
            // Any extras bundle must hold a "status" string, since the !! throws otherwise.
            status = intent.extras!!.getString("status")!!
        }
        // A null tint list lets the menu icons keep their own colours.
        findViewById<BottomNavigationView>(ViewIds.bottomNaView).itemIconTintList = null
        // Maps menu items to pages: home 0, loan 1, mine 2. Returning true marks the item
        // selected; any other id returns false and leaves the selection alone.
        findViewById<BottomNavigationView>(ViewIds.bottomNaView).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.item_homepage -> {
                    findViewById<GunVp>(ViewIds.viewPager).currentItem = 0
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.item_loan -> {
                    findViewById<GunVp>(ViewIds.viewPager).currentItem = 1
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.item_mine -> {
                    findViewById<GunVp>(ViewIds.viewPager).currentItem = 2
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }

        disableTabLongClick(
            findViewById<BottomNavigationView>(ViewIds.bottomNaView),
            listOf(R.id.item_homepage, R.id.item_loan, R.id.item_mine)
        )

        findViewById<GunVp>(ViewIds.viewPager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swipes keep the bottom bar in step, which relies on menu order matching page order.
            // They also record the index TouInfoObserver uses to pick a callback.
            override fun onPageSelected(position: Int) {
                findViewById<BottomNavigationView>(ViewIds.bottomNaView).menu.getItem(position).isChecked = true
                currentPageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With three pages, a limit of 2 keeps every tab's fragment alive while any one is shown,
        // so header updates can reach tabs not on screen.
        findViewById<GunVp>(ViewIds.viewPager).offscreenPageLimit = 2

        findViewById<GunVp>(ViewIds.viewPager).let { setupPager(it) }

    }

    // 返回键时回到系统桌面，不关闭页面
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the default back handling that would finish the
        // activity never runs. Other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Header data is fetched on every resume, so coming back from another screen refreshes the
        // amounts on the current tab.
        getTitleData(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tabs end with this screen: the companion lets them go.
        homeFragment = null
        loanFragment = null
        mineFragment = null
        infoCallback = null
    }

    /**
     * Only the count of ids is used: the first ids.size children of the menu view get a long-click
     * listener that consumes the event. Child 0 of the BottomNavigationView is cast to ViewGroup
     * as the menu view.
     */
    fun disableTabLongClick(bottomNavigationView: BottomNavigationView, ids: List<Int?>) {
        val menuView = bottomNavigationView.getChildAt(0) as ViewGroup
        for (i in 0..(ids.size - 1)) {
            val iconView = menuView.getChildAt(i)
            iconView.setOnLongClickListener { true }
        }
    }

    fun setupPager(pager: ViewPager) {
        val adapter = TabFragmentAdapter(supportFragmentManager)
        // A recreated screen gets its tabs back from the fragment manager, and the pager shows those.
        val restored = supportFragmentManager.fragments
        // Each tab reuses the first restored fragment of its type, or else a new one. Adding them
        // in this order fixes page indexes 0, 1 and 2.
        homeFragment = restored.filterIsInstance<ZhuFg>().firstOrNull() ?: ZhuFg.newInstance(
            "1", "2"
        )
        adapter.addFragment(homeFragment!!)
        loanFragment = restored.filterIsInstance<KuanCenterFg>().firstOrNull() ?: KuanCenterFg.newInstance(
            "3", "4"
        )
        adapter.addFragment(loanFragment!!)

        mineFragment = restored.filterIsInstance<MineFragment>().firstOrNull() ?: MineFragment.newInstance("5", "6"
        )
        adapter.addFragment(mineFragment!!)

        pager.adapter = adapter
        currentPageIndex = pager.currentItem // a new home starts on its first tab
    }

    /**
     * These fields are shared across instances so the static observer can reach the tabs. Because
     * they hold fragments, onDestroy nulls them.
     */
    companion object {
        var currentPageIndex = 0 // 记录当前的前台页面索引
        /**
         * Holds the last tab given header data; it is kept unchanged while the mine tab is
         * current.
         */
        var infoCallback: InfoCallback? = null
        var loanFragment: KuanCenterFg? = null
        var homeFragment: ZhuFg? = null
        private var mineFragment: MineFragment? = null

        fun getTitleData(activity: JiActivity) {
            LogUtil.log("getTitleData", "getTitleData")
            Observable.just(HashKong())
                .concatMap {
                    // The HashKong from just() goes unused here; concatMap only defers getHome.
                    // The call sends the public IP, the stored user id (default "0"), the package
                    // name and the channel.
                    ApiClient.getInstance().apiService.getHome(
                        AppState.publicIp,
                        SpUtil.getString("user_id", "0"),
                        AppInfoUtil.getPackageName(),
                        AppInfoUtil.getChannel(activity)
                    )
                }
                .compose(RxSchedulers.applySchedulers(activity))
                .subscribe(TouInfoObserver(activity.disposables))
        }

        internal class TouInfoObserver(disposables: CompositeDisposable?) :
            JiObserver<JiBeans<JiaTou>>(disposables) {
            override fun onBaseNext(response: JiBeans<JiaTou>) {
                // Only a 200 code with data updates a tab. A 200 without data, or any other code,
                // shows a toast and stops the pull-to-refresh spinners.
                if (response.code == 200) {
                    if (response.data == null) {
                        ToastUtils.showLongFormattedToast("刷新金额错误：-----》data数据为空")
                        stopRefreshing()
                    } else {
                        val infoBean = response.data!!
                        LogUtil.log("头部数据", infoBean.toString())
                        // Index 0 picks the home tab and 1 the loan tab. Any other index, such as
                        // 2 for mine, keeps the previous callback, so a response while on mine
                        // updates whichever of the two tabs last got one.
                        infoCallback = when (currentPageIndex) {
                            0 -> {
                                homeFragment
                            }
                            1 -> {
                                loanFragment
                            }
                            else -> {
                                infoCallback
                            }
                        }

                        // 通过回调接口向当前的界面传值
                        if (infoCallback != null) infoCallback!!.updateInfo(infoBean.avAmount, infoBean.phone, infoBean.status)
                        // fake_links is only overwritten by a non-empty value; an empty or null
                        // field leaves the stored one.
                        if (infoBean.fakeLinks != "" && infoBean.fakeLinks != null)
                                SpUtil.putString("fake_links", infoBean.fakeLinks)
                        // Status is stored globally whether or not a callback was found.
                        AppState.status = infoBean.status
                    }
                } else {
                    ToastUtils.showLongFormattedToast(
                        "刷新金额错误：--------》code:" + response.code + "message:"
                                + response.message
                    )
                    stopRefreshing()
                }
            }

            override fun onBaseError(message: String) {
                ToastUtils.showLongFormattedToast(message)
                stopRefreshing()
            }

            /** A pull to refresh that got no header ends here: no tab list will be refreshed. */
            private fun stopRefreshing() {
                // Safe calls make this a no-op for a tab whose fragment or view is gone.
                homeFragment?.view?.findViewById<ByRecyclerView>(R.id.homepage_loan_list)?.setRefreshing(false)
                loanFragment?.view?.findViewById<ByRecyclerView>(R.id.loan_loan_list)?.setRefreshing(false)
            }

        }
    }
}
