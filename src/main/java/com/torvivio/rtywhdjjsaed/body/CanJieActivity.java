/*
 * Runs a repayment flow whose steps stack in the one container R.id.confirm_step. initView adds
 * the first step. showStep, reached through HuanListener, adds a later step, hides an earlier one
 * and sets the title. The step fragments stay in fields so back handling can hide and show them
 * again. Back, by key or by the back view, leaves the screen unless the stored "is_test" int is 2.
 * In that case it steps back, and the shared AppState.IS_BACK flag picks which pair of steps to
 * swap.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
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

public final class CanJieActivity extends JiActivity implements HuanListener {

    /**
     * Taken once in the constructor and used for every step transaction on this screen.
     */
    public final FragmentManager fragmentManager;
    /**
     * Each step field stays null until its step is added, and back handling later passes these
     * fields to hide and show.
     */
    public Fragment requireFragment;
    public Fragment repayFragment;
    public Fragment detailFragment;
    public Fragment successFragment;

    public CanJieActivity() {
        this.fragmentManager = getSupportFragmentManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_confirm_loan;
    }

    public final Fragment getRepayFragment() {
        return this.repayFragment;
    }

    public final Fragment getRequireFragment() {
        return this.requireFragment;
    }

    public final Fragment getDetailFragment() {
        return this.detailFragment;
    }

    public final FragmentManager getStepManager() {
        return this.fragmentManager;
    }

    @Override
    public void initData() {
        // Sends the back view through onBackClicked, which repeats the key-back rules below except
        // for how it leaves.
        findViewById(ViewIds.iv_back).setOnClickListener(v -> onBackClicked(this, v));
    }

    @Override
    public void initView() {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        ((TextView) findViewById(ViewIds.com_title)).setText("测试");
        // Only the first step is added here, and showStep adds the later ones on top of it.
        ConfirmLoanRequireFragment startFragment = new ConfirmLoanRequireFragment();
        this.requireFragment = startFragment;
        fragmentTransaction.add(R.id.confirm_step, startFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showStep(int step) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Each case records the new fragment, passes it with confirm_step, then passes the step it
        // replaces to hide. Any other step value leaves title and fragments unchanged.
        switch (step) {
            case 2:
                ((TextView) findViewById(ViewIds.com_title)).setText("还款");
                ConfirmLoanRepayFragment repayStep = new ConfirmLoanRepayFragment();
                this.repayFragment = repayStep;
                transaction.add(R.id.confirm_step, repayStep);
                transaction.hide(this.requireFragment).commit();
                return;
            case 3:
                ((TextView) findViewById(ViewIds.com_title)).setText("详情");
                RepaymentDetailsFragment detailStep = new RepaymentDetailsFragment();
                this.detailFragment = detailStep;
                transaction.add(R.id.confirm_step, detailStep);
                transaction.hide(this.repayFragment).commit();
                return;
            case 4:
                ((TextView) findViewById(ViewIds.com_title)).setText("成功");
                RepayCompleteFragment successStep = new RepayCompleteFragment();
                this.successFragment = successStep;
                transaction.add(R.id.confirm_step, successStep);
                transaction.hide(this.repayFragment).commit();
                return;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // With "is_test" absent (default 1) or any value other than 2, the back key is left to the
        // superclass and no step is swapped.
        if (SpUtil.getInt("is_test", 1) != 2) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // IS_BACK set means detail goes back to repay. It is cleared after that swap, so a second
        // back goes from repay to the first step.
        if (AppState.IS_BACK) {
            ((TextView) findViewById(ViewIds.com_title)).setText("还款");
            transaction.hide(this.detailFragment).show(this.repayFragment).commit();
            AppState.IS_BACK = false;
        } else {
            ((TextView) findViewById(ViewIds.com_title)).setText("借款");
            transaction.hide(this.repayFragment).show(this.requireFragment).commit();
        }
        // Returning true marks the back key as handled once a swap has been committed.
        return true;
    }

    // Persistent state is intentionally not saved.
    @Override
    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {

    }

    /**
     * Unlike onKeyDown, this calls finish() itself when "is_test" is not 2, instead of deferring
     * to the superclass.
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
            transaction.hide(activity.getDetailFragment()).show(activity.getRepayFragment()).commit();
            AppState.IS_BACK = false;
        } else {
            ((TextView) activity.findViewById(ViewIds.com_title)).setText("借款");
            transaction.hide(activity.getRepayFragment()).show(activity.getRequireFragment()).commit();
        }
    }
}
