/*
 * Base activity whose onCreate fixes the setup order: it applies window flags and the status-bar
 * style, registers the activity in ActivityStack, inflates the subclass layout, and then calls
 * initData and then initView. onDestroy removes the activity from the stack and disposes every Rx
 * subscription collected in disposables. Subclasses supply only the layout id and the two init
 * hooks.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gzttxsde.rtywhdjjsaed.R;

import app.toast.ActivityStack;
import app.toast.LogUtil;
import app.toast.StatusBarUtil;
import app.ui.config.ConfigManager;

import io.reactivex.disposables.CompositeDisposable;

public abstract class JiActivity extends AppCompatActivity {
    public CompositeDisposable disposables = new CompositeDisposable();

    public final String className = this.getClass().getSimpleName();
    /**
     * Read only inside onCreate, so setFullScreen has an effect only when it is called before
     * super.onCreate.
     */
    public boolean fullScreen;

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();


    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * 跳转并且添加Bundle
     */
    public final void launchActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到指定的Activity
     */
    public final void launchActivity(Context context, Class<?> cls) {
        // The context is used only to build the Intent. The launch itself goes through this
        // activity's startActivity.
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // FLAG_SECURE is set on every screen built on this base, which blocks screenshots and
        // display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        //设置状态栏字体
        StatusBarUtil.setLightStatusBar(this, true, false);

        ConfigManager.getInstance().setEnabled(true);
        ActivityStack.Companion.getInstance().add(this);
        // The layout is set before the init hooks so that their findViewById calls can find views.
        setContentView(getLayoutId());
        initData();
        initView();
        LogUtil.log(className, className);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.Companion.getInstance().remove(this);
        // A disposed CompositeDisposable disposes anything added later at once, so subscriptions
        // added after this point never run.
        disposables.dispose();
    }
}
