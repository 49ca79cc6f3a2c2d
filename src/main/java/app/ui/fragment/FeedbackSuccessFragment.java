/*
 * Displays a feedback-completed layout whose single button finishes the host activity. The layout
 * is inflated only on the first onCreateView and kept in rootView for reuse. The optional param1
 * and param2 arguments are copied into firstArg and secondArg in onCreate.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.gzttxsde.rtywhdjjsaed.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSuccessFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public String firstArg;
    public String secondArg;
    public View rootView;

    /**
     * Click handler for the feedback_success button; finishing the activity also takes this
     * fragment down with it.
     */
    public static final void onFeedbackSuccessClick(FeedbackSuccessFragment feedbackSuccessFragment, View view) {
        Intrinsics.checkNotNullParameter(feedbackSuccessFragment, "this$0");
        feedbackSuccessFragment.requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments leave both fields null.
        if (arguments != null) {
            this.firstArg = arguments.getString("param1");
            this.secondArg = arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // This guard keeps the view and its click listener from being created twice.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.gment_feeb_complete, viewGroup, false);
            ((Button) this.rootView.findViewById(R.id.feedback_success)).setOnClickListener(clicked -> onFeedbackSuccessClick(this, clicked));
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
