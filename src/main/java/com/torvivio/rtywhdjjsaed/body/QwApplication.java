/*
 * Application subclass that stores its application context in a static field during onCreate.
 * Companion's getContext and getAppContext both read that field through currentContext, so they
 * return null until onCreate has run. attachBaseContext installs MultiDex before onCreate, and
 * onCreate switches LogUtil off before running AppInitializer.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.common.core.ui.init.AppInitializer;
import app.toast.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QwApplication extends Application{
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Single shared Companion instance, built through the marker constructor with null.
     */
    public final static Companion Companion = new Companion(null);

    public static final Context currentContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        LogUtil.enabled = false;
        AppInitializer.getInstance().init(appContext);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; it only delegates to the no-arg constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getContext() {
            return getAppContext();
        }

        public final Context getAppContext() {
            return QwApplication.currentContext();
        }

    }
}
