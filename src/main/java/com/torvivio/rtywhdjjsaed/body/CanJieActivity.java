package com.torvivio.rtywhdjjsaed.body;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gzttxsde.rtywhdjjsaed.R;

import app.resource.ViewIds;
import app.listener.HuanListener;
import app.toast.AppState;
import app.toast.SpUtil;
import app.ui.fragment.ConfirmLoanRepayFragment;
import app.ui.fragment.ConfirmLoanRequireFragment;
import app.ui.fragment.RepayCompleteFragment;
import app.ui.fragment.RepaymentDetailsFragment;

/**
 * Hosts the repayment steps in R.id.confirm_step. Each fragment field stays null until its step is
 * first shown, and is kept so later steps and back navigation can pass the earlier instance to the
 * transaction.
 */
public final class CanJieActivity extends JiActivity implements HuanListener {

    public final FragmentManager fragmentManager;
    public Fragment testFragment;
    public Fragment repayFragment;
    public Fragment detailFragment;
    public Fragment successFragment;

    public CanJieActivity() {
        // Fetched once at construction and reused for every step change and back press.
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_confirm_loan;
    }

    public final Fragment getRepayFragment() {
        return this.repayFragment;
    }

    public final Fragment getTestFragment() {
        return this.testFragment;
    }

    public final Fragment getDetailFragment() {
        return this.detailFragment;
    }

    public final FragmentManager getStepManager() {
        return this.fragmentManager;
    }

    @Override
    public void initData() {
        final CanJieActivity activity = this;
        ((ImageView) findViewById(ViewIds.iv_back)).setOnClickListener(v -> onBackClicked(activity, v));
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ((TextView) findViewById(ViewIds.com_title)).setText("测试");
        ConfirmLoanRequireFragment startFragment = new ConfirmLoanRequireFragment();
        // Kept so step 2 and the back path can refer to the first step.
        this.testFragment = startFragment;
        fragmentTransaction.add(R.id.confirm_step, startFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showStep(int step) {
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        // Each case records the new fragment, passes it with confirm_step, then passes the step it
        // replaces to hide. Any other step value leaves title and fragments unchanged.
        switch (step) {
            case 2:
                ((TextView) findViewById(ViewIds.com_title)).setText("还款");
                ConfirmLoanRepayFragment lastFragment2 = new ConfirmLoanRepayFragment();
                this.repayFragment = lastFragment2;
                transaction.add(R.id.confirm_step, lastFragment2);
                Fragment cutFragment2 = this.testFragment;
                transaction.hide(cutFragment2).commit();
                return;
            case 3:
                ((TextView) findViewById(ViewIds.com_title)).setText("详情");
                RepaymentDetailsFragment lastFragment3 = new RepaymentDetailsFragment();
                this.detailFragment = lastFragment3;
                transaction.add(R.id.confirm_step, lastFragment3);
                Fragment cutFragment3 = this.repayFragment;
                transaction.hide(cutFragment3).commit();
                return;
            case 4:
                ((TextView) findViewById(ViewIds.com_title)).setText("成功");
                RepayCompleteFragment lastFragment4 = new RepayCompleteFragment();
                this.successFragment = lastFragment4;
                transaction.add(R.id.confirm_step, lastFragment4);
                Fragment cutFragment4 = this.repayFragment;
                transaction.hide(cutFragment4).commit();
                return;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        // Only an "is_test" value of 2 enables step-by-step back inside this screen; the default
        // of 1 or any other value falls through to the normal back-key handling.
        if (SpUtil.getInt("is_test", 1) != 2) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // IS_BACK marks the details step as in front. Back then returns to the repay step and
        // clears the flag, so the next back goes from repay to the first step.
        if (AppState.IS_BACK) {
            ((TextView) findViewById(ViewIds.com_title)).setText("还款");
            Fragment fragment = this.detailFragment;
            FragmentTransaction cutFragment = transaction.hide(fragment);
            Fragment fragment2 = this.repayFragment;
            cutFragment.show(fragment2).commit();
            AppState.IS_BACK = false;
        } else {
            ((TextView) findViewById(ViewIds.com_title)).setText("借款");
            Fragment fragment3 = this.repayFragment;
            FragmentTransaction cutFragment = transaction.hide(fragment3);
            Fragment fragment4 = this.testFragment;
            cutFragment.show(fragment4).commit();
        }
        // The key is consumed here, so with "is_test" at 2 the back key never finishes the
        // activity.
        return true;
    }

    // Persistent state is intentionally not saved.
    @Override
    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {

    }

    /**
     * Handler for the toolbar back icon. It mirrors onKeyDown, except that outside "is_test" 2 it
     * finishes the activity directly; change the two paths together.
     */
    public static final void onBackClicked(final CanJieActivity activity, View view) {
        FragmentManager manager = activity.getStepManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (SpUtil.getInt("is_test", 1) != 2) {
            activity.finish();
            return;
        }
        if (AppState.IS_BACK) {
            ((TextView) activity.findViewById(ViewIds.com_title)).setText("还款");
            Fragment fragment = activity.getDetailFragment();
            FragmentTransaction cutFragment = transaction.hide(fragment);
            Fragment fragment2 = activity.getRepayFragment();
            cutFragment.show(fragment2).commit();
            AppState.IS_BACK = false;
        } else {
            ((TextView) activity.findViewById(ViewIds.com_title)).setText("借款");
            Fragment fragment3 = activity.getRepayFragment();
            FragmentTransaction cutFragment = transaction.hide(fragment3);
            Fragment fragment4 = activity.getTestFragment();
            cutFragment.show(fragment4).commit();
        }
    }
}
