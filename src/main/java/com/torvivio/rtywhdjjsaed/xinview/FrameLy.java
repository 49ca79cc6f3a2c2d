/*
 * A FrameLayout that hands the window insets it receives to every child, instead of the default
 * pass, which can stop once one child consumes them. Adding a child asks for a new insets pass, so
 * a child added later also gets the current insets.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 把 WindowInsets 分发给每个子 View 的 FrameLayout
 */
public class FrameLy extends FrameLayout {

    public FrameLy(Context context) {
        this(context, null);
    }

    public FrameLy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FrameLy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //确保当添加子View的时候会把WindowInsets分发个每个子view
        this.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Without this request, a child added after the last insets pass would not get
                // insets until some other change caused a new pass.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        //将WindowInsets 传递给我们所有的子容器
        final int childCount = getChildCount();
        for (int index = 0; index < childCount; ++index) {
            // The value each child returns is ignored, so every child is given the same insets the
            // parent received.
            getChildAt(index).dispatchApplyWindowInsets(insets);
        }
        // The insets go back to the parent unchanged, whatever the children did with them.
        return insets;
    }
}
