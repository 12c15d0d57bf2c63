/*
 * Front door for in-game purchases, with one shared instance holding the product list read from
 * pgconfig.xml and the PayBase chosen in initPay. initPay must run before onPause, onResume,
 * onDestroy, More, Exit, isMusicEnabled or Pay, because each of them calls payBase, which is null
 * until then. Pay looks up the product and records it in CURRENTPAYBEAN. It then raises
 * Agent.beInPurchase, hands the listener to payBase and starts the YSDK recharge for the product's
 * price.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.util.Log;
import android.util.Xml;

import com.tencent.ysdk.api.YSDKApi;

import org.xmlpull.v1.XmlPullParser;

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
	/**
	 * Records PayConfig.PayType after the last initPay, which is always 0 with the current switch.
	 */
	private static int initPayType = -1;
	/**
	 * Holds the product of the most recent successful lookup in Pay; a later Pay replaces it.
	 */
	public static PayBean CURRENTPAYBEAN;
	public static boolean PayCtrl = false;
	private static EvmeNexPay mEvmeNexPay;
	public ArrayList<PayBean> payBeans = null;
	/**
	 * Reads the pay elements of pgconfig.xml on the first call only.
	 */
	public ArrayList<PayBean> getPayBeans() {
		// A failed parse leaves a partly filled or empty list that is kept, so the asset is not
		// read again.
		if (payBeans == null) {
			payBeans = new ArrayList<PayBean>();
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(gContext.getAssets().open("pgconfig.xml"), "UTF-8");
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					// Only start tags named "pay" count; attributes that are missing come through
					// as null fields in the PayBean.
					if (event == XmlPullParser.START_TAG && "pay".equals(parser.getName())) {
						payBeans.add(new PayBean(parser.getAttributeValue(null, "payID"),
								parser.getAttributeValue(null, "payName"),
								parser.getAttributeValue(null, "payPrice"),
								parser.getAttributeValue(null, "payIDForYD"),
								parser.getAttributeValue(null, "payIDForLT"),
								parser.getAttributeValue(null, "payIDForDX"),
								parser.getAttributeValue(null, "payIDForReserved1"),
								parser.getAttributeValue(null, "payIDForReserved2"),
								parser.getAttributeValue(null, "payIDForReserved3"),
								parser.getAttributeValue(null, "payIDForReserved4")));
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "pgconfig.xml", e);
			}
		}
		return payBeans;
	}

	public void SetPayChannelID(int channelID) {
		// Writes the process-wide PayConfig.PayType that PayConfig.getChargeType reads.
		PayConfig.PayType = channelID;
	}

	private EvmeNexPay(Activity context) {
		gContext = context;
		SetPayChannelID(0);
	}

	/**
	 * The context is used only on the first call; later calls return the existing instance.
	 */
	public static EvmeNexPay getInstance(Activity context) {
		
		if (mEvmeNexPay == null) {
			mEvmeNexPay = new EvmeNexPay(context);
		}
		
		return mEvmeNexPay;
	}
	

	public void initPay(int payType) {
		
		// Every payType ends with a PaySDKLT; any value other than 0 also resets PayConfig.PayType
		// to 0, so initPay(2) leaves PayType at 0.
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

		initPayType = PayConfig.PayType;
	}

	/**
	 * 暂停游戏回调
	 */
	public void onPause() {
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

	public PayBean GetPayBeanByPayID(String payIndex) {
		for (PayBean bean : getPayBeans()) {
			// Returns the first bean whose payID matches; a bean parsed without a payID attribute
			// makes this call throw NullPointerException.
			if (bean.getPayID().equals(payIndex)) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * An unknown payId fails at once; otherwise the SDK's recharge answers through YSDKCallback.
	 */
	public void Pay(String payId, IPayListener iPayListener) {
		PayBean bean = GetPayBeanByPayID(payId);
		if (bean == null) {
			// An unknown id is answered synchronously with failure and the same id, without
			// touching payBase or YSDK.
			iPayListener.onPayResult(false, payId);
			return;
		}
		CURRENTPAYBEAN = bean;
		// Set before payBase.pay; PaySDKLT clears it again about 300 ms later on the calling
		// thread's looper.
		Agent.beInPurchase = true;
		payBase.pay(iPayListener);
		// The price text goes to recharge unchanged; the outcome arrives through YSDKCallback, not
		// through this method.
		YSDKApi.recharge(bean.getPayPrice(), new YSDKCallback(gContext));
	}

	
}
