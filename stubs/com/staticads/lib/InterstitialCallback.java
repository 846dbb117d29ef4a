package com.staticads.lib;

/**
 * Stand-in for the StaticAds interstitial callback (see StaticAds).
 */
public interface InterstitialCallback {

    void onAdClosed();

    void onError();
}
