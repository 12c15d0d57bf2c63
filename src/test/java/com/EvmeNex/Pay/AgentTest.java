/*
 * Robolectric tests of the game activity and what it reaches: pay results and the purchase flag,
 * pay points from config, charge type, the exit dialog, sign-in callbacks, and the web-page round
 * trip through PGPluginsController. Every callback is recorded in results, so one string
 * comparison checks both order and values.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.EvmeNex.Plugins.IPluginsListener;
import com.EvmeNex.Plugins.PGPluginsController;
import com.evmenex.plugins.PGWebView;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    private Agent agent;
    private final List<String> results = new ArrayList<String>();
    private final IPayListener payListener = new IPayListener() {
        @Override
        public void onPayResult(boolean isSuccess, String payIndex) {
            results.add(payIndex + "=" + isSuccess);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared before the activity is built, since Agent.onCreate calls
        // EvmeNexPay.getInstance and would otherwise get the previous test's instance.
        Singletons.reset();
        agent = Robolectric.buildActivity(Agent.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the static recharge flag so that a paid answer cannot leak into the next test.
        YSDKApi.setRechargePaid(false);
    }

    @Test
    public void payAnswersUnpaidUnlessBillingSaysPaid() {
        // The unpaid answer for 2 arrives only after main-looper time passes; 300 ms is enough,
        // and it also clears beInPurchase. Once setRechargePaid(true) is set, the answer for 3 is
        // already in results without any idling.
        EvmeNexPay.getInstance(agent).Pay("2", payListener);
        assertTrue(Agent.beInPurchase);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(Agent.beInPurchase);
        YSDKApi.setRechargePaid(true);
        EvmeNexPay.getInstance(agent).Pay("3", payListener);
        assertEquals("[2=false, 3=true]", results.toString());
    }

    @Test
    public void unknownPayIdFailsAtOnce() {
        // An ID with no pay point gets false at once and never sets the purchase flag.
        EvmeNexPay.getInstance(agent).Pay("99", payListener);
        assertEquals("[99=false]", results.toString());
        assertFalse(Agent.beInPurchase);
    }

    @Test
    public void payPointsComeFromPgconfig() {
        EvmeNexPay pay = EvmeNexPay.getInstance(agent);
        // Config holds three pay points, and toString lists every field except the reserved ones.
        // A bean with only ID 2 is found in a HashSet, so equality and hashing are expected to use
        // payID alone.
        assertEquals(3, pay.getPayBeans().size());
        PayBean bean = pay.GetPayBeanByPayID("2");
        assertEquals("payID=2, payName=复活, payPrice=4, payIDForYD=30000002, payIDForLT=002, payIDForDX=TOOL2",
                bean.toString());
        assertNull(bean.getPayIDForReserved1());
        assertNull(pay.GetPayBeanByPayID("4"));
        PayBean same = new PayBean("2", "", "", "", "", "");
        assertTrue(new HashSet<PayBean>(pay.getPayBeans()).contains(same));
    }

    @Test
    public void chargeTypeFollowsChannel() {
        EvmeNexPay pay = EvmeNexPay.getInstance(agent);
        // SetPayChannelID sets the charge type directly, but initPay is expected to reset it to YD
        // even when given DX.
        pay.SetPayChannelID(PayConfig.DX);
        assertEquals("DX", PayConfig.getChargeType());
        pay.initPay(PayConfig.DX);
        assertEquals("YD", PayConfig.getChargeType());
    }

    @Test
    public void backShowsExitDialog() {
        // Negative closes the dialog and keeps the activity; a second Back followed by positive
        // finishes it. The looper is idled after each click so that posted dismiss work runs.
        agent.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(agent.isFinishing());
        agent.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agent.isFinishing());
    }

    @Test
    public void signInCallbacksRecordTheUser() {
        // A login with flag 1 must leave userId unchanged. Flag 0 replaces userId with open_id,
        // and a wakeup with flag 0 puts its open_id into the crash extra message.
        PayBase.userId = "11111111111";
        UserLoginRet login = new UserLoginRet();
        login.flag = 1;
        login.open_id = "refused";
        YSDKApi.userListener.OnLoginNotify(login);
        assertEquals("11111111111", PayBase.userId);
        login.flag = 0;
        login.open_id = "player1";
        YSDKApi.userListener.OnLoginNotify(login);
        assertEquals("player1", PayBase.userId);
        WakeupRet wakeup = new WakeupRet();
        wakeup.flag = 0;
        wakeup.open_id = "player2";
        YSDKApi.userListener.OnWakeupNotify(wakeup);
        assertTrue(YSDKApi.buglyListener.OnCrashExtMessageNotify().contains("player2"));
    }

    @Test
    public void openUrlReturnsThePageToTheListener() {
        // The static target and method are what the listener receives along with the url.
        PGPluginsController.callback_Target = "UI";
        PGPluginsController.callback_Method = "onPage";
        PGPluginsController.getInstance(agent).OpenURL(new IPluginsListener() {
            @Override
            public void onResult(String target, String method, String result) {
                results.add(target + "." + method + ":" + result);
            }
        }, "https://www.example.com/help");
        // Follows the real path: the started intent builds PGWebView, Back returns RESULT_OK with
        // the url, and receiveResult feeds it to Agent.onActivityResult.
        Intent page = shadowOf(agent).getNextStartedActivityForResult().intent;
        PGWebView web = Robolectric.buildActivity(PGWebView.class, page).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.example.com/help", shadowOf(view).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(agent).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals("[UI.onPage:https://www.example.com/help]", results.toString());
    }

    @Test
    public void openUrlOfflineShowsDialogOnly() {
        ConnectivityManager cm = (ConnectivityManager) agent.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the network check fail, so no page is started and only a
        // dialog shows; a null listener is accepted on this path.
        shadowOf(cm).setActiveNetworkInfo(null);
        PGPluginsController.getInstance(agent).OpenURL(null, "https://www.example.com/");
        assertNull(shadowOf(agent).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
