/*
 * A ViewPager that catches IllegalArgumentException thrown while it handles touches, reports the
 * event as unhandled, and passes window insets on to its pages. Adding a page asks for a fresh
 * insets pass. When the normal dispatch leaves the insets unconsumed, each child is given the
 * original insets again, and the last child's result is returned.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 忽略触摸事件中 IllegalArgumentException 的 ViewPager
 */
public final class GunVp extends ViewPager {
    public boolean scrollable;

    public GunVp(@NotNull Context context) {
        super(context);
    }

    public GunVp(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Without this request, a page added after the last insets pass would not get
                // insets until another pass happens.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
        }});
    }

    @NotNull
    @Override
    public WindowInsets dispatchApplyWindowInsets(@NotNull WindowInsets insets) {
        WindowInsets result = super.dispatchApplyWindowInsets(insets);
        if (!insets.isConsumed()) {
            int childCount = this.getChildCount();
            for(int i = 0; i < childCount; ++i) {
                // With no children, the result of the normal dispatch is returned as it is.
                result = this.getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false reports the event as not intercepted, so it continues on to the page
            // views.
            return false; // do nothing
        }
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Here false reports the touch as not consumed by the pager.
            return false; // do nothing
        }
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
