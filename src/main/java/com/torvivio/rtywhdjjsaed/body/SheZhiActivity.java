/*
 * Settings screen showing three rows in a ByRecyclerView: account deletion, cache clearing and
 * About. Click handling is by position, so the row order set in loadSettingItems decides which
 * action each tap runs. The About page is a lazily added fragment inside a container that Back
 * hides. The sign-out button and the deletion row both clear all preferences, open ZhuCeActivity
 * and finish the activity stack. The deletion row does this from its dialog's onCancel.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resource.ViewIds;
import app.ui.adapter.SettingListAdapter;
import app.callback.DialogCallback;
import app.ui.dialog.Dialogs;
import app.ui.fragment.AboutUsFragment;
import app.toast.ActivityNavigator;
import app.toast.ActivityStack;
import app.common.core.util.CacheUtil;
import app.toast.SpUtil;

import com.torvivio.rtywhdjjsaed.entity.SetZhiModel;
import com.gzttxsde.rtywhdjjsaed.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * 设置页
 */
public final class SheZhiActivity extends JiActivity {

    
    /**
     * Holds the transaction most recently started by an About tap; its getter throws if no About
     * tap has happened yet.
     */
    public FragmentTransaction fragmentTransaction;
    
    /**
     * Created on the first About tap and reused afterwards; null until then.
     */
    public AboutUsFragment aboutFragment;

    /**
     * Set once in initView; its getter throws if read before that.
     */
    public SettingListAdapter settingAdapter;

    /**
     * Row order here defines click positions: 0 deletion, 1 cache, 2 About.
     */
    public List<SetZhiModel> settingItems;
    /**
     * Static helper called from the back button listener; it only finishes this screen.
     */
    public final static void onBackClicked(SheZhiActivity sheZhiActivity, View view){
        sheZhiActivity.finish();
    }
    /**
     * Confirming clears every stored preference, opens ZhuCeActivity, then finishes all activities
     * held by ActivityStack.
     */
    public final static void onSignOutClicked(SheZhiActivity sheZhiActivity, View view){
        Dialogs.DialogFactory.showDrawerDialog(sheZhiActivity, "确定退出登录？", new DialogCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                SpUtil.clear();
                ActivityNavigator.Companion.launchActivity(sheZhiActivity, ZhuCeActivity.class);
                ActivityStack.Companion.getInstance().finishAll();
            }
        });
    }
    
    /**
     * The list must exist before initView fills it and hands it to the adapter.
     */
    public SheZhiActivity() {
        this.settingItems = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_setting;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(ViewIds.com_title)).setText(getString(R.string.act_setting_title));
        // Rows are added before the adapter is built, because the adapter receives this same list.
        this.loadSettingItems();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ByRecyclerView settingList = findViewById(ViewIds.setting_list);
        settingList.setLayoutManager(manager);
        // The cache size is measured once when the screen opens and is not recomputed later.
        this.setSettingAdapter(new SettingListAdapter(this, CacheUtil.getCacheSize(this), this.settingItems));
        settingList.setAdapter(this.getSettingAdapter());
        settingList.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (position) {
                    case 0: {
                        // Hides the cache indicator before showing the deletion dialog.
                        findViewById(ViewIds.setting_chache_show).setVisibility(View.GONE);
                        // Here onCancel performs the deletion. It clears all preferences and
                        // returns to ZhuCeActivity, the same as sign-out.
                        Dialogs.DialogFactory.showDrawerDialog(SheZhiActivity.this, "确定注销此账户？", new DialogCallback() {
                            @Override
                            public void onCancel() {
                                super.onCancel();
                                SpUtil.clear();
                                ActivityNavigator.Companion.launchActivity(SheZhiActivity.this, ZhuCeActivity.class);
                                ActivityStack.Companion.getInstance().finishAll();
                            }
                        }, R.drawable.zhuxiao_delete, "暂时先不", "残忍注销");
                        break;
                    }
                    case 1: {
                        // After clearing, the row label is set to "0M" directly instead of being
                        // measured again.
                        CacheUtil.clearCache(SheZhiActivity.this);
                        findViewById(ViewIds.setting_chache_show).setVisibility(View.VISIBLE);
                        // The tapped row view is required, since its cache label is updated below.
                        Intrinsics.checkNotNull(view);
                        ((TextView) view.findViewById(R.id.setting_cache)).setText("0M");
                        break;
                    }
                    case 2: {
                        // Shows the About container and hides the cache indicator before the
                        // fragment transaction.
                        findViewById(ViewIds.setting_chache_show).setVisibility(View.GONE);
                        findViewById(ViewIds.setting_about_us).setVisibility(View.VISIBLE);
                        // A fresh transaction is started on every tap and kept in the field.
                        FragmentTransaction transaction = SheZhiActivity.this.getSupportFragmentManager().beginTransaction();
                        SheZhiActivity.this.setFragmentTransaction(transaction);
                        FragmentTransaction pending;
                        // The first tap adds a new AboutUsFragment to the container; later taps
                        // call show on the same instance, so only one fragment is ever added by
                        // this code.
                        if (SheZhiActivity.this.getAboutFragment() == null) {
                            SheZhiActivity.this.setAboutFragment(new AboutUsFragment());
                            transaction = SheZhiActivity.this.getFragmentTransaction();
                            AboutUsFragment fragment = SheZhiActivity.this.getAboutFragment();
                            Intrinsics.checkNotNull(fragment);
                            pending = transaction.add(R.id.setting_about_us, fragment);
                        } else {
                            transaction = SheZhiActivity.this.getFragmentTransaction();
                            AboutUsFragment fragment = SheZhiActivity.this.getAboutFragment();
                            Intrinsics.checkNotNull(fragment);
                            transaction.show(fragment);
                            pending = SheZhiActivity.this.getFragmentTransaction();
                        }
                        // Whichever path ran, the same stored transaction is committed here.
                        pending.commit();
                    }
                }
            }
        });
        // Clicks are routed to the static helpers, passing this activity and the clicked view.
        this.findViewById(ViewIds.iv_back).setOnClickListener((v) -> {
            onBackClicked(this, v);
        });
        this.findViewById(ViewIds.setting_sign_out).setOnClickListener((v) -> {
            onSignOutClicked(this, v);
        });
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void loadSettingItems() {
        // Drawables load through Resources.getDrawable with a null theme.
        this.settingItems.add(new SetZhiModel(getResources().getDrawable(R.drawable.wo_drawer_unsubscribe, null), "注销账号"));
        this.settingItems.add(new SetZhiModel(getResources().getDrawable(R.drawable.shezhi_qing, null), "清除缓存"));
        this.settingItems.add(new SetZhiModel(getResources().getDrawable(R.drawable.shezhi_about_us, null), "关于我们"));
    }

    public final void setFragmentTransaction(FragmentTransaction transaction) {
        this.fragmentTransaction = transaction;
    }

    /**
     * Throws UninitializedPropertyAccessException when no About tap has set the field yet.
     */
    public final FragmentTransaction getFragmentTransaction() {
        FragmentTransaction transaction = this.fragmentTransaction;
        if (transaction != null) {
            return transaction;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTransaction");
            throw null;
        }
    }

    public final void setAboutFragment(AboutUsFragment fragment) {
        this.aboutFragment = fragment;
    }

    /**
     * May return null; case 2 checks this to choose between add and show.
     */
    public final AboutUsFragment getAboutFragment() {
        return this.aboutFragment;
    }

    @Override
    public void initData() {

    }

    public final void setSettingAdapter(SettingListAdapter adapter) {
        this.settingAdapter = adapter;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initView sets the adapter.
     */
    public final SettingListAdapter getSettingAdapter() {
        SettingListAdapter adapter = this.settingAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingAdapter");
            throw null;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While About is visible, Back hides it and consumes the event
        // instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.findViewById(ViewIds.setting_about_us).getVisibility() == View.VISIBLE) {
            // Only the container is hidden; the fragment stays added, so the next About tap calls
            // show on it.
            this.findViewById(ViewIds.setting_about_us).setVisibility(View.GONE);
            return true;
        } else {
            // Any other key, or Back while About is hidden, falls to the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
