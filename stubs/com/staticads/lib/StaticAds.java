package com.staticads.lib;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the StaticAds ad library, which no registry here serves. No ad service is here:
 * banners stay empty and every interstitial reports onError, so the caller goes on.
 */
public class StaticAds {

    public static void init(List<String> banners, List<String> interstitials, Context context) {
    }

    public static void enableAds() {
    }

    public static void onCreateActivity(Activity activity) {
    }

    public static void onDestroyActivity(Activity activity) {
    }

    public static void onStartActivity(Activity activity) {
    }

    public static void onStopActivity(Activity activity) {
    }

    public static void placeBanner(Activity activity, String name, ViewGroup container) {
    }

    public static void showInterstitial(String name, InterstitialCallback callback) {
        callback.onError();
    }
}
