/*
 * Thin progress bar view: setProgress and setColor store the value and request a redraw, and
 * onDraw fills a rectangle from the left edge.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 网页加载的细进度条: fills the width up to progress percent in one colour.
 */
public class WebJindu extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebJindu(Context context) {
        super(context);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // progress is a percentage of the width: 50 on a 400 px wide view fills 0 to 200 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
