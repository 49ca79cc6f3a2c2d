package widget.recycler.item.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid, optionally also at the outer edges. Items before
 * startFrom and the last endFrom items (headers, footers) get no spacing.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;
    private int startFrom;
    private int endFrom;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * @param startFrom number of leading items without spacing
     * @param endFrom   number of trailing items without spacing
     */
    public GridSpaceItemDecoration withSpaceRange(int startFrom, int endFrom) {
        this.startFrom = startFrom;
        this.endFrom = endFrom;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position yet also get no offsets.
        if (position == RecyclerView.NO_POSITION || position < startFrom
                || position >= state.getItemCount() - endFrom) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // Columns are counted from startFrom, so the first spaced item is in column 0. Each item
        // is taken to fill one span.
        int index = position - startFrom;
        int column = index % spanCount;
        if (includeEdge) {
            // Spacing 30 over 3 columns gives left/right of 30/10, 20/20 and 10/30: the outer
            // edges get 30, and neighbours add up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Spacing 30 over 3 columns gives 0/20, 10/10 and 20/0: the outer edges stay flush,
            // and inner gaps add up to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing.
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
