/*
 * Reports whether the device currently has a connected network.
 */
package app.toast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvivio.rtywhdjjsaed.body.QwApplication;

/**
 * Network state.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** Whether a network is connected. */
    public static boolean isNetworkConnected() {
        // Uses the application context, so it needs no caller context.
        ConnectivityManager cm = (ConnectivityManager) QwApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing manager or no active network both give false.
        return info != null && info.isConnected();
    }
}
