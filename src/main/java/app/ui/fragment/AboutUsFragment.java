package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivio.rtywhdjjsaed.body.SheZhiActivity;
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

    public static final void hideAboutUs(AboutUsFragment aboutUsFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        ((FrameLayout) ((SheZhiActivity) aboutUsFragment.requireActivity()).findViewById(ViewIds.setting_about_us))
                .setVisibility(8);
    }

    @SuppressLint({"SetTextI18n"})
    public final void initView() {
        View view = this.rootView;
        Intrinsics.checkNotNull(view);
        ((TextView) view.findViewById(R.id.com_title)).setText("关于我们");
        View view2 = this.rootView;
        Intrinsics.checkNotNull(view2);
        int i = R.id.app_version;
        ((TextView) view2.findViewById(i)).setText(Intrinsics.stringPlus("版本号：v", AppInfoUtil.getVersionName(requireContext())));
        View view3 = this.rootView;
        Intrinsics.checkNotNull(view3);
        ((ImageView) view3.findViewById(R.id.iv_back)).setOnClickListener(clicked -> hideAboutUs(this, clicked));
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
            View inflate = layoutInflater.inflate(R.layout.gment_setting_our, viewGroup, false);
            this.rootView = inflate;
            Intrinsics.checkNotNull(inflate);
            inflate.setOnTouchListener(this);
            initView();
        }
        return this.rootView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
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
