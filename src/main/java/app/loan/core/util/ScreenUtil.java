/*
 * Reads the display width in pixels from the context's display metrics.
 */
package app.loan.core.util;

import android.content.Context;

/**
 * Screen size in px.
 */
public final class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
