// Stand-in for the game SDK's entry point (sign-in and billing services are not rebuilt here).
package com.tencent.ysdk.api;

import android.content.Intent;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;

public class YSDKApi {
    public static UserListener userListener;
    public static BuglyListener buglyListener;
    private static boolean rechargePaid = false;

    /** No platform here to wake the game. */
    public static void handleIntent(Intent intent) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    /** For tests only: whether recharge answers paid. */
    public static void setRechargePaid(boolean paid) {
        rechargePaid = paid;
    }

    /** No billing service: answers unpaid unless a test set it to paid. */
    public static void recharge(String saveValue, PayListener listener) {
        PayRet ret = new PayRet();
        ret.flag = rechargePaid ? 0 : -1;
        ret.msg = (rechargePaid ? "paid " : "not paid ") + saveValue;
        listener.OnPayNotify(ret);
    }
}
