package app.toast;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.callback.DialogCallback;

/**
 * Plays a text on a TextView one character per interval, then calls the callback's onFinish.
 */
public class CountDown {
    private final CountDownTimer timer;

    public CountDown(Context context, TextView textView, String text, long interval, DialogCallback callback) {
        final String full = text == null ? "" : text;
        // The run lasts interval × length. For example, "abc" at 100 ms runs for 300 ms and shows
        // "a", "ab", "abc". Empty text finishes at once.
        timer = new CountDownTimer(interval * full.length(), interval) {
            private int shown;

            @Override
            public void onTick(long millisUntilFinished) {
                // Capped at the full length, so an extra tick cannot run past the end of the text.
                shown = Math.min(shown + 1, full.length());
                textView.setText(full.substring(0, shown));
            }

            @Override
            public void onFinish() {
                // Sets the whole text, so it is complete even when the last tick is skipped.
                textView.setText(full);
                if (callback != null) callback.onFinish();
            }
        }.start();
    }

    /** Stops the play where it is; the callback's onFinish is not called. */
    public void cancel() {
        timer.cancel();
    }
}
