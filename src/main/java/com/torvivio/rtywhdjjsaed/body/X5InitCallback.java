/*
 * Callback passed to QbSdk.initX5Environment by QiDongActivity.initX5; both of its methods only
 * log the initialisation result.
 */
package com.torvivio.rtywhdjjsaed.body;

import com.tencent.smtt.sdk.QbSdk;

import app.toast.LogUtil;

public final class X5InitCallback implements QbSdk.PreInitCallback {

    @Override
    //x5內核初始化完成回调
    public void onCoreInitFinished() {
        LogUtil.log("x5內核初始化完成","onCoreInitFinished");

    }

    @Override
    //x5內核初始化完成回调
    public void onViewInitFinished(boolean finished) {
        LogUtil.log("x5內核初始化回调", "" + finished);
    }

}
