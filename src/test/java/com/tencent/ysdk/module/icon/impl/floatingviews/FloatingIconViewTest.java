/*
 * Robolectric tests for FloatingIconView that drive it by calling onInterceptTouchEvent directly
 * with hand-made events. They then read the shared WindowManager.LayoutParams, the view's
 * animations and log output to see what the view did. setUp attaches a fresh icon, and the stub
 * YSDK classes supply context, resource ids and a request manager that always fails. Timed
 * behaviour is checked by advancing the paused main looper.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.EvmeNex.TuTuRun.egame.qq.R;
import com.tencent.ysdk.framework.YsdkContext;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FloatingIconViewTest {

    private Activity activity;
    private FloatingIconView icon;
    private WindowManager.LayoutParams params;
    /**
     * Contains the release point (50, 2050) used in releaseOnHideAreaHidesAndRequests.
     */
    private final Rect hideArea = new Rect(0, 2000, 100, 2100);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stub ResourceIds and IconConfigManager read the context from YsdkContext, so without
        // this init they would fail on a null context.
        YsdkContext.getInstance().init(activity);
        icon = new FloatingIconView(activity);
        params = new WindowManager.LayoutParams();
        params.x = 0;
        params.y = 200;
        // The same params object goes to the window and to the view, so the assertions on params.x
        // and params.y read the positions the view wrote.
        activity.getWindowManager().addView(icon, params);
        icon.setWindowLayoutParams(params);
        icon.setTouchListener(new IconTouchListener() {
            @Override
            public Rect getBounds() {
                return hideArea;
            }

            @Override
            public void setActive(boolean active) {
            }
        });
    }

    private void touch(int action, int x, int y) {
        // The event uses downTime and eventTime 0 and metaState 0, so x and y are the only inputs
        // that vary.
        icon.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private int statusBarHeight() {
        Resources res = activity.getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Test
    public void dragMovesThenSnapsLeftAndSavesY() {
        touch(MotionEvent.ACTION_DOWN, 20, 220);
        touch(MotionEvent.ACTION_MOVE, 320, 620);
        // The test expects y as the move y 620 minus the status bar height, the down y 220 and 60.
        // The x check works the same way: 320 - 20 = 300.
        int y = 620 - statusBarHeight() - 220 - 60;
        assertEquals(300, params.x);
        assertEquals(y, params.y);
        touch(MotionEvent.ACTION_UP, 320, 620);
        assertEquals(0, icon.getIconX());
        // A new instance reading the same y shows that the dragged position outlives the view that
        // set it.
        assertEquals(y, new FloatingIconView(activity).getIconY());

        // idleFor advances the looper clock in steps that add up, so the second check runs at 10 s
        // in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(icon.iconView.getAnimation() instanceof AlphaAnimation);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertTrue(icon.findViewById(R.id.com_tencent_ysdk_icon_icon_layout).getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void smallMoveMovesNothing() {
        touch(MotionEvent.ACTION_DOWN, 20, 220);
        // A 10 px move in each direction is expected to leave params at their start of 0, 200.
        touch(MotionEvent.ACTION_MOVE, 30, 230);
        assertEquals(0, params.x);
        assertEquals(200, params.y);
    }

    @Test
    public void dragWithoutTouchListenerMovesIcon() {
        FloatingIconView bare = new FloatingIconView(activity);
        // The first icon is removed so that only the bare view holds the shared params.
        activity.getWindowManager().removeView(icon);
        activity.getWindowManager().addView(bare, params);
        bare.setWindowLayoutParams(params);
        bare.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 220, 0));
        bare.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 320, 620, 0));
        assertEquals(300, params.x);
    }

    @Test
    public void releaseOnHideAreaHidesAndRequests() {
        touch(MotionEvent.ACTION_DOWN, 20, 220);
        touch(MotionEvent.ACTION_MOVE, 50, 2050);
        touch(MotionEvent.ACTION_UP, 50, 2050);
        // IconReporter also logs under YSDK_ICON, so get(0) passes only if hideIcon is the first
        // entry under that tag.
        assertEquals("hideIcon", ShadowLog.getLogsForTag("YSDK_ICON").get(0).msg);
        // The stub IconRequestManager always answers false with "no server", so this checks how
        // the view logs a failed hide request.
        assertTrue(ShadowLog.getLogsForTag("YSDK_ICON_VIEW").get(0).msg.contains("failed"));
    }

    @Test
    public void clickClearsRedPointAndEmptyPathLoadsNothing() {
        // RedPointManager is a singleton, so the red point is set here rather than assumed from
        // earlier state.
        RedPointManager.getInstance().setRedPoint(true);
        icon.iconView.performClick();
        assertFalse(RedPointManager.getInstance().hasRedPoint());
        Drawable before = icon.iconView.getDrawable();
        icon.loadIconImage("");
        assertSame(before, icon.iconView.getDrawable());
    }
}
