// Stand-in for the ByRecyclerView library's load-more footer interface (the library is not served
// here), which LoadingDuoView implements. States: 0 loading, 1 hidden, 2 no more, 3 failed.
package me.jingbin.library;

import android.view.View;

public interface BaseLoadMore {
    /** The view whose click retries a failed load. */
    View getFailureView();

    void setLoadingMoreBottomHeight(float height);

    void setState(int state);
}
