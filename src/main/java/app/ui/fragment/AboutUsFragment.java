/*
 * Shows an about screen with a fixed title, the app version read through AppInfoUtil, and a back
 * arrow whose click hides a container in the host activity. The layout is inflated once and cached
 * in rootView, so initView runs only on the first onCreateView. The root view consumes every
 * touch, so touches on it are not passed on to views behind it.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gzttxsde.rtywhdjjsaed.R;

import app.resource.ViewIds;
import app.toast.AppInfoUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutUsFragment extends Fragment implements View.OnTouchListener {
    public static final Companion Companion = new Companion(null);
    public String firstArg;
    public String secondArg;
    public View rootView;

    /**
     * Back-arrow handler: instead of popping the fragment, it sets the activity's setting_about_us
     * view to GONE. requireActivity throws if the fragment is no longer attached.
     */
    public static final void hideAboutUs(AboutUsFragment aboutUsFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        aboutUsFragment.requireActivity().findViewById(ViewIds.setting_about_us)
                .setVisibility(View.GONE);
    }

    @SuppressLint({"SetTextI18n"})
    public final void initView() {
        ((TextView) this.rootView.findViewById(R.id.com_title)).setText("关于我们");
        ((TextView) this.rootView.findViewById(R.id.app_version)).setText("版本号：v" + AppInfoUtil.getVersionName(requireContext()));
        ((ImageView) this.rootView.findViewById(R.id.iv_back)).setOnClickListener(clicked -> hideAboutUs(this, clicked));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments are optional; without a bundle both fields stay null.
            this.firstArg = arguments.getString("param1");
            this.secondArg = arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Skipping inflation when rootView is already set keeps the listeners and text from being
        // applied twice.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.gment_setting_our, viewGroup, false);
            // Registering this fragment as the root's touch listener is what makes onTouch below
            // receive the events.
            this.rootView.setOnTouchListener(this);
            initView();
        }
        return this.rootView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks each event as handled, whatever its action.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
