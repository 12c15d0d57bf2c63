// Stand-in for the ad SDK's splash-ad callbacks.
package com.analytics.sdk.view;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdCancel();
}
