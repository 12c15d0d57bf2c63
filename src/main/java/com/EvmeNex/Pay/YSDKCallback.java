package com.EvmeNex.Pay;

import android.app.Activity;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class YSDKCallback implements PayListener, UserListener, BuglyListener {
	
	protected static final String TAG = "YSDKCallback";

	/**
	 * Static, so each new callback replaces the Agent seen by every instance.
	 */
	public static Agent agent = null;
	
	public YSDKCallback(Activity context) {
		// The activity must be an Agent; any other Activity throws ClassCastException here.
		agent = ((Agent)context);
	}
	
	@Override
	public native void OnPayNotify(PayRet arg0);

	@Override
	public native void OnLoginNotify(UserLoginRet arg0);

	@Override
	public native String OnCrashExtMessageNotify();

	@Override
	public byte[] OnCrashExtDataNotify() {
		// No extra binary data is attached to crash reports.
		return null;
	}

	@Override
	public native void OnRelationNotify(UserRelationRet arg0);

	@Override
	public native void OnWakeupNotify(WakeupRet arg0);
	
}
