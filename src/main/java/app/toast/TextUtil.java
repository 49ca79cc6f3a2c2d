/*
 * Static text helpers: an emptiness check that delegates to TextUtils, and string-resource lookup
 * through QwApplication's static appContext.
 */
package app.toast;

import android.text.TextUtils;

import com.torvivio.rtywhdjjsaed.body.QwApplication;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** A string resource of the app. */
    public static String getString(int resId) {
        return QwApplication.appContext.getString(resId);
    }
}
