/*
 * Pay back end that EvmeNexPay.initPay always installs. pay only records the listener and clears
 * the purchase flag shortly afterwards, music is always reported on, and Exit asks for
 * confirmation while PushConstant.IsDefaultExit is true.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.os.Handler;

import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.Utils.EvmeNexUtils;

/**
 * 移动支付
 *
 */
public class PaySDKLT extends PayBase {

	private static final String TAG = "PaySDKLT";

	public PaySDKLT(Activity context) {
		super(context);
	}
	
	@Override
	public void pay(IPayListener iPayListener) {
		PayBase.iPayListener = iPayListener;
		// Handler() binds to the calling thread's Looper, so pay must run on a thread that has
		// one, normally the main thread; the runnable resets Agent.beInPurchase after 300 ms.
		new Handler() .postDelayed(new Runnable(){ 
			@Override
			public void run() { 
				Agent.beInPurchase = false;
			} 
		}, 300);
	}

	@Override
	public int isMusicEnabled() {
		return 1;
	}

	@Override
	public void Exit() {
		if (PushConstant.IsDefaultExit) {
			EvmeNexUtils.ShowDialog(gContext, "提示", "确定要退出游戏吗？", "确定", "取消",
					new ExitClickListener(this), new DismissClickListener(this));
		} else {
			super.Exit();
		}
	}
}
