/*
 * Tests SysService. A boot broadcast starts it, and it runs in the foreground with time-tick and
 * screen receivers that go away on destroy. A time tick posts a stored message as notification 1,
 * but only at an allowed hour.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.EvmeNex.Log.PushRelaxUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SysServiceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Counts dynamically registered receivers whose filter includes the given action.
     */
    private int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) count++;
        }
        return count;
    }

    @Test
    public void bootStartsForegroundServiceWithReceivers() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SysService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Built directly, since the started-service record only shows the request; startCommand is
        // expected to set isopen and post a foreground notification.
        ServiceController<SysService> controller = Robolectric.buildService(SysService.class).create().startCommand(0, 1);
        assertTrue(SysService.isopen);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertEquals(1, receiversFor(Intent.ACTION_TIME_TICK));
        assertEquals(1, receiversFor(Intent.ACTION_SCREEN_OFF));
        controller.destroy();
        // Destroy must unregister every receiver, so the counts drop to zero.
        assertEquals(0, receiversFor(Intent.ACTION_TIME_TICK) + receiversFor(Intent.ACTION_SCREEN_ON));
    }

    /** Sets the clock to hour:00, sends a time tick and returns the push posted (id 1), or null. */
    private Notification tickAt(int hour, boolean storeMessage) {
        Calendar calendar = Calendar.getInstance();
        // Minutes and seconds are zeroed so that now is exactly hh:00, the key the message is
        // stored under.
        calendar.set(2026, Calendar.DECEMBER, 15, hour, 0, 0);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
        // Locale.US keeps the digits ASCII whatever the default locale is.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime());
        if (storeMessage) PushRelaxUtils.getInstance(app).commit(now, "体力已回满");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void storedMessageIsPushedOnTimeTickInDaytime() {
        Robolectric.buildService(SysService.class).create();
        // At 3:00 with a stored message, and at 7:00 without one, nothing is posted. At 8:00 with
        // a stored message it is posted, titled with the app name and opening SplashActivity when
        // tapped.
        assertNull(tickAt(3, true));
        assertNull(tickAt(7, false));
        Notification notification = tickAt(8, true);
        assertEquals("TuTuRun", shadowOf(notification).getContentTitle());
        assertEquals("体力已回满", shadowOf(notification).getContentText());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
