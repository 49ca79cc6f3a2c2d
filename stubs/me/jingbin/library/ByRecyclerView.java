// Stand-in for me.jingbin.library.ByRecyclerView (the ByRecyclerView library is not served here):
// a RecyclerView that shows header views, the user's adapter rows, footer views and a load-more
// footer, gives item clicks as positions in the adapter's data, and has pull-to-refresh and
// load-more.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the adapter in a ConcatAdapter of header, rows, footer and load-more sections, so click
 * positions come from getBindingAdapterPosition within the user's adapter. A pull down at the top
 * only shifts the whole list by a third of the drag. This differs from the library, which shows a
 * refresh header view. Load-more fires when the last row is reached while no load is running.
 */
public class ByRecyclerView extends RecyclerView {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int STATE_LOADING = 0, STATE_COMPLETE = 1, STATE_END = 2, STATE_FAILED = 3;

    private final ViewsAdapter headers = new ViewsAdapter();
    private final ViewsAdapter footers = new ViewsAdapter();
    private final ViewsAdapter loadMore = new ViewsAdapter();
    private Adapter<?> inner;
    private BaseLoadMore loadMoreView;
    private OnItemClickListener itemClickListener;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean footViewEnabled = true;
    private int loadState = STATE_COMPLETE;
    private float downY;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ViewHolder holder = getChildViewHolder(view);
                if (itemClickListener != null && holder.getBindingAdapter() == inner) {
                    view.setOnClickListener(v -> {
                        int position = holder.getBindingAdapterPosition();
                        if (position != NO_POSITION && itemClickListener != null) {
                            itemClickListener.onClick(v, position);
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        inner = adapter;
        super.setAdapter(adapter == null ? null : new ConcatAdapter(headers, adapter, footers, loadMore));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Adds a header view above the rows. */
    public void addHeaderView(View header) {
        headers.add(header);
    }

    /** Adds a footer view, inflated from the layout, below the rows. */
    public void addFooterView(int layoutId) {
        View footer = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        footer.setVisibility(footViewEnabled ? VISIBLE : GONE);
        footers.add(footer);
    }

    public void setFootViewEnabled(boolean enabled) {
        footViewEnabled = enabled;
        for (View footer : footers.views) {
            footer.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public void setLoadingMoreView(BaseLoadMore view) {
        loadMoreView = view;
        view.setState(loadState);
        view.getFailureView().setOnClickListener(v -> {
            if (loadState == STATE_FAILED && loadMoreListener != null) {
                setLoadState(STATE_LOADING);
                loadMoreListener.onLoadMore();
            }
        });
        loadMore.views.clear();
        loadMore.views.add((View) view);
        loadMore.notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadState(STATE_COMPLETE);
    }

    public void loadMoreEnd() {
        setLoadState(STATE_END);
    }

    public void loadMoreFail() {
        setLoadState(STATE_FAILED);
    }

    /** Ends (false) or marks a refresh; a finished refresh lets load-more run again. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing && (loadState == STATE_END || loadState == STATE_FAILED)) {
            setLoadState(STATE_COMPLETE);
        }
    }

    private void setLoadState(int state) {
        loadState = state;
        if (loadMoreView != null) {
            loadMoreView.setState(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreListener != null && loadMoreView != null && loadState == STATE_COMPLETE
                && !refreshing && inner != null && inner.getItemCount() > 0 && !canScrollVertically(1)) {
            setLoadState(STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }

    /** Pull down at the top of the list past a threshold, then release, to refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (refreshListener != null && !refreshing) {
            float y = e.getRawY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canScrollVertically(-1)) {
                        downY = y;
                    } else {
                        // Moves the list itself instead of revealing a refresh header as the
                        // library does.
                        setTranslationY(Math.max(0, (y - downY) / 3));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP
                            && getTranslationY() >= 60 * getResources().getDisplayMetrics().density;
                    setTranslationY(0);
                    if (pulled) {
                        setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Shows fixed views (headers, footers, the load-more footer) as rows. */
    private static final class ViewsAdapter extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();

        void add(View view) {
            views.add(view);
            notifyItemInserted(views.size() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = views.get(viewType);
            if (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof RecyclerView)) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
