/*
 * Sends the apply request for a product. commitApply wraps an empty CommitParams in an observable,
 * and setReq fills it with the user id, channel, package name and product id before calling the
 * API service. The shared schedulers are then applied, and a CommitObserver tied to the activity's
 * disposables receives the reply.
 */
package com.torvivio.rtywhdjjsaed.tankuang;

import android.annotation.SuppressLint;
import android.content.Context;

import com.torvivio.rtywhdjjsaed.body.JiaActivity;

import app.toast.AppInfoUtil;
import app.toast.LogUtil;
import app.toast.SpUtil;
import app.network.RxSchedulers;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;

public final class ShujuQiu {
    public static final  Companion companion = new  Companion();

    @SuppressLint("CheckResult")
    public static final class Companion {
        @SuppressLint("CheckResult")
        public final void commitApply(@NotNull final Context context, @NotNull final String proId) {
            // When the stored test_env flag is true, nothing is logged or sent.
            if(SpUtil.getBoolean("test_env", false)) return;

            LogUtil.log("点击立即申请", "点击立即申请()");
            //创建RxJava请求
            Observable observable = Observable.just(new CommitParams())
                    .concatMap(params -> setReq(context, proId, params))
                    .compose(RxSchedulers.applySchedulers(context));

            // Subscribing runs setReq and sends the request, because concatMap calls setReq only
            // when the just value is emitted. The context must be a JiaActivity, or the cast
            // throws ClassCastException.
            observable.subscribe(new CommitObserver(((JiaActivity)context).getDisposables()));
        }

        public static final ObservableSource setReq(Context context, final String proId, CommitParams it) {
            // A missing user_id falls back to "3". Because CommitParams drops null or empty
            // values, any blank field below is left out of the request.
            it.put("userId", SpUtil.getString("user_id", "3"));
            it.put("vestType", AppInfoUtil.getChannel(context));
            it.put("vestBagName", AppInfoUtil.getPackageName());
            it.put("proId", proId);
            //获取RxJava请求
            return ApiClient.getInstance().apiService.commitApply(it);
        }

        public Companion() {
        }
    }
}
