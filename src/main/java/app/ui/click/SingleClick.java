/*
 * Throttles repeated clicks. The time of the last accepted click is stored as a view tag, and any
 * click that comes sooner than the interval after it is dropped. setOnSingleClick wraps a
 * listener, handleSingleClick fills in the defaults, and throttleClick decides whether to pass the
 * click on.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import com.gzttxsde.rtywhdjjsaed.R;

/**
 *  防快速点击扩展
 */
public final class SingleClick {

    /**
     * 防快速点击，定制
     */
    public static final void throttleClick(
            View targetView,
            int delay,
            boolean inWindow,
            View.OnClickListener listener
    ) {
        View v = targetView;
        // With inWindow, the timestamp lives on the activity's decor view, so every view in that
        // window shares one throttle. If no activity is found, the clicked view keeps its own.
        if (inWindow) {
            Activity activity = findActivity(targetView);
            Window window = activity == null ? null : activity.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            if (decorView != null) {
                v = decorView;
            }
        }
        // A missing tag or one that isn't a Long counts as 0. For example, with a delay of 1000
        // and a last click at 5000, a click at 5600 is dropped and a click at 6000 passes.
        Object tag = v.getTag(R.id.single_click_tag_last_single_click_millis);
        Long lastTag = tag instanceof Long ? (Long) tag : null;
        long lastClickMillis = lastTag == null ? 0L : lastTag;
        if (SystemClock.uptimeMillis() - lastClickMillis >= delay) {
            // The time is recorded before the listener runs, so a listener that throws still
            // starts the interval.
            v.setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis());
            listener.onClick(targetView);
        }
    }

    /**
     * Unwraps the ContextWrapper chain until it reaches an Activity, and returns null once a
     * context is not a wrapper.
     */
    public static final Activity findActivity(View view) {
        Context context = view.getContext();
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            }

            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }


    /**
     *  防快速点击
     *  <br><br>
     *  这个间隔一般默认采用:
     * @see ClickDelayConfig#getDelay ()
     * 也支持自定义
     * @param inWindow 是否在独立的 Window 窗口中判断间隔，默认采用 true
     */
    public static final void setOnSingleClick(
            View view,
            Integer interval,
            Boolean inWindow,
            View.OnClickListener listener
    ) {
        // A null listener leaves any listener already on the view in place.
        if (listener == null) {
            return;
        }
        view.setOnClickListener(v -> {
            handleSingleClick(view, interval, inWindow, listener, v);
        });
    }

    public static final void handleSingleClick(
            View targetView,
            Integer interval,
            Boolean inWindow,
            View.OnClickListener listener,
            View
                    view
    ) {
        // A null interval falls back to ClickDelayConfig, and a null inWindow counts as true.
        int delayMillis = interval == null ? ClickDelayConfig.INSTANCE.getDelay() : interval.intValue();
        boolean isInWindow = inWindow == null ? true : inWindow.booleanValue();
        throttleClick(targetView, delayMillis, isInWindow, listener);
    }

}
