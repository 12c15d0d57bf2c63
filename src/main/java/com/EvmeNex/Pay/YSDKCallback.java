/*
 * Receives YSDK payment, login and crash-report callbacks and relays them into shared static
 * state. Payment results go to PayBase.iPayListener, so that listener and
 * EvmeNexPay.CURRENTPAYBEAN must be set first. Successful login or wakeup stores open_id in
 * PayBase.userId, which crash messages report.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class YSDKCallback implements PayListener, UserListener, BuglyListener {
	
	protected static final String TAG = "YSDKCallback";

	public static Agent agent = null;
	
	public YSDKCallback(Activity context) {
		// The activity must implement Agent or this cast throws. Each construction overwrites the
		// static agent.
		agent = ((Agent)context);
	}
	
	@Override
	public void OnPayNotify(PayRet ret) {
		// Flag 0 counts as success; any other flag reports failure for the same pay ID.
		PayBase.iPayListener.onPayResult(ret.flag == 0, EvmeNexPay.CURRENTPAYBEAN.getPayID());
	}

	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		if (ret.flag == 0) {
			PayBase.userId = ret.open_id;
		}
	}

	@Override
	public String OnCrashExtMessageNotify() {
		return "userId=" + PayBase.userId + ", channel=" + EvmeNexPay.Channel;
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		return null;
	}

	@Override
	public void OnRelationNotify(UserRelationRet ret) {
		Log.i(TAG, "OnRelationNotify flag=" + ret.flag + " msg=" + ret.msg);
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		if (ret.flag == 0) {
			PayBase.userId = ret.open_id;
		}
	}
	
}
