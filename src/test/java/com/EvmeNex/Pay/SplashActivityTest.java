/*
 * Checks SplashActivity's timed sequence on the paused main looper, and that a later GoAgentTask
 * run starts nothing more.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.EvmeNex.TuTuRun.egame.qq.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    /**
     * Reads which drawable resource the layout's current background was created from.
     */
    private static int background(SplashActivity activity) {
        return shadowOf(activity.mainLayout.getBackground()).getCreatedFromResId();
    }

    @Test
    public void adThenSplashesThenAgent() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Looper time adds up: splash1 shows by 1000 ms, splash2 by 2500 ms, and by 4600 ms Agent
        // has started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(R.drawable.splash1, background(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.drawable.splash2, background(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Agent.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterGoAgentTaskStartsNothingNew() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // getNextStartedActivity removes what it returns, so the null later means that GoAgentTask
        // plus ten more seconds started no second activity.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        new GoAgentTask(activity).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
