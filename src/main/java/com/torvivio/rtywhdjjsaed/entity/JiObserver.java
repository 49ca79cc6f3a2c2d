/*
 * RxJava observer base that turns stream events into two callbacks, onBaseNext for items and
 * onBaseError for failures. onError sorts a throwable by type: HTTP 401 and 400 pass the response
 * error body through, ShoujiFuWuException passes its message, and other failures go through
 * onException. onException may show a toast and then reports a reason string. onSubscribe checks
 * connectivity and adds each Disposable to an optional CompositeDisposable so its owner can
 * dispose of them together.
 */
package com.torvivio.rtywhdjjsaed.entity;

import android.widget.Toast;

import com.torvivio.rtywhdjjsaed.body.QwApplication;
import com.torvivio.rtywhdjjsaed.utils.net.ShoujiFuWuException;
import com.google.gson.JsonParseException;
import com.gzttxsde.rtywhdjjsaed.R;

import app.toast.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Observer基类
 */
public abstract class JiObserver<T> implements Observer<T> {
    /**
     * Null when the no-argument constructor is used, in which case onSubscribe registers nothing.
     */
    private CompositeDisposable compositeDisposable;

    public JiObserver() {

    }

    /**
     * Pass the owner's CompositeDisposable so each subscription made with this observer is added
     * to it in onSubscribe and can be cleared along with the rest.
     */
    public JiObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Receives error text, which can be an HTTP error body, a ShoujiFuWuException message, a
     * prefixed reason name from onException, or the no-network prompt from onSubscribe.
     */
    public abstract void onBaseError(String msg);

    public abstract void onBaseNext(T t);

    @Override
    public void onComplete() {

    }


    /**
     * 错误统一处理，401/400 时把错误体直接回调到界面
     */
    @Override
    public void onError(Throwable e) {

        if (e instanceof HttpException) {     //HTTP 错误
            HttpException exception = (HttpException) e;
            // Only 401 and 400 take this branch; a 500, for example, goes to onException with
            // BAD_NETWORK.
            if (exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED || exception.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    // Reads the error body as text; if reading throws IOException, the trace is
                    // printed and onBaseError is not called for this error.
                    onBaseError(exception.response().errorBody().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            } else {
                onException(ExceptionReason.BAD_NETWORK);
            }

        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //连接错误
            // With no network connected, connection failures end here with no toast and no onBaseError
            // call.
            if (!NetworkUtil.isNetworkConnected()) {
                return;
            }
            onException(ExceptionReason.CONNECT_ERROR);

        } else if (e instanceof InterruptedIOException) {   //连接超时
            // SocketTimeoutException subclasses InterruptedIOException, so read and connect
            // timeouts both land here.
            onException(ExceptionReason.CONNECT_TIMEOUT);

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //解析错误
            // Gson's JsonParseException, org.json's JSONException and java.text's ParseException
            // all map to the same reason.
            onException(ExceptionReason.PARSE_ERROR);

        } else {
            // ShoujiFuWuException skips the generic toast and reaches onBaseError with its message;
            // other unmatched errors reach onBaseError once, through onException.
            if (!(e instanceof ShoujiFuWuException)) {
                onException(ExceptionReason.UNKNOWN_ERROR);
            } else {
                //统一返回错误
                onBaseError(e.getMessage());
            }
        }
    }

    /**
     * Shows a toast for each reason except CONNECT_ERROR, which breaks out with no toast, and then
     * reports the reason. For example, CONNECT_TIMEOUT shows the lian_timeout string and then
     * passes the fixed prefix followed by CONNECT_TIMEOUT to onBaseError.
     */
    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                // Android's Toast.makeText throws on a thread with no Looper, so errors must be
                // delivered on such a thread, such as the main thread, to get here.
                Toast.makeText(QwApplication.currentContext(), R.string.lian_timeout, Toast.LENGTH_SHORT).show();
                break;

            case BAD_NETWORK:
                Toast.makeText(QwApplication.currentContext(), R.string.wu_network, Toast.LENGTH_SHORT).show();
                break;

            case PARSE_ERROR:
                Toast.makeText(QwApplication.currentContext(), R.string.parse_cu, Toast.LENGTH_SHORT).show();
                break;
            // UNKNOWN_ERROR lands here, and so does any constant later added to ExceptionReason
            // without its own case.
            default:
                Toast.makeText(QwApplication.currentContext(), R.string.unknown_cu, Toast.LENGTH_SHORT).show();
                break;
        }

        // Runs after the switch for every reason, including CONNECT_ERROR, so each call into
        // onException ends in exactly one onBaseError call.
        onBaseError("异常-->:" + reason.toString());
    }

    @Override
    public void onNext(T t) {
        // Passes every item straight through, with no check of its code or message here.
        onBaseNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With no network connected, onBaseError fires here but subscribing still goes on, so onNext or
        // onError can follow.
        if (!NetworkUtil.isNetworkConnected()) {
            onBaseError("请打开网络");
        }
        // The disposable is added even when the no-network prompt was just sent, so the
        // subscription can still be cancelled through the shared container.
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    /**
     * 约定异常
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
