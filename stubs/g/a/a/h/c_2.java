// Stand-in for the ByRecyclerView library's row adapter (the library is not served here), under
// the shortened name the app's row adapters extend: one layout per row, bound by f(holder, item,
// position) over the adapter's list.
package g.a.a.h;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2<T> extends RecyclerView.Adapter<b_2<T>> {
    private final int layoutId;
    private List<T> data;

    public c_2(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** Binds one row. */
    public abstract void f(b_2<T> holder, T item, int position);

    /** Adopts the list as the adapter's data. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends to the adapter's data. */
    public void addData(List<T> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @NonNull
    @Override
    public b_2<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new b_2<>(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull b_2<T> holder, int position) {
        f(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
