/*
 * Draws an expanding, fading ripple. start sets the running flag, and every onDraw then adds a new
 * circle start time once a quarter of the duration has passed. It draws each live circle scaled by
 * the interpolator, drops finished ones, and schedules the next frame. The circleStarts list and
 * the paint carry over between frames. stop clears the circles, so the frame loop ends on its next
 * draw.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹: while running, circles grow from the centre to the view's edge and fade out; each
 * lives for the duration, and a new one starts every quarter of it.
 */
public class WaterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uptime millis at which each live circle began, oldest first.
     */
    private final List<Long> circleStarts = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 2000;
    private long lastStart;
    private boolean running;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            invalidate();
        }
    }

    public void stop() {
        running = false;
        circleStarts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // lastStart begins at 0, so the first running frame adds a circle at once. With the
        // default 2000 ms, a new circle follows every 500 ms, so about four are alive.
        if (running && now - lastStart >= duration / 4) {
            circleStarts.add(now);
            lastStart = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        Iterator<Long> it = circleStarts.iterator();
        while (it.hasNext()) {
            float t = (now - it.next()) / (float) duration;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(t);
            // Example: with the linear interpolator, t = 0.5 gives radius maxRadius/2 and half the
            // base alpha.
            paint.setAlpha((int) (baseAlpha * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
        // Restores the alpha that each circle overwrote; otherwise the next frame would fade from
        // an already faded base.
        paint.setAlpha(baseAlpha);
        // Keeps redrawing about every 16 ms until the view is stopped and the last circle has
        // faded.
        if (running || !circleStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
