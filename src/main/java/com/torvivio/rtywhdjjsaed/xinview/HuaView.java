/*
 * A ByRecyclerView that tells one optional listener each time its vertical offset changes, passing
 * the old offset, the new offset and the direction.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.content.Context;
import android.util.AttributeSet;

import me.jingbin.library.ByRecyclerView;

/**
 * @Description: 滚动时回调滚动方向的 ByRecyclerView
 */
public class HuaView extends ByRecyclerView {
    public Huaval scrollListener = null;

    public HuaView(Context context) {
        super(context);
    }

    public HuaView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HuaView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            boolean isTop = false;
            // isTop is true when the offset shrinks: going from oldt 300 to t 120 gives true, and
            // going from 120 to 300 gives false.
            if (oldt < t) {//向上滚动
                isTop = false;
            } else if (oldt > t) {//下滚动
                isTop = true;
            } else {
                // If only the horizontal offset changed, no callback is made.
                return;
            }
            scrollListener.onScroll(oldt, t, isTop);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(Huaval Huaval) {
        this.scrollListener = Huaval;
    }

    public interface Huaval {
        void onScroll(int oldTop, int top, boolean isTop);
    }

}
