/*
 * Lists repayment installments in a vertical ByRecyclerView backed by RepayDetailAdapter. On the
 * first onCreateView, initRecyclerView wires up the list, the adapter and a loading-more footer.
 * It then fills detailList with three generated installments and passes that same list object to
 * setNewData.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivio.rtywhdjjsaed.entity.XijieModel;
import com.torvivio.rtywhdjjsaed.xinview.LoadingDuoView;
import com.gzttxsde.rtywhdjjsaed.R;

import app.ui.adapter.RepayDetailAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public final class RepaymentDetailsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public String firstArg;
    public String secondArg;
    public View rootView;
    public ByRecyclerView recyclerView;
    public RepayDetailAdapter adapter;
    public List<XijieModel> detailList = new ArrayList<>();

    /**
     * Throws the Kotlin uninitialized-property exception if setAdapter has not run yet, so it
     * works only after initRecyclerView.
     */
    public final RepayDetailAdapter getAdapter() {
        RepayDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDaiDetailter");
        throw null;
    }

    public final void initRecyclerView() {
        this.recyclerView = this.rootView.findViewById(R.id.repayment_detail_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // setAdapter has to run before the getAdapter calls below, or they throw.
        setAdapter(new RepayDetailAdapter(getActivity(), this.detailList));
        this.recyclerView.setAdapter(getAdapter());
        this.recyclerView.setLoadingMoreView(new LoadingDuoView(requireContext()));
        // Items are added after the adapter is attached, so setNewData is needed to push the
        // filled list to it.
        loadRepaymentItems();
        getAdapter().setNewData(this.detailList);
    }

    @SuppressLint({"SimpleDateFormat"})
    public final void loadRepaymentItems() {
        // The loop runs for i = 1, 2, 3 (i2 = 2, 3, 4) and returns once i2 exceeds 3, so exactly
        // three items are appended. Only the first gets true as its flag. Each later call appends
        // three more, because the list is never cleared.
        int i = 1;
        while (true) {
            int i2 = i + 1;
            this.detailList.add(new XijieModel(Boolean.valueOf(i == 1), Intrinsics.stringPlus("第", Integer.valueOf(i)) + "期", "还款金额 1098.45元", "应还日期2021-07-01"));
            if (i2 > 3) {
                return;
            }
            i = i2;
        }
    }

    public final void setAdapter(RepayDetailAdapter adapter) {
        // Null is rejected, so the field is either unset or non-null.
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.firstArg = arguments.getString("param1");
            this.secondArg = arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.gment_repayment_details, viewGroup, false);
            initRecyclerView();
        }
        return this.rootView;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
