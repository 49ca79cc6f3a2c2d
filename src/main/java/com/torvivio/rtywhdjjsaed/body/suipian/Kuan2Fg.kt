/*
 * Runs step two of the loan flow: a form for region, detailed address, occupation and monthly
 * income, filled mostly through wheel pickers and posted to the server. onCreateView calls
 * initViews once per fragment instance. initViews fills the occupation and income lists, starts a
 * thread that parses country.json into three parallel province, city and area lists, wires the
 * click handlers and starts the location helper. Confirming a region records the chosen province
 * and city. Submit needs every field filled and the current location text to contain that
 * province, and a 200 response moves the host to step 3.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import app.ui.click.SingleClick.setOnSingleClick
import app.loan.core.listener.LoanStepView
import app.toast.GetJsonDataUtil
import app.toast.LogUtil
import app.toast.SpUtil
import app.toast.ToastUtils
import app.location.AmapLocator
import app.network.ApiClient
import app.network.RxSchedulers

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity
import com.torvivio.rtywhdjjsaed.entity.City
import com.torvivio.rtywhdjjsaed.entity.JiBeans
import com.torvivio.rtywhdjjsaed.entity.JiObserver
import com.google.gson.Gson
import com.gzttxsde.rtywhdjjsaed.R
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

import org.json.JSONArray

//贷款步骤2
class Kuan2Fg : Fragment() {
    /**
     * Copied from the fragment arguments in onCreate; each stays null when there are no arguments
     * or no such key.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var param3: String? = null
    private lateinit var rootView: View
    /**
     * The host activity cast to LoanStepView in initViews; a successful submit calls showStep(3)
     * on it.
     */
    private var stepListener: LoanStepView? = null
    private var regionEdit: AppCompatEditText? = null//所在城市
    private var detailedAddressEdit: AppCompatEditText? = null//详细地址
    private var identityTypeEdit: AppCompatEditText? = null//身份类型
    private var incomeEdit: AppCompatEditText? = null//月收入
    private var progressBar: ProgressBar? = null//进度条
    //省份
    private var provinces: MutableList<City> = ArrayList()
    //城市
    private val options2Items = ArrayList<ArrayList<String>>()
    //区域
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var occupationItems: MutableList<String> = ArrayList()
    // 月收入
    private var incomeItems: MutableList<String> = ArrayList()
    /**
     * Its location text is read when a region is confirmed and read again on each submit.
     */
    private val mapHelper = AmapLocator()
    /**
     * Set together with selectedCity in the region picker callback; submit checks that the
     * location text contains it.
     */
    private var selectedProvince = "" //选择的省
    private var locationJson = "" //高德定位返回的地址
    /**
     * City-level name from the last confirmed region, sent as the city field; empty until a region
     * is confirmed.
     */
    var selectedCity = "" //所在区=》即城市！


    // 显示职业类型选择器
    private fun showOccupationPicker() {
        // The callback's first index points into occupationItems; the size check yields an empty
        // text when the list is empty.
        val pvOccupation =
            OptionsPickerBuilder(requireActivity()) { options1, _, _, _ ->
// 返回的分别是三个级别的选中位置
                    val occupation = if (occupationItems.size > 0) occupationItems[options1] else ""
                    identityTypeEdit!!.setText(occupation)
            }
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//设置取消按钮文字
                .setTitleText("职业类型选择")//标题
                .setSubCalSize(16)
                .setTitleSize(18)
                .setDividerColor(resources.getColor(R.color.k1a0000))
                .setTextColorCenter(resources.getColor(R.color.k666666))
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setSubmitColor(resources.getColor(R.color.k0e78ff))
                .setCancelColor(resources.getColor(R.color.k0e78ff))
                .setOutSideCancelable(false)
                .build<Any>()
        pvOccupation.setPicker(occupationItems)
        pvOccupation.show()
    }
    /**
     * Turns a JSON array text into City objects by having Gson map each element's JSON text
     * separately. Any exception stops parsing and is printed, and the cities read so far are
     * returned, so bad input gives a shorter or empty list rather than an error.
     */
    fun parseCities(json: String): ArrayList<City> {
        val cityList = ArrayList<City>()
        try {
            val array = JSONArray(json)
            val gson = Gson()
            var i = 0
            val len = array.length()
            // The guarded do-while visits each index once, reading element i-1 after incrementing:
            // for a length of 3, i becomes 1, 2, 3 and elements 0, 1, 2 are read. An empty array
            // skips the loop.
            if (i < len) {
                do {
                    i++
                    val bean = gson.fromJson(array.optJSONObject(i-1).toString(), City::class.java)
                    cityList.add(bean)
                } while (i < len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cityList
    }
    // 显示地区选择器
    private fun showRegionPicker() {
        // options1 indexes provinces, options2 indexes the city names of that entry, and options3
        // indexes the areas of that city.
        val pvCountry = OptionsPickerBuilder(requireActivity()) { options1, options2, options3, _ ->
            val provinceName = if (provinces.size > 0) provinces[options1].pickerViewText else ""
            // Each guard yields an empty part instead of indexing an empty list, which is the
            // state before the loader thread has handed over its data.
            val cityName = if (options2Items.size > 0 && options2Items[options1].size > 0) {
                options2Items[options1][options2]
            } else {
                ""
            }
            val areaName = if (options3Items.size > 0 && options3Items[options1].size > 0 &&
                options3Items[options1][options2].size > 0) {
                options3Items[options1][options2][options3]
            }
            else {
                ""
            }
            // The parts are joined with no separator, so province A, city B and area C show as
            // ABC; only the province and city names are kept for submit.
            val regionText =  provinceName + cityName + areaName
            // 在这里处理选中的所在地区
            regionEdit!!.setText(regionText)
            LogUtil.e("高德地图定位",mapHelper.getLocationJson())
            //赋值
            selectedCity = cityName
            selectedProvince = provinceName
            locationJson = mapHelper.getLocationJson()
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("地区选择")
            .setSubCalSize(16)
            .setTitleSize(18)
            .setDividerColor(resources.getColor(R.color.k1a0000))
            .setTextColorCenter(resources.getColor(R.color.k666666))
            .setContentTextSize(20)
            .setSelectOptions(18, 0, 0)
            .setSubmitColor(resources.getColor(R.color.k0e78ff))
            .setCancelColor(resources.getColor(R.color.k0e78ff))
            .setOutSideCancelable(false)
            .build<Any>()
        // The three lists must stay parallel by index, as loadCountryData builds them, so that the
        // second and third wheels follow the first.
        pvCountry.setPicker(provinces, options2Items, options3Items)
        pvCountry.show()
    }


    // 提交基础信息
    private fun submitBasicInfo(city: String, regionDetail: String, occupation: String, income: String) {
        // Shown here and hidden in both the success and the error callback, so each request ends
        // with the bar gone.
        progressBar!!.visibility = View.VISIBLE
        LogUtil.e("commitIdCard", "commitIdCard()")
        // The map is created once and filled inside concatMap, so the form values are put in when
        // the stream is subscribed, and the filled map is what commitBasicInfo receives.
        Observable.just(BasicInfoMap())
            .concatMap { info ->
                info["city"] = city
                info["address"] = regionDetail
                info["jobType"] = occupation
                info["monIncome"] = income
                info["avAmount"] = SpUtil.getString("two_title_tips", "0")
                info["userId"] = SpUtil.getString("user_id", "3")
                ApiClient.getInstance().apiService.commitBasicInfo(info)
            }
            .compose(RxSchedulers.applySchedulers(requireContext()))
            .subscribe(object : JiObserver<JiBeans<Any>>((requireActivity() as DaiKuanStepActivity).getDisposables()) {
                override fun onBaseNext(response: JiBeans<Any>) {
                    progressBar!!.visibility = View.GONE
                    LogUtil.e("提交基础信息成功：",response.toString())
                    // Only code 200 advances to step 3; any other code leaves the form in place
                    // and shows the code and message.
                    if (response.code == 200) {
                        LogUtil.e("提交成功200：",response.toString())
                        stepListener!!.showStep(3) // 成功后，跳转到下一步
                    } else {
                        ToastUtils.showLongFormattedToast("code:" + response.code + "message:" + response.message)

                    }
                }
                override fun onBaseError(error: String) {
                    ToastUtils.showLongFormattedToast(error)
                    progressBar!!.visibility = View.GONE
                }
            })

    }



    // 请求定位权限
    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {
        // requestEachCombined emits one combined result for both location permissions, granted
        // only when both are granted. A refusal that can no longer show a rationale matches
        // neither branch, so nothing is shown.
        RxPermissions(requireActivity())
            .requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // 权限已授予，显示地区选择器
                    showRegionPicker()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝权限通知
                    ToastUtils.showShortFormattedToast("您拒绝定位权限申请")
                }
            }
    }

    // 显示月收入选择器
    private fun showIncomePicker() {
        // Works like the occupation picker: the first index points into incomeItems, and an empty
        // list yields an empty text.
        val incomePicker = OptionsPickerBuilder(requireActivity()) { options1, _, _, _ ->
            val income = if (incomeItems.size > 0) incomeItems[options1] else ""
                incomeEdit!!.setText(income)
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("月收入选择")
            .setSubCalSize(16)
            .setTitleSize(18)
            .setDividerColor(resources.getColor(R.color.k1a0000))
            .setTextColorCenter(resources.getColor(R.color.k666666))
            .setContentTextSize(20)
            .setSelectOptions(0)
            .setSubmitColor(resources.getColor(R.color.k0e78ff))
            .setCancelColor(resources.getColor(R.color.k0e78ff))
            .setOutSideCancelable(false)
            .build<Any>()
        incomePicker.setPicker(incomeItems)
        incomePicker.show()
    }
    /**
     * This builds lists that run in step with provinces. options2Items[i] holds the city names under
     * provinces[i], and options3Items[i][j] holds the areas of city j under provinces[i]. They are
     * built aside and handed over together on the main thread, where the picker reads them.
     */
    private fun loadCountryData() {
        // Runs on the thread started in initViews and builds everything in local lists before
        // touching any field.
        val jsonData = GetJsonDataUtil().getJson(requireActivity(), "country.json")
        val provinceList = parseCities(jsonData!!)
        val cityNameLists = ArrayList<ArrayList<String>>()
        val areaLists = ArrayList<ArrayList<ArrayList<String>>>()
        // For a province with cities X and Y, where X has areas a and b and Y has none, this
        // appends [X, Y] to cityNameLists and [[a, b], []] to areaLists, so index i of both stays
        // tied to provinceList[i].
        for (provinceIndex in provinceList.indices) {//遍历
            //该省份下所有城市列表
            val cityNames = ArrayList<String>()
            // 该城市对应的所有区域
            val provinceAreaList = ArrayList<ArrayList<String>>()
            for (cityIndex in provinceList[provinceIndex].cityList.indices) {
                val cityName = provinceList[provinceIndex].cityList[cityIndex].name
                cityNames.add(cityName)
                val areaList = ArrayList<String>()
                areaList.addAll(provinceList[provinceIndex].cityList[cityIndex].area)
                provinceAreaList.add(areaList)
            }
            cityNameLists.add(cityNames)
            areaLists.add(provinceAreaList)
        }
        // 确保在主线程中更新 UI
        requireActivity().runOnUiThread(Runnable {
            provinces = provinceList
            options2Items.addAll(cityNameLists)
            options3Items.addAll(areaLists)
            ToastUtils.showShortFormattedToast("初始化列表数据完成")
        })

    }
    /**
     * Runs once per fragment instance, from onCreateView after rootView is inflated. The picker
     * lists are filled before any click handler is set, so no picker can open on them half built.
     */
    private fun initViews() {
        progressBar = rootView.findViewById(R.id.frag_demand_dialog)
        // 检查 Android 版本并设置进度条颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Tints the spinner drawable in place; the two-argument getColor needs API level 23,
            // hence the version check.
            progressBar!!.indeterminateDrawable.setColorFilter(
                resources.getColor(R.color.k0e78ff, null), PorterDuff.Mode.SRC_IN
            )
        }
        SpUtil.putInt("continue_certification_flag", 1) //需要继续认证
        //步骤中间虚线和圆形背景
        requireActivity().findViewById<View>(R.id.loandemand_between_one_two).setBackgroundColor(requireActivity().resources.getColor(R.color.kf9d919))
        requireActivity().findViewById<TextView>(R.id.loandemand_step_two).setBackgroundResource(R.drawable.yinying_ccontinue_certification_circle_light)
        requireActivity().findViewById<TextView>(R.id.loandemand_step_two_mount).setTextColor(requireActivity().resources.getColor(R.color.kf9d919))
        //职业类型
        occupationItems.add(getString(R.string.bu2_self_employed_person))
        occupationItems.add(getString(R.string.bu2_civil_servant))
        occupationItems.add(getString(R.string.bu2_office_worker))
        occupationItems.add(getString(R.string.bu2_business_owners))
        occupationItems.add(getString(R.string.bu2__professional))
        occupationItems.add(getString(R.string.bu2__other))
        //月收入
        incomeItems.add(getString(R.string.bu2_0_to_3000))
        incomeItems.add(getString(R.string.bu2_3000_to_10000))
        incomeItems.add(getString(R.string.bu2_10000_to_20000))
        incomeItems.add(getString(R.string.bu2_beyond_20000))
        //地区
        LogUtil.e("来来来开始","Thread(Runnable { initJsonData() }).start()")
        // Region data is parsed off the main thread. A region picker opened before loading
        // finishes sees empty lists, which the size checks in its callback allow for.
        Thread { loadCountryData() }.start()
        //初始化 步骤
        stepListener = activity as LoanStepView
        SpUtil.putInt("loan_demand_flag", 2) //当前是第2步
        //初始化View
        regionEdit = rootView.findViewById(R.id.loandemand_step2_region)
        detailedAddressEdit = rootView.findViewById(R.id.loandemand_step2_detailed_address)
        identityTypeEdit = rootView.findViewById(R.id.loandemand_step2_identity_type)
        incomeEdit = rootView.findViewById(R.id.loandemand_step2_monthly_income)
        val commitStep2Button = rootView.findViewById<View>(R.id.loandemand_commit_step2)
        //防止重复点击
        setOnSingleClick(commitStep2Button,
            2000,
            false,
            {
                // All four fields must be non-empty. Region, occupation and income are filled by
                // pickers, and the detailed address is typed.
                if (!TextUtils.isEmpty(regionEdit!!.text) && !TextUtils.isEmpty(detailedAddressEdit!!.text) && !TextUtils.isEmpty(identityTypeEdit!!.text) && !TextUtils.isEmpty(incomeEdit!!.text)) {
                    locationJson = mapHelper.getLocationJson()  //赋值最新定位信息
                    // Proceeds only if the freshly read location text contains the chosen province
                    // name. A province missing from that text shows the toast below, and nothing
                    // is sent.
                    if (locationJson.contains(selectedProvince)) {
                        // The city field gets the picker's city name, while the address field
                        // joins the full region text with the typed detail, so ABC plus 12 Street
                        // gives ABC12 Street.
                        submitBasicInfo(selectedCity,regionEdit!!.text.toString()+detailedAddressEdit!!.text, identityTypeEdit!!.text.toString(), incomeEdit!!.text.toString())
                    }else{
                        ToastUtils.showShortFormattedToast("请选择当前定位所在城市！")
                    }
                } else {
                    ToastUtils.showShortFormattedToast("请填写完成再提交！")
                }
            })

        // 设置 EditText 的点击事件
        regionEdit!!.findViewById<AppCompatEditText>(R.id.loandemand_step2_region).setOnClickListener { requestLocationPermission() }
        // Hides the keyboard through the detailed address field's window token before the
        // occupation picker opens.
        identityTypeEdit!!.setOnClickListener {
            //隐藏键盘
            val imm =
                requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(rootView!!.findViewById<AppCompatEditText>(R.id.loandemand_step2_detailed_address).windowToken, 0)
            showOccupationPicker()
        }
        incomeEdit!!.setOnClickListener { showIncomePicker() }
        //初始化高德定位
        mapHelper.initLocation(requireActivity())
        mapHelper.getLocationJson()
    }











    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            param3 = it.getString("param3")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard keeps initViews to one run per instance. A second run would append the
        // occupation and income entries again and start another loader that appends to the region
        // lists.
        if (!::rootView.isInitialized) {
            rootView = inflater.inflate(R.layout.gment_loan_demand_step_two, container, false) //不可省略 false
            initViews()
        }
        return rootView
    }

    companion object
}
