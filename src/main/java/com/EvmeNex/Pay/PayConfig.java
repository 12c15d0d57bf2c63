package com.EvmeNex.Pay;

/**
 * 支付常量
 */
public class PayConfig {
	/**
	 * 支持0=移动 1=联通 2=电信,3=游信
	 */
	public static int PayType = 0;
	/**
	 * 移动支付标志
	 */
	public static final int YD = 0;
	/**
	 * 联通支付标志
	 */
	public static final int LT = 1;
	/**
	 * 电信支付标志
	 */
	public static final int DX = 2;

	/**游信支付标志
	 */
	public static final int YX = 3;
	
	/**
	 * 获取运营商字符
	 */
	public static String getChargeType() {
		// Any PayType outside 0 to 3 yields an empty string.
		String chargeType = "";
		// PayType is a mutable global, and EvmeNexPay.initPay may reset it to 0.
		switch (PayType) {
		case YD:
			chargeType = "YD";
			break;
		case LT:
			chargeType = "LT";
			break;
		case DX:
			chargeType = "DX";
			break;
			
		case YX:
			chargeType = "YX";
			break;
		default:
			break;
		}

		return chargeType;
	}

}
