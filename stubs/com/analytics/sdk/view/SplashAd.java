// Stand-in for the ad SDK's splash ad: no ad server, so it presents and dismisses at once.
package com.analytics.sdk.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SplashAd {
    private Activity activity;
    private SplashAdListener listener;

    public SplashAd(Activity activity, SplashAdListener adListener) {
        this.activity = activity;
        this.listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        activity = null;
        listener = null;
    }
}
