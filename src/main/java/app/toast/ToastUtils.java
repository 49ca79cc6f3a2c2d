/*
 * Static toast helpers that use QwApplication.appContext, so callers need no Context. Each call
 * shows its text at once with the short or long duration.
 */
package app.toast;

import android.widget.Toast;

import com.torvivio.rtywhdjjsaed.body.QwApplication;

/**
 * Short and long toasts on the application context.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShortFormattedToast(CharSequence text) {
        Toast.makeText(QwApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongFormattedToast(CharSequence text) {
        Toast.makeText(QwApplication.appContext, text, Toast.LENGTH_LONG).show();
    }
}
