/*
 * Sets up process-wide services when the application starts: crash reporting, UI helpers, remote
 * config, ads and the rating session, then stores the first install time. The application context
 * and a main-thread Handler are kept in static fields for getContext and getUIHandler, which
 * return null until onCreate has run.
 */
package com.telbenia.glutenfree;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.telbenia.glutenfree.util.AppPreferenceManager;
import com.telbenia.glutenfree.util.UIHelper;
import com.crashlytics.android.Crashlytics;
import com.initlib.InitLib;
import com.staticads.lib.StaticAds;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;

import obtevia.RateDialogHelper;

public class App extends MultiDexApplication {

    private static Context context;
    private static Handler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        App.context = getApplicationContext();
        // Created here because the no-argument constructor binds to the calling thread's looper,
        // and Application.onCreate runs on the main thread.
        handler = new Handler();
        UIHelper.init(context);
        InitLib initLib = InitLib.getInstance(this);
        initLib.getConfig();
        StaticAds.init(Arrays.asList(getContext().getString(R.string.mainScreenBanner),
                getContext().getString(R.string.helpScreenBanner)),
                Arrays.asList(getContext().getString(R.string.interstitial)),
                getApplicationContext());
        StaticAds.enableAds();
        RateDialogHelper.onNewSession(context);

        // -1 means no install time is stored yet, so only the first launch writes the timestamp.
        if (AppPreferenceManager.getInstance().getInstallTime() == -1) {
            AppPreferenceManager.getInstance().setInstallTime(System.currentTimeMillis());
        }
    }


    public static Context getContext() {
        return App.context;
    }

    public static Handler getUIHandler() {
        return App.handler;
    }

}
