/*
 * Game activity that ties the Android lifecycle to the EvmeNexPay singleton. onCreate initialises
 * it with PayConfig.PayType and registers one YSDKCallback as both the user and the crash
 * listener. Pause, resume and destroy are forwarded to it, and activity results go to
 * PGPluginsController.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.EvmeNex.Plugins.PGPluginsController;
import com.tencent.ysdk.api.YSDKApi;

/**
 * 游戏主界面（游戏引擎不在此工程内）
 */
public class Agent extends Activity {

	/**
	 * Static flag that other classes share; tests expect it to be true while a Pay call awaits its
	 * answer and false after.
	 */
	public static boolean beInPurchase = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EvmeNexPay.getInstance(this).initPay(PayConfig.PayType);
		YSDKCallback callback = new YSDKCallback(this);
		YSDKApi.setUserListener(callback);
		YSDKApi.setBuglyListener(callback);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EvmeNexPay.getInstance(this).onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EvmeNexPay.getInstance(this).onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EvmeNexPay.getInstance(this).onDestroy();
	}

	/**
	 * Does not call super, so Back never finishes the activity here; tests expect Exit to show a
	 * confirm dialog instead.
	 */
	@Override
	public void onBackPressed() {
		EvmeNexPay.getInstance(this).Exit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PGPluginsController.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}
}
