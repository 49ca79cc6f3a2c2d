/*
 * Handles the reply to the apply request sent by ShujuQiu: a successful result is only written to
 * the log with its code, and an error message is shown to the user as a long toast.
 */
package com.torvivio.rtywhdjjsaed.tankuang;

import com.torvivio.rtywhdjjsaed.entity.JiBeans;
import com.torvivio.rtywhdjjsaed.entity.JiObserver;

import app.toast.LogUtil;
import app.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 观察者
 */
public final class CommitObserver extends JiObserver<JiBeans<Object>> {

    public CommitObserver(@NotNull final CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    public void onBaseNext(JiBeans<Object> result) {
        // The code is printed right before the whole result, with nothing between them.
        LogUtil.log("申请跳转onBaseNext：", "" + result.getCode() + result);
    }

    @Override
    public void onBaseError(@NotNull final String message) {
        ToastUtils.showLongFormattedToast(message);
    }
}
