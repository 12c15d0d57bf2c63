package com.EvmeNex.Pay;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 支付中心支付类
 */
public class EvmeNexPay {
	private static final String TAG = "EvmeNexPay";
	public static final String Channel = "TestChannel";
	private Activity gContext;
	public static String ORDERID;

	private PayBase payBase;
	private static int initPayType = -1;
	public static PayBean CURRENTPAYBEAN;
	public static boolean PayCtrl = false;
	private static EvmeNexPay mEvmeNexPay;
	public ArrayList<PayBean> payBeans = null;
	public native ArrayList<PayBean> getPayBeans();

	public native void SetPayChannelID(int channelID);

	/**
	 * Selects channel 0 before any payment type is set up.
	 */
	private EvmeNexPay(Activity context) {
		gContext = context;
		SetPayChannelID(0);
	}

	/**
	 * The first Activity passed is kept. Later calls return the same object whatever they pass.
	 */
	public static EvmeNexPay getInstance(Activity context) {
		
		if (mEvmeNexPay == null) {
			mEvmeNexPay = new EvmeNexPay(context);
		}
		
		return mEvmeNexPay;
	}
	

	/**
	 * Every payType ends up with PaySDKLT. Any value other than 0 also resets PayConfig.PayType to
	 * 0.
	 */
	public void initPay(int payType) {
		
		switch (payType) {
		case 0:
			payBase = new PaySDKLT(gContext);
			break;
		// 其它类型均按类型0处理
		default:
			PayConfig.PayType = 0;
			payBase = new PaySDKLT(gContext);
			break;

		}

		// Records PayConfig.PayType rather than the argument. For case 0 it keeps whatever PayType
		// already held.
		initPayType = PayConfig.PayType;
	}

	/**
	 * 暂停游戏回调
	 */
	public void onPause() {
		// initPay must run first, because payBase stays null until then.
		payBase.onPause();
	}

	/**
	 * 游戏播放回调
	 */
	public void onResume() {
		payBase.onResume();
	}

	/**
	 * 游戏结束回调
	 */
	public void onDestroy() {
		payBase.onDestroy();
	}

	/**
	 * 更多游戏
	 */
	public void More() {

		payBase.More();

	}

	/**
	 * 
	 * 退出
	 */
	public void Exit() {
		payBase.Exit();
	}

	/**
	 * 是否有音乐和音效
	 */
	public int isMusicEnabled() {
		return payBase.isMusicEnabled();
	}

	public native PayBean GetPayBeanByPayID(String payIndex);
	public native void Pay(String payId, IPayListener iPayListener);

	
}
