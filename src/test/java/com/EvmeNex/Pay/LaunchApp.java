/*
 * Runs one scripted session on Robolectric and prints each step. The steps are: splash screens on
 * a simulated clock, the Agent they start, a purchase of the first pay point, opening and closing
 * a web page, dragging the floating icon, and the exit dialog. It prints rather than asserts, so
 * it fails only if a step throws.
 */
package com.EvmeNex.Pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.EvmeNex.Plugins.IPluginsListener;
import com.EvmeNex.Plugins.PGPluginsController;
import com.EvmeNex.TuTuRun.egame.qq.R;
import com.evmenex.plugins.PGWebView;
import com.tencent.ysdk.framework.YsdkContext;
import com.tencent.ysdk.module.icon.impl.floatingviews.FloatingIconView;
import com.tencent.ysdk.module.icon.impl.floatingviews.IconTouchListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: runs the app as Android would and prints what a user sees. Run: mvn -q test -Dtest=LaunchApp */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Advances the main looper's clock by ms, running every task posted with a delay that falls
     * inside that window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launch() {
        // Logs go to stdout only while the splash is set up, then are silenced.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLog.stream = null;
        // Cumulative times of 1100, 2600 and 4700 ms fall just after the 1000, 2500 and 4600 ms
        // points that SplashActivityTest checks.
        idle(1100);
        System.out.println("Splash shows splash1: "
                + (shadowOf(splash.mainLayout.getBackground()).getCreatedFromResId() == R.drawable.splash1));
        idle(1500);
        System.out.println("Splash shows splash2: "
                + (shadowOf(splash.mainLayout.getBackground()).getCreatedFromResId() == R.drawable.splash2));
        idle(2100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        // Built from the intent the splash started, as the system would build it.
        Agent agent = Robolectric.buildActivity(Agent.class, next).setup().get();

        PayBean bean = EvmeNexPay.getInstance(agent).getPayBeans().get(0);
        System.out.println("Pay for " + bean);
        EvmeNexPay.getInstance(agent).Pay(bean.getPayID(), new IPayListener() {
            @Override
            public void onPayResult(boolean isSuccess, String payIndex) {
                System.out.println("Pay result: payID=" + payIndex + " success=" + isSuccess);
            }
        });
        // 300 ms lets the delayed pay answer arrive before the next step.
        idle(300);

        PGPluginsController.callback_Target = "GameObject";
        PGPluginsController.callback_Method = "OnUrlClosed";
        PGPluginsController.getInstance(agent).OpenURL(new IPluginsListener() {
            @Override
            public void onResult(String target, String method, String result) {
                System.out.println("Page closed: " + target + "." + method + "(" + result + ")");
            }
        }, "https://www.example.com/");
        Intent page = shadowOf(agent).getNextStartedActivityForResult().intent;
        System.out.println("Opened " + page.getComponent().getClassName() + " with " + page.getStringExtra("url"));
        PGWebView web = Robolectric.buildActivity(PGWebView.class, page).setup().get();
        web.onBackPressed();
        // Hands the page's result to Agent, which passes it to PGPluginsController and so to the
        // listener above.
        shadowOf(agent).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        YsdkContext.getInstance().init(agent);
        FloatingIconView icon = new FloatingIconView(agent);
        // The same params object is added to the window and given to the icon, starting at x=0,
        // y=200.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = 0;
        params.y = 200;
        agent.getWindowManager().addView(icon, params);
        icon.setWindowLayoutParams(params);
        // The hide area spans x from 0 to 100 and y from 2000 to 2100, so the drop below at (320,
        // 620) lands outside it.
        icon.setTouchListener(new IconTouchListener() {
            @Override
            public Rect getBounds() {
                return new Rect(0, 2000, 100, 2100);
            }

            @Override
            public void setActive(boolean active) {
            }
        });
        long t = SystemClock.uptimeMillis();
        // The touch goes down at (20, 220) and moves 300 right and 400 down; the printed positions
        // show how the icon follows.
        icon.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 220, 0));
        icon.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 320, 620, 0));
        System.out.println("Icon dragged to x=" + icon.getIconX() + " y=" + icon.getIconY());
        icon.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 320, 620, 0));
        System.out.println("Icon released at x=" + icon.getIconX() + " y=" + icon.getIconY());

        // Prints the dialog's title, message and both button labels.
        agent.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Back shows: " + shadowOf(dialog).getTitle() + " / "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText() + " ["
                + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
    }
}
