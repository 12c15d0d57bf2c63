/*
 * Holds the static values that the log and pay code reads: the shared-preferences file name,
 * server endpoints, an environment tag and mutable boolean switches. The switches are plain public
 * statics, so any code can change them at runtime and the change applies to the whole process.
 * Among the shown code, PushRelaxUtils uses PUSH_SHARED_FILE and PaySDKLT.Exit reads
 * IsDefaultExit.
 */
package com.EvmeNex.Log;

public class PushConstant {
	/**
	 * Names the private SharedPreferences file that PushRelaxUtils opens in its constructor;
	 * renaming it leaves values saved under the old name unread.
	 */
	public static final String PUSH_SHARED_FILE = "shared_file";


	// 支付就绪资料
	public static final String IDG = "20170525";// 这个是不变的
	public static final String KEY = //这个是要换的
			"YOUR_KEY";
		public static final String K = //这个是CP自定义
			"YOUR_K";

	public static final String FIR_INSTALL_ACTION = "login_bighead";
	public static final String FIR_INSTALL_CLIENT = "fir_install_client"; // 客户端安装表名
	public static final String Config_address_prefix = "http://config.example/1.6/get_channel_iap_status.php"; // 获取中心配置参数url地址
	public static final String Pay_address_prefix = "http://203.0.113.10/statistics/order_manager/pay_bighead.php"; // 支付url地址
	public static final String Login_address_prefix = "http://203.0.113.10/statistics/order_manager/login.php"; // 登录帐号状态信息统计url地址

	public static final String ENVTYPE = "PRD"; // DEV为测试环境 PRD为生产环境
	/**
	 * Unlike the constants above, these are not final, so any code can change them at runtime.
	 */
	public static boolean isPayFree = false; // 是否开启免支付模式,true开启，false关闭。
	public static boolean IsOpenCollect = false; // 是否打开数据采集模式，true打开，false关闭。
	/**
	 * PaySDKLT.Exit reads this: true shows a confirm dialog, false finishes the activity at once.
	 */
	public static boolean IsDefaultExit = true; // 是否采用默认退出对话框，true采用，false不采用。
	public static boolean IsBaiduChannel = false; // 是否采用百度渠道计费，true采用，false不采用。
	public static boolean IsEgameChannel = false; // 是否采用广电渠道计费，true采用，false不采用。
	public static boolean IsWoStoreChannel = false; // 是否采用联通渠道计费，true采用，false不采用。

	/**
	 * Ends with '?', so a query string such as the one ConnectNetMessage.toString builds can be
	 * appended directly.
	 */
	public static final String ANALYSIS_URL = "http://app.example/index.php?";
	public static final String URL = "http://channel.example/1.0/manager_channel_name.php"; //正式地址
	public static final String URL_SSLOpen = "https://channel.example/1.0/manager_channel_name.php"; //正式地址

	public static final String URL_Dev = "http://channel.example/1.0/manager_channel_name_test.php"; //测试地址
	public static final String URL_Dev_SSLOpen = "https://channel.example/1.0/manager_channel_name_test.php"; //测试地址
}
