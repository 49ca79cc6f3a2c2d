package app.toast;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon mode.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Paints the status bar with a colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The colour only shows once the translucent flag is cleared and system-bar backgrounds
        // are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * light: dark icons for a light bar (true) or light icons for a dark bar (false);
     * layoutFullScreen: the content is laid out under the status bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean layoutFullScreen) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags, so other system UI bits are kept.
        int flags = decor.getSystemUiVisibility();
        // LAYOUT_STABLE keeps the content insets unchanged when the bars show or hide.
        int fullScreen = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = layoutFullScreen ? flags | fullScreen : flags & ~fullScreen;
        decor.setSystemUiVisibility(flags);
    }
}
