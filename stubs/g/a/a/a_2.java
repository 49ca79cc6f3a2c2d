// Stand-in for the ByRecyclerView library's load-more footer interface (the library is not served
// here), under the shortened name its implementer LoadingDuoView uses. States: 0 loading,
// 1 hidden, 2 no more, 3 failed.
package g.a.a;

import android.view.View;

public interface a_2 {
    /** The view whose click retries a failed load. */
    View getFailureView();

    void setLoadingMoreBottomHeight(float height);

    void setState(int state);
}
