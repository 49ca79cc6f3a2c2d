package app.common.core.ui;

import android.content.res.Resources;

/**
 * dp to px by the screen density.
 */
public final class DensityUtil {

    public static int dp2px(float dp) {
        // The + 0.5f rounds to the nearest pixel; for example, 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
