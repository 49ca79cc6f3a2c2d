/*
 * Splash screen that picks the agreement page URLs, starts a public IP lookup and then routes by
 * stored flags. A logged-in user gets the SDKs initialised and a status request, which opens
 * JiaActivity on success. A user who has already accepted the privacy dialog gets the SDKs
 * initialised and goes straight to ZhuCeActivity. Anyone else sees the privacy dialog first, and
 * the SDKs start only after they confirm. initSdks runs X5 setup before crash reporting, and crash
 * reporting uses getProcessName to decide whether this process uploads reports.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.content.Context;
import android.text.TextUtils;

import app.callback.DialogCallback;
import app.ui.dialog.Dialogs;
import app.toast.AppInfoUtil;
import app.toast.AppState;
import app.common.core.util.IpUtil;
import app.toast.LogUtil;
import app.toast.SpUtil;
import app.toast.ToastUtils;
import app.network.ApiClient;
import app.network.RxSchedulers;

import com.torvivio.rtywhdjjsaed.entity.JiBeans;
import com.torvivio.rtywhdjjsaed.entity.JiObserver;
import com.torvivio.rtywhdjjsaed.entity.JiaTou;
import com.gzttxsde.rtywhdjjsaed.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * 启动页
 */
public final class QiDongActivity extends JiActivity {

    /**
     * Static entry used from the dialog's onConfirm, where the anonymous callback calls back into
     * the activity.
     */
    public static final void runInit(QiDongActivity qiDongActivity){
        qiDongActivity.initSdks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_splash;
    }

    @Override
    public void initView() {

        //根据渠道获取地址
        if ("vivo".equals(AppInfoUtil.getChannel(this))) {
            // The vivo channel gets its own asset pages; every other channel, including a null
            // channel, falls to the else branch.
            AppState.serviceAgreementUrl = "file:///android_asset/fuwuvivo.html";
            AppState.privacyUrl = "file:///android_asset/yinsivivo.html";
        } else {
            AppState.serviceAgreementUrl = "file:///android_asset/fuwu.html";
            AppState.privacyUrl = "file:///android_asset/yinsi.html";
        }


        /*
         * 假链接
         **/
        SpUtil.putString("fake_links", "https://portal.lender.example/");

        // The lookup runs off the main thread, so nothing below waits for AppState.publicIp to be
        // written.
        new Thread(() -> {
            AppState.publicIp = IpUtil.getPublicIp();
        }).start();

        // A stored is_login flag skips the privacy dialog entirely.
        if (SpUtil.getBoolean("is_login", false)) {
            initSdks();
            getStatus();//获取应用开关
        }else {
            // firstShow is written true only in onConfirm below, so once the dialog is accepted
            // later launches take this branch.
            if (SpUtil.getBoolean("firstShow", false)) {
                initSdks();
                launchActivity(this, ZhuCeActivity.class);
                finish();
            } else {
                // Cancelling closes the splash without initialising any SDK or storing firstShow,
                // so the dialog appears again on the next launch.
                Dialogs.DialogFactory.showPrivacyDialog(this, new DialogCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // SDK initialisation happens before firstShow is stored and before
                        // navigating away.
                        runInit(QiDongActivity.this);
                        SpUtil.putBoolean("firstShow", true);
                        launchActivity(QiDongActivity.this, ZhuCeActivity.class);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the home request from the current AppState.publicIp, the stored user_id (defaulting
     * to "0"), the package name and the channel.
     */
    public static final ObservableSource requestStatus(QiDongActivity qiDongActivity, StatusMap it) {
        return ApiClient.getInstance().apiService.getHome(AppState.publicIp, SpUtil.getString("user_id", "0"), AppInfoUtil.getPackageName(), AppInfoUtil.getChannel(qiDongActivity));
    }

    public final void getStatus() {
        LogUtil.log("分发","getTitleData");
        // just emits a single StatusMap and concatMap swaps it for the one request, so exactly one
        // call is made per getStatus.
        Observable observable = Observable.just(new StatusMap()).concatMap(it -> requestStatus(this, it))
                .compose(RxSchedulers.applySchedulers(this));
        // The observer receives the activity's disposables container.
        observable.subscribe(new JiObserver<JiBeans<JiaTou>>(getDisposables()) {
                    @Override
                    public void onBaseNext(JiBeans<JiaTou> jiaTou) {
                        // Only code 200 with non-null data stores the status and leaves the
                        // splash; any other result shows a toast and keeps the splash open.
                        if (jiaTou.getCode() == 200)
                            if (jiaTou.getData() != null) {
                                JiaTou data = jiaTou.getData();
                                // The status is stored in AppState before JiaActivity launches.
                                AppState.status = data.status;
                                launchActivity(QiDongActivity.this, JiaActivity.class);
                                // The transition override is applied right after launching and
                                // before finish.
                                overridePendingTransition(R.anim.suo_in, R.anim.suo_out);
                                finish();
                            } else {
                                ToastUtils.showLongFormattedToast("头部接口：-----》data数据为空");
                            }
                        else {
                            ToastUtils.showLongFormattedToast("头部接口：--------》code:" + jiaTou.getCode() + "message:" + jiaTou.getMessage());
                        }
                    }

                    @Override
                    public void onBaseError(String message) {
                        ToastUtils.showLongFormattedToast(message);
                    }
                });

    }

    /**
     * 获取进程名称
     *
     * @param pid 进程ID
     * @return 进程名
     */
    public final String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline; String.trim also strips the trailing NUL
        // characters that cmdline carries, so the result can compare equal to a package name.
        BufferedReader reader = null;
        String name = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            name = processName;
            if (!TextUtils.isEmpty(processName)) {
                name = processName.trim();
            }
            // Returning from inside try still runs the finally block, so the reader is closed on
            // success as well.
            return name;
        } catch (Throwable ex) {
            // Any Throwable, such as a missing or unreadable file, falls through to return null.
            ex.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }



    public final void initSdks() {
        /*x5初始化*/
        initX5();
        /*bug收集*/
        initCrashReport();
    }

    /**
     * Applies the TBS settings map first, then allows kernel download on any network, then starts
     * the X5 environment with a callback that only logs.
     */
    public final void initX5() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // 在允许任何的网络情况下都进行内核下载
        QbSdk.setDownloadWithoutWifi(true);
        // x5内核初始化接口
        QbSdk.PreInitCallback callback = new X5InitCallback();
        // getContext returns the context stored in QwApplication.onCreate.
        QbSdk.initX5Environment(QwApplication.Companion.getContext(), callback);
    }

    public final void initCrashReport() {
        QwApplication.Companion companion = QwApplication.Companion;
        Context appContext = companion.getAppContext();
        // Throws if QwApplication.onCreate has not yet stored the context.
        Intrinsics.checkNotNull(appContext);
        String packageName = appContext.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(companion.getAppContext());
        // 设置报告处理回调
        strategy.setCrashHandleCallback(new CrashCallback());
        // A null process name uploads by default; otherwise only the process whose name equals the
        // package name uploads. For example, "com.a:remote" differs from "com.a", so that process
        // gets false.
        boolean uploadProcess;
        if (processName == null) {
            uploadProcess = true;
        } else {
            uploadProcess = processName.equals(packageName);
        }
        strategy.setUploadProcess(uploadProcess);
        // 如果通过自定义来配置APP信息，初始化方法如下
        CrashReport.initCrashReport(companion.getAppContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
