/*
 * Shows the completion screen of a loan-demand flow and records its progress in SpUtil. On first
 * view creation it styles the status bar, sets the title, writes two flags, hides the host
 * activity's loandemand_title view and wires both the commit button and the back arrow to finish
 * the activity. The view is cached in rootView, so these side effects run once per fragment
 * instance.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gzttxsde.rtywhdjjsaed.R;

import app.resource.ViewIds;
import app.toast.SpUtil;
import app.toast.StatusBarUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoanDemandStepFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public String firstArg;
    public String secondArg;
    public View rootView;

    /**
     * Commit-button handler; it behaves exactly like onBackClick, closing the whole activity.
     */
    public static final void onCommitSuccessClick(LoanDemandStepFragment loanDemandStepFragment, View view) {
        Intrinsics.checkNotNullParameter(loanDemandStepFragment, "this$0");
        loanDemandStepFragment.requireActivity().finish();
    }

    public static final void onBackClick(LoanDemandStepFragment loanDemandStepFragment, View view) {
        Intrinsics.checkNotNullParameter(loanDemandStepFragment, "this$0");
        loanDemandStepFragment.requireActivity().finish();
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
            // The status bar belongs to the activity window, so this styling stays in effect after
            // the fragment is gone.
            StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white);
            StatusBarUtil.setLightStatusBar(requireActivity(), true, false);
            this.rootView = layoutInflater.inflate(R.layout.gment_loan_demand_step_complete, viewGroup, false);
            ((TextView) this.rootView.findViewById(R.id.com_title)).setText("\u501f\u6b3e\u9700\u6c42");
            // Stores 4 under loan_demand_flag and 2 under continue_certification_flag as soon as
            // the view is first created, even if the commit button is never pressed.
            SpUtil.putInt("loan_demand_flag", 4);
            SpUtil.putInt("continue_certification_flag", 2);
            ((Button) this.rootView.findViewById(R.id.loandemand_commit_success)).setOnClickListener(clicked -> onCommitSuccessClick(this, clicked));
            // This view must exist in the host activity, otherwise findViewById returns null and
            // setVisibility throws.
            requireActivity().findViewById(ViewIds.loandemand_title).setVisibility(View.GONE);
            ((ImageView) this.rootView.findViewById(R.id.iv_back)).setOnClickListener(clicked -> onBackClick(this, clicked));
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
