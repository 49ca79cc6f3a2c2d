// Stand-in for com.luozm.captcha.Captcha (the slide-captcha library is not served here): a picture
// strip with a gap at a random place and a piece the user slides with the SeekBar. Releasing the
// piece within tolerance of the gap passes; a miss fails and starts over; too many misses end it. The listener's answers are shown as the message.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {
    public interface CaptchaListener {
        /** Passed; time is the slide's duration in ms. Returns the message to show. */
        String onAccess(long time);

        /** Missed; failCount is the number of misses so far. Returns the message to show. */
        String onFailed(int failCount);

        /** Missed too often; the captcha ends. Returns the message to show. */
        String onMaxFailed();
    }

    public static final int MODE_BAR = 1;
    private static final int MAX = 1000;
    /** Allowed distance from the gap, in thousandths of the strip's width. */
    private static final int TOLERANCE = 30;
    private static final int PIECE = 120;

    private final Random random = new Random();
    private final Strip strip;
    private final SeekBar seekBar;
    private final TextView message;
    private CaptchaListener listener;
    private int maxFailedCount = 3;
    private int failCount;
    private int target;
    private long startTime;
    private boolean ended;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * density)));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX - PIECE);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                strip.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
        reset();
    }

    public void setMode(int mode) {
        // Any mode but MODE_BAR only hides the SeekBar here, which leaves no way to move the
        // piece. The library's MODE_NONBAR lets the piece be dragged on the picture itself.
        seekBar.setVisibility(mode == MODE_BAR ? VISIBLE : GONE);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Puts the gap somewhere new and the piece back at the start. */
    public void reset() {
        target = PIECE + random.nextInt(MAX - 2 * PIECE);
        seekBar.setProgress(0);
        strip.invalidate();
    }

    private void check() {
        if (ended) {
            return;
        }
        if (Math.abs(seekBar.getProgress() - target) <= TOLERANCE) {
            ended = true;
            seekBar.setEnabled(false);
            show(listener == null ? null : listener.onAccess(System.currentTimeMillis() - startTime));
        } else if (++failCount >= maxFailedCount) {
            ended = true;
            seekBar.setEnabled(false);
            show(listener == null ? null : listener.onMaxFailed());
        } else {
            show(listener == null ? null : listener.onFailed(failCount));
            reset();
        }
    }

    private void show(String text) {
        message.setText(text);
    }

    /** The picture strip: a gap at the target and the piece at the slider's place. */
    private final class Strip extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Strip(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float unit = getWidth() / (float) MAX;
            float top = getHeight() / 4f;
            float bottom = getHeight() * 3 / 4f;
            // The stub paints a plain colour and two rectangles, where the library cuts the gap
            // and the piece from a picture.
            canvas.drawColor(Color.rgb(120, 170, 220));
            paint.setColor(Color.argb(150, 0, 0, 0));
            canvas.drawRect(target * unit, top, (target + PIECE) * unit, bottom, paint);
            paint.setColor(Color.WHITE);
            float left = seekBar.getProgress() * unit;
            canvas.drawRect(left, top, left + PIECE * unit, bottom, paint);
        }
    }
}
