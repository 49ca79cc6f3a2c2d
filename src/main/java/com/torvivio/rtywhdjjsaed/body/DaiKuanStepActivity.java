/*
 * Runs a loan-application flow of up to four steps in the container R.id.sum_step. The stored
 * "loan_demand_flag" picks which step a fresh screen starts on. showStep, reached through
 * LoanStepView, then adds the next step and hides the one before it. titleTips tracks the stored
 * tip text of the current step and is passed to the exit dialog. Back, by key or by the back view,
 * finishes at once when the summary step exists, and otherwise asks through a dialog first.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvivio.rtywhdjjsaed.body.suipian.Kuan1Fg;
import com.torvivio.rtywhdjjsaed.body.suipian.Kuan2Fg;
import com.torvivio.rtywhdjjsaed.body.suipian.Kuan3Fg;
import com.gzttxsde.rtywhdjjsaed.R;

import app.resource.ViewIds;
import app.ui.dialog.Dialogs;
import app.callback.DialogCallback;
import app.loan.core.listener.LoanStepView;
import app.toast.SpUtil;
import app.toast.StatusBarUtil;
import app.ui.fragment.LoanDemandStepFragment;

public final class DaiKuanStepActivity extends JiActivity implements LoanStepView {

    /**
     * Taken in the constructor and shared by initView and showStep for all step transactions.
     */
    public final FragmentManager fragmentManager;
    public Fragment kuan1Fragment;
    public Fragment kuan2Fragment;
    public Fragment kuan3Fragment;
    public Fragment summaryFragment;
    /**
     * Stays empty while only the summary step has been shown, because step 4 never sets it.
     */
    public String titleTips = "";

    public DaiKuanStepActivity() {
        this.fragmentManager = getSupportFragmentManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_loandemand;
    }

    public final String getTitleTips() {
        return this.titleTips;
    }

    public final Fragment getSummaryFragment() {
        return this.summaryFragment;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.k000000);
        // The status bar colour and the translucent navigation flag are set before the step labels
        // are filled in.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        StatusBarUtil.setLightStatusBar(this, false, false);
        ((TextView) findViewById(ViewIds.com_title)).setText(getString(R.string.shenqing_title));

        // Each of the three step labels is built from its format string and a stored tip, which
        // falls back to "0" when its key is absent.
        TextView step_one_tv = findViewById(ViewIds.loandemand_step_mount);
        String formatAmount = getResources().getString(R.string.shenqing_step_one);
        // The format string must take one argument.
        String result = String.format(formatAmount, SpUtil.getString("one_title_tips","0"));
        step_one_tv.setText(result);

        TextView step_two_tv = findViewById(ViewIds.loandemand_step_two_mount);
        String formatTwo = getResources().getString(R.string.shenqing_step_two);
        String resultTwo = String.format(formatTwo, SpUtil.getString("two_title_tips","0"));
        step_two_tv.setText(resultTwo);

        TextView step_three_tv = findViewById(ViewIds.loandemand_step_three_mount);
        String formatThree = getResources().getString(R.string.shenqing_step_three);
        String resultThree = String.format(formatThree, SpUtil.getString("three_title_tips","0"));
        step_three_tv.setText(resultThree);

        // A recreated screen (a rotation) gets its steps back from the fragment manager: they are
        // taken up, the one in front stays, and no new step is laid over it.
        if (this.fragmentManager.findFragmentById(R.id.sum_step) != null) {
            for (Fragment step : this.fragmentManager.getFragments()) {
                if (step instanceof Kuan1Fg) this.kuan1Fragment = step;
                if (step instanceof Kuan2Fg) this.kuan2Fragment = step;
                if (step instanceof Kuan3Fg) this.kuan3Fragment = step;
                if (step instanceof LoanDemandStepFragment) this.summaryFragment = step;
            }
            // Same flag as on a fresh start. For example, 2 selects index 1, "two_title_tips", and
            // 4 or any other value leaves titleTips empty.
            int shown = SpUtil.getInt("loan_demand_flag", 1);
            if (shown >= 1 && shown <= 3)
                this.titleTips = SpUtil.getString(new String[]{"one_title_tips", "two_title_tips", "three_title_tips"}[shown - 1], "0");
            return;
        }
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        // "loan_demand_flag" (default 1) picks the starting step. A value outside 1–4 adds no
        // fragment, yet commit() is still called on the transaction.
        switch (SpUtil.getInt("loan_demand_flag", 1)) {
            case 1:
                Kuan1Fg shenQingFragment = new Kuan1Fg();
                this.kuan1Fragment = shenQingFragment;
                fragmentTransaction.add(R.id.sum_step, shenQingFragment);
                // Only steps 1 to 3 set titleTips, so a start at step 4 keeps it "".
                this.titleTips = SpUtil.getString("one_title_tips","0");
                break;
            case 2:
                Kuan2Fg infoFragment = new Kuan2Fg();
                this.kuan2Fragment = infoFragment;
                fragmentTransaction.add(R.id.sum_step, infoFragment);
                this.titleTips = SpUtil.getString("two_title_tips","0");
                break;
            case 3:
                Kuan3Fg bindFragment = new Kuan3Fg();
                this.kuan3Fragment = bindFragment;
                fragmentTransaction.add(R.id.sum_step, bindFragment);
                this.titleTips = SpUtil.getString("three_title_tips","0");
                break;
            case 4:
                LoanDemandStepFragment successFragment = new LoanDemandStepFragment();
                this.summaryFragment = successFragment;
                fragmentTransaction.add(R.id.sum_step, successFragment);
                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showStep(int step) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Each case passes the previous step's field to hide. That field is set only if this instance
        // showed the step, either here or in initView.
        switch (step) {
            // Cases are listed out of order, but each hides its predecessor: 3 hides 2, 4 hides 3,
            // 2 hides 1. Step 1 or any other value changes nothing.
            case 3:
                Kuan3Fg bindFragment = new Kuan3Fg();
                this.kuan3Fragment = bindFragment;
                transaction.add(R.id.sum_step, bindFragment);
                transaction.hide(this.kuan2Fragment).commit();
                this.titleTips = SpUtil.getString("three_title_tips","0");
                return;
            case 4:
                LoanDemandStepFragment successFragment = new LoanDemandStepFragment();
                // From here on summaryFragment is non-null, so back finishes without the dialog.
                this.summaryFragment = successFragment;
                transaction.add(R.id.sum_step,successFragment);
                transaction.hide(this.kuan3Fragment).commit();
                return;
            case 2:
                Kuan2Fg infoFragment = new Kuan2Fg();
                this.kuan2Fragment = infoFragment;
                transaction.add(R.id.sum_step, infoFragment);
                transaction.hide(this.kuan1Fragment).commit();
                this.titleTips = SpUtil.getString("two_title_tips","0");
                return;
            default:
        }
    }

    @Override
    public void initData() {
        findViewById(ViewIds.iv_back).setOnClickListener(v -> onBackClicked(this, v));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // A non-null summaryFragment, from starting at step 4 or reaching it through showStep,
        // means the flow is done and back leaves directly.
        if (this.summaryFragment != null) {
            finish();
        } else {
            // The dialog shows the current titleTips, and the activity finishes only in onConfirm.
            // Any other outcome of the dialog leaves the screen open.
            Dialogs.DialogFactory.showDemandDialog(this, this.titleTips, new DialogCallback() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    DaiKuanStepActivity.this.finish();
                }
            });
        }
        // True in both branches, so the back key never reaches the superclass.
        return true;
    }

    /**
     * Applies the same rule as onKeyDown for the back view, reading the state through the getters.
     */
    public static final void onBackClicked(final DaiKuanStepActivity activity, View view) {
        if (activity.getSummaryFragment() != null) {
            activity.finish();
            return;
        }
        Dialogs.DialogFactory.showDemandDialog(activity, activity.getTitleTips(), new DialogCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                activity.finish();
            }
        });
    }
}
