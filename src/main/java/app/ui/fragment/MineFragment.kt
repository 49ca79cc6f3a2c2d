/*
 * Builds the profile tab: a masked phone number and a two-column grid of four menu entries, each
 * opening a different activity. Setup is deferred: onCreateView only inflates and caches the
 * layout, onActivityCreated sets firstVisit when no list has been set up, and setUserVisibleHint
 * runs initView the first time the tab is visible while firstVisit is set. Every time the tab
 * becomes visible it also sets the status bar color, adds the translucent navigation flag and
 * records itself as AppState.currentTab 1.
 */
package app.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.toast.ActivityNavigator
import app.toast.AppState
import app.toast.LogUtil
import app.toast.SpUtil
import app.toast.StatusBarUtil
import app.ui.adapter.MineListAdapter
import com.torvivio.rtywhdjjsaed.body.FanKuiActivity
import com.torvivio.rtywhdjjsaed.body.SheZhiActivity
import com.torvivio.rtywhdjjsaed.body.WangYeActivity
import com.torvivio.rtywhdjjsaed.body.XyRpActivity
import com.torvivio.rtywhdjjsaed.entity.HpList
import com.torvivio.rtywhdjjsaed.entity.MyBiao
import com.gzttxsde.rtywhdjjsaed.R
import me.jingbin.library.ByRecyclerView
import widget.recycler.item.decoration.GridSpaceItemDecoration

class MineFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Stays false until onActivityCreated, so initView never runs before the view exists, and
     * stays false when the cached view is created again after initView has run on it.
     */
    private var firstVisit: Boolean = false

    private var rootView: View? = null

    /**
     * Filled by addMenuItems in the order that the click handler's positions 0 to 3 expect.
     */
    private var menuItems: MutableList<MyBiao> = mutableListOf()

    private var tabType = "1"

    private var visible = true

    private val args = Bundle()

    private var recyclerView: ByRecyclerView? = null

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MineListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        firstVisit = recyclerView == null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates, and unlike the confirm fragments, setup is left to
        // setUserVisibleHint.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_mine, container, false)
        }
        return rootView
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun addMenuItems() {
        val feedbackIcon = resources.getDrawable(R.mipmap.cheng_feedback_in, null)
        val privacyIcon = resources.getDrawable(R.mipmap.yinsi_mine, null)
        val creditIcon = resources.getDrawable(R.mipmap.xin_yo_credit, null)
        val settingIcon = resources.getDrawable(R.mipmap.er_setting_in, null)

        menuItems.add(MyBiao(feedbackIcon,"意见反馈"))
        menuItems.add(MyBiao(privacyIcon,"隐私政策"))
        menuItems.add(MyBiao(creditIcon,"我的征信"))
        menuItems.add(MyBiao(settingIcon,"系统设置"))
    }

    private fun initView() {
        recyclerView = rootView!!.findViewById<ByRecyclerView>(R.id.mine_loan_list)
        // Indices 3 to 6 of the stored string become ****, so 13812345678 shows as 138****5678,
        // and run returns the StringBuilder itself, which the TextView displays.
        rootView!!.findViewById<TextView>(R.id.my_phone_num).text =
            StringBuilder(SpUtil.get("phone_mine", "195****5845")).run {
                replace(3, 7, "****")
            }
        addMenuItems()

        // Two columns, so the four entries form two rows.
        recyclerView!!.layoutManager = GridLayoutManager(requireContext(),2)

        recyclerView!!.addItemDecoration(GridSpaceItemDecoration(50,true).withSpaceRange(0,0))


        adapter = MineListAdapter(activity, menuItems)

        recyclerView!!.adapter = adapter


        // Positions follow menuItems: 0 opens FanKuiActivity, 1 WangYeActivity, 2 XyRpActivity and
        // 3 SheZhiActivity, and any other position does nothing.
        recyclerView!!.setOnItemClickListener(object :ByRecyclerView.OnItemClickListener{
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> {
                        ActivityNavigator.launchActivity(requireContext(), FanKuiActivity::class.java)
                    }
                    1 -> {
                        // This local Bundle, separate from the args field, carries the privacy
                        // address and title passed to WangYeActivity.
                        val args = Bundle()
                        args.putString("webUrl", AppState.privacyUrl)
                        args.putString("title", "隐私政策")
                        ActivityNavigator.launchActivityWithBundle(
                            requireActivity(),
                            WangYeActivity::class.java, args)
                    }

                    3 -> {
                        ActivityNavigator.launchActivity(requireContext(), SheZhiActivity::class.java)
                    }

                    2 -> {
                        LogUtil.log("我的征信","我的征信")
                        ActivityNavigator.launchActivity(requireActivity(),
                            XyRpActivity::class.java)
                    }
                }
            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2"
                    , param2
                    )
                }
            }

        /**
         * Held in the companion object, so one list is shared by all MineFragment instances for
         * the life of the process.
         */
        var hpList: MutableList<HpList> = mutableListOf()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This styling runs on every switch to this tab, not only the first.
        if (isVisibleToUser) {
            StatusBarUtil.setStatusBarColor(requireActivity(), R.color.k000000)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            StatusBarUtil.setLightStatusBar(requireActivity(), false, false)
            AppState.currentTab = 1
        }
        // Reads userVisibleHint, which super has just set to isVisibleToUser, and clearing
        // firstVisit before initView sends later visible calls to the else path.
        if (firstVisit && userVisibleHint) {
            firstVisit = false
            initView()
            LogUtil.log("我的页面","可见且首次")
        } else {
            if (!firstVisit && userVisibleHint) {
                LogUtil.log("我的页面","可见不是首次")
            }
        }
    }

}
