/*
 * Shows a repayment-complete screen. On the first onCreateView it inflates the layout, stores 4
 * under the is_test key and fills final_text with a fixed prompt followed by the app_name string
 * resource. Later calls return the cached rootView.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gzttxsde.rtywhdjjsaed.R;

import app.toast.SpUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RepayCompleteFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public String firstArg;
    public String secondArg;
    public View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, firstArg and secondArg stay null.
        if (arguments != null) {
            this.firstArg = arguments.getString("param1");
            this.secondArg = arguments.getString("param2");
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.gment_confirm_loan_repay_complete, viewGroup, false);
            // The value is written when the view is created, not on any user action.
            SpUtil.putInt("is_test", 4);
            ((TextView) this.rootView.findViewById(R.id.final_text)).setText("更多操作请前往" + getResources().getString(R.string.app_name));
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
