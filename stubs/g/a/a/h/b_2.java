// Stand-in for the ByRecyclerView library's row holder (the library is not served here), under
// the shortened name the app's row adapters use: a(id) a view, e(id, text) sets text,
// d(id, visible) shows or removes, f(id, visible) shows or hides.
package g.a.a.h;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class b_2<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public b_2(@NonNull View itemView) {
        super(itemView);
    }

    public View a(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public b_2<T> e(int id, CharSequence text) {
        ((TextView) a(id)).setText(text);
        return this;
    }

    public b_2<T> d(int id, boolean visible) {
        a(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public b_2<T> f(int id, boolean visible) {
        a(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
