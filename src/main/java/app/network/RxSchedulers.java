package app.network;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers {

    /** Runs the request on an IO thread and delivers the results on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers(Context context) {
        // Results come on the main thread, so subscribers may update views directly.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
