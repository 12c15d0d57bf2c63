/*
 * Launch screen that requests a splash ad, then shows two splash images in turn and opens Agent.
 * goAgent drives the sequence and runs it only once, whether the ad being dismissed or cancelled
 * triggers it or the fallback posted in onCreate does. One main-thread Handler chains the timing:
 * after 1 s the first image, after 1.5 s more the second image, and after 2.1 s more Agent starts
 * and the splash finishes.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.EvmeNex.TuTuRun.egame.qq.R;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.analytics.sdk.AdxTool;
import com.analytics.sdk.view.SplashAd;
import com.analytics.sdk.view.SplashAdListener;
import com.tencent.ysdk.api.YSDKApi;

public class SplashActivity extends Activity {

    protected static final String TAG = "SplashActivity";

    /**
     * 显示的View
     */
    LinearLayout mainLayout;
    /**
     * 显示的动画
     */
    Animation animation;
    Handler handler = new Handler();
    /**
     * Nothing resets this, so the sequence starts at most once per activity instance.
     */
    boolean isGoAgent = false;

    /* 主体界面，设计根据需求加载 */
    private void loadSplash(int bg_drawable_id) {
        // Both images use the same layout; the fade-in animation "alpha_in" is looked up by name
        // through EvmeNexUtils and restarts for each image.
        mainLayout.setBackgroundResource(bg_drawable_id);
        setContentView(mainLayout);
        animation = AnimationUtils.loadAnimation(this,
                EvmeNexUtils.getInstance(this).getResources("alpha_in", "anim"));
        mainLayout.startAnimation(animation);
    }

    final void goAgent() {
        // A second call returns here. E.g. if the ad is dismissed at 3 s, the first image shows at
        // 4 s, the second at 5.5 s and Agent at 7.6 s, while the 5 s fallback does nothing.
        if(isGoAgent == false)
        {
            isGoAgent = true;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadSplash(R.drawable.splash1);
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loadSplash(R.drawable.splash2);
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    startActivity(new Intent(SplashActivity.this, Agent.class));
                                    // Finishing here keeps Back in Agent from returning to the
                                    // splash screen.
                                    finish();
                                }
                            }, 2100);
                        }
                    }, 1500);

                }
            }, 1000);
        }

    }

    SplashAd splashAd;

    private void fetchSplashAd() {
        Log.i("SplashAdActivity", " --  fetchSplashAd");
        // Sets up the ad library before the SplashAd is created; the two string ids are passed as
        // they stand.
        AdxTool.instance(this, "186", "35");
        splashAd = new SplashAd(this, new SplashAdListener() {

            @Override
            public void onAdPresent() {
                Log.i("SplashAdActivity", "onAdPresent");

            }

            @Override
            public void onAdDismissed() {
                Log.i("SplashAdActivity", "onAdDismissed");
                goAgent();
                // goAgent only schedules work, so destroying the ad here does not stop the first
                // image from appearing 1 s later.
                splashAd.destroy();

            }

            @Override
            public void onAdFailed(String msg) {
                // Nothing is scheduled on failure; the 5 s fallback from onCreate starts the
                // sequence instead.
                Log.i("SplashAdActivity", "onAdFailed");


            }

            @Override
            public void onAdClick() {
                Log.i("SplashAdActivity", "onAdClick");
            }

            @Override
            public void onAdCancel() {
                Log.i("SplashAdActivity", "onAdCancel");
                //说明广告还未播放完毕就点击了广告
                goAgent();
                splashAd.destroy();
            }

        });

    }
    private static Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mainLayout = new LinearLayout(this);
        fetchSplashAd();
        // Starts the sequence even when the ad fails or is never closed.
        handler.postDelayed(new GoAgentTask(this), 5000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG,"---------------onNewIntent");
        super.onNewIntent(intent);
        // Intents that reach this already running instance go to YSDK.
        YSDKApi.handleIntent(intent);
    }
}
