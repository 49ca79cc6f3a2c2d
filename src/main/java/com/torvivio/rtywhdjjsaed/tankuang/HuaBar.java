/*
 * A SeekBar that lets a drag start only near its left end: a press too far right of touchStartX is
 * swallowed, and so is the rest of that gesture.
 */
package com.torvivio.rtywhdjjsaed.tankuang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class HuaBar extends SeekBar {
    public int touchStartX = 150;
    public boolean draggable = true;

    public HuaBar(Context context) {
        super(context);
    }

    public HuaBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuaBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int currentX = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggable = true;
                // Example: with touchStartX 150, a press at x 171 gives 21 > 20 and is consumed,
                // while a press at x 170 goes on to the SeekBar.
                if (currentX - touchStartX > 20) {
                    draggable = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that belong to a rejected press are consumed and never reach the SeekBar.
                if(!draggable) return true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
