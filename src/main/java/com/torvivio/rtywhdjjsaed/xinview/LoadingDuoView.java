/*
 * The footer view for ByRecyclerView's load-more feature. It inflates a layout with a loading row,
 * a no-more text, a failure text and a bottom spacer. setState shows exactly one of the three
 * rows, or hides the whole footer for state 1. The spacer shows only after
 * setLoadingMoreBottomHeight has been given a positive height.
 */
package com.torvivio.rtywhdjjsaed.xinview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;

import me.jingbin.library.BaseLoadMore;

/**
 * @Description: 加载更多的底部视图
 */
public class LoadingDuoView extends LinearLayout implements BaseLoadMore {
    public LinearLayout ll_more_loading;
    public TextView tv_no_more;
    public TextView tv_more_failed;
    public View view_bottom;
    /**
     * Set to true once a positive bottom height is applied and never cleared afterwards, so from
     * then on the spacer is shown in every state.
     */
    public boolean hasBottomHeight;

    public LoadingDuoView(Context context) {
        super(context);
        hasBottomHeight = false;
        init(context);
    }

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.line_more_view, this);
        view_bottom = findViewById(R.id.view_bottom);
        ll_more_loading = findViewById(R.id.ll_more_loading);
        tv_no_more = findViewById(R.id.tv_no_more);
        tv_more_failed = findViewById(R.id.tv_more_failed);
        // The footer spans the full width, and its height wraps the inflated rows.
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    @Override
    public View getFailureView() {
        // The failure text is the view handed out as the failure view.
        return tv_more_failed;
    }

    @Override
    public void setLoadingMoreBottomHeight(float height) {
        // A zero or negative height is ignored, so the earlier spacer height and flag stay as they
        // were.
        if (height > 0) {
            view_bottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(height)));
            hasBottomHeight = true;
        }
    }

    @Override
    public void setState(int state) {
        // The footer is made visible first, so every state except 1 shows it; state 1 hides it
        // again below.
        this.setVisibility(View.VISIBLE);
        switch (state) {
            //正在加载中
            case 0:
                ll_more_loading.setVisibility(View.VISIBLE);
                tv_no_more.setVisibility(View.GONE);
                tv_more_failed.setVisibility(View.GONE);
                break;
            //隐藏
            case 1:
                // State 1 sets the rows to the loading layout and then hides the whole footer.
                ll_more_loading.setVisibility(View.VISIBLE);
                tv_no_more.setVisibility(View.GONE);
                tv_more_failed.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
            //没有更多了
            case 2:
                tv_no_more.setVisibility(View.VISIBLE);
                ll_more_loading.setVisibility(View.GONE);
                tv_more_failed.setVisibility(View.GONE);
                break;
            //错误
            case 3:
                tv_more_failed.setVisibility(View.VISIBLE);
                ll_more_loading.setVisibility(View.GONE);
                tv_no_more.setVisibility(View.GONE);
                break;
            // An unknown state changes no row but still leaves the footer visible.
            default:
                break;
        }
        // This runs for every state, so the spacer follows hasBottomHeight even while the footer
        // itself is hidden.
        if (hasBottomHeight) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
    }

}
