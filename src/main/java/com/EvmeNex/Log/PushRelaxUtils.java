/*
 * Provides one shared helper, bound to the Context of its first getInstance call. It stores and
 * reads values in a private SharedPreferences file and reads device and app facts from Android
 * system services. ConnectNetMessage.getInstance calls most of its getters to fill its snapshot.
 * Channel names and pay values come from parsing the pgconfig.xml asset on every call, with no
 * caching. It also offers MD5 hex digests and a blocking form POST.
 */
package com.EvmeNex.Log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.WindowManager;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * 公共类工具
 *         获取Sharedpreferences存储对象的帮助类
 */
public class PushRelaxUtils {
	private static final String TAG = "Utils";

	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Context mContext;
	private static PushRelaxUtils mPushRelaxUtils;

	private Hashtable<Integer,String > map = null;

	private PushRelaxUtils(Context context) {
		this.mContext = context;
		// Must run before any commit or get method, since those use the preferences and editor set
		// here.
		initSp(PushConstant.PUSH_SHARED_FILE);  //单例工具类里面 初始化sp
	}

	/**
	 * Later calls ignore their context and return the instance bound to the first one.
	 */
	public static PushRelaxUtils getInstance(Context context) {
		if (mPushRelaxUtils == null) {
			mPushRelaxUtils = new PushRelaxUtils(context);
		}
		return mPushRelaxUtils;
	}

	/**
	 * Calling this again with another name sends all later commits and reads to that file, since
	 * both fields are replaced.
	 */
	public void initSp(String sharedFileName) {

		this.sharedPreferences = mContext.getSharedPreferences(
				sharedFileName, Context.MODE_PRIVATE);
		this.editor = sharedPreferences.edit();
	}

	public  void commit(String key, String value) {
		// commit writes synchronously, saving this single key before returning and blocking the
		// calling thread until then.
		editor.putString(key, value).commit();
	}

	public  void commit(String key, boolean value) {
		editor.putBoolean(key, value).commit();
	}

	public  void commit(String key, int value) {
		editor.putInt(key, value).commit();
	}

	public  void commit(String key, long value) {
		editor.putLong(key, value).commit();
	}

	/**
	 * Returns defaultValue when the key is absent; a key saved under another type makes
	 * SharedPreferences throw ClassCastException.
	 */
	public  boolean getBooleanValueFromSp(String key, boolean defaultValue) {
		return sharedPreferences.getBoolean(key, defaultValue);
	}

	public  String getStringValueFromSp(String key, String defaultValue) {
		return sharedPreferences.getString(key, defaultValue);
	}

	public  int getIntValueFromSp(String key, int defaultValue) {
		return sharedPreferences.getInt(key, defaultValue);
	}

	public  long getLongValueFromSp(String key, long defaultValue) {
		return sharedPreferences.getLong(key, defaultValue);
	}

	public void removeSpValueByKey(String key){
		// Removes and saves at once; removing a key that is not present changes nothing.
		sharedPreferences.edit().remove(key).commit();
	}
	public String getImsiNum(){
		TelephonyManager  mTelephonyManager=(TelephonyManager)mContext.
				getSystemService(Context.TELEPHONY_SERVICE);
		// Returns what TelephonyManager gives, which can be null, for example with no SIM;
		// getPhoneUseMobileType checks for that.
		return mTelephonyManager.getSubscriberId();
	}
	public String getImeiNum(){
		TelephonyManager  mTelephonyManager=(TelephonyManager)mContext.
				getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyManager.getDeviceId();
	}
	public String getLanguage(){
		Locale locale=mContext.getResources().getConfiguration().locale;
		// Only the language code, e.g. "zh", without the country.
		return locale.getLanguage();
	}
	public String getDensity(){
		// Queries the display twice, once per dimension, and joins width and height with '*', e.g.
		// "720*1280".
		return new StringBuffer().append(getPhoneScreen().widthPixels).append("*")
		.append(getPhoneScreen().heightPixels).toString();
	}
	public String getPhoneAppVersion(){
		PackageManager pm=mContext.getPackageManager();
		// "1.0" is returned only if the lookup throws; a manifest without versionName yields null,
		// which ConnectNetMessage turns into "".
		String version = "1.0";
		PackageInfo pi;
		try{
			pi=pm.getPackageInfo(mContext.getPackageName(),0);
			version=pi.versionName;
		}catch(Exception e){
			e.printStackTrace();
		}
		return version;
	}
	public int getPhoneAppVersionCode(){
		PackageManager pm=mContext.getPackageManager();
		// 0 is returned when the package lookup throws.
		int version = 0;
		PackageInfo pi;
		try{
			pi=pm.getPackageInfo(mContext.getPackageName(),0);
			version=pi.versionCode;
		}catch(Exception e){
			e.printStackTrace();
		}
		return version;
	}
	public DisplayMetrics getPhoneScreen(){
		DisplayMetrics metrics=new DisplayMetrics();
		WindowManager windowManager=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
	public String getPhoneModle(){
		// Spaces become underscores, e.g. "Pixel 4" becomes "Pixel_4", so the model is one token
		// in query strings.
		return Build.MODEL.replace(" ", "_");
	}

	/**
	 * 获取手机中可用SD卡内存
	 */
	public String getAvailSDCardMemory(){
		// Formatter gives readable text with a unit, such as "12.3 GB", following the context's
		// locale.
		return Formatter.formatFileSize(mContext, getSDCardStatFs().getAvailableBytes());
	}

	/**
	 * 获取手机中SD卡内存
	 */
	public String getSDCardMemory(){
		return Formatter.formatFileSize(mContext, getSDCardStatFs().getTotalBytes());
	}

	private StatFs getSDCardStatFs(){
		// Measures the primary external storage directory; a new StatFs per call keeps the figures
		// current.
		return new StatFs(Environment.getExternalStorageDirectory().getPath());
	}

	/**
	 * 获取手机可用内存
	 */
	public String getAvailMemory(){
		// availMem is the memory currently available to apps, and totalMem below is total RAM,
		// both in bytes before formatting.
		return Formatter.formatFileSize(mContext, getMemoryInfo().availMem);
	}
	/**
	 * 获取手机总内存
	 */
	public String getTotalMemory(){
		return Formatter.formatFileSize(mContext, getMemoryInfo().totalMem);
	}

	private ActivityManager.MemoryInfo getMemoryInfo(){
		ActivityManager am = (ActivityManager)mContext.getSystemService (
				Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// Fills mi in place rather than returning a new object.
		am.getMemoryInfo(mi);
		return mi;
	}
	/**
	 * 确认手机当前无线网络是否打开
	 * @return 返回打开情况
	 */
	public  boolean isPhoneCurrWifiOpen(){
		WifiManager mWifiManager=(WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo mWifiInfo=null;
		try{
			mWifiInfo=mWifiManager.getConnectionInfo();
			
		}catch (Exception e) {
			// 获取失败时视为未连接
		}
		// A failed lookup leaves info null, which counts as address 0, meaning not connected.
		int ipAddress = mWifiInfo == null ? 0 : mWifiInfo.getIpAddress();
		// True only when wifi is switched on and has an address; wifi that is on but not connected
		// returns false.
		return mWifiManager.isWifiEnabled() && (ipAddress != 0);
		 
	}

	public String getPhoneUseNetWorkType(){
		ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Empty when no network is active; otherwise the type name, such as "WIFI" or "MOBILE".
		return info == null ? "" : info.getTypeName();
	}

	/**
	 * The carrier of the SIM, from the IMSI's first five digits, in PayConfig's letters.
	 */
	public String getPhoneUseMobileType(){
		String imsi = getImsiNum();
		// A missing IMSI yields "" instead of throwing.
		if (imsi == null) return "";
		// E.g. IMSI "460021234567890" starts with "46002" and gives "YD"; any prefix not listed
		// gives "".
		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) return "YD";
		if (imsi.startsWith("46001")) return "LT";
		if (imsi.startsWith("46003")) return "DX";
		return "";
	}

	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	public String getChannel(){
		// Each channel getter parses pgconfig.xml anew; the result is null when the element is
		// absent or the asset cannot be read.
		return getConfigChannel("channel");
	}
	public String getUUChannel(){
		return getConfigChannel("uu_channel");
	}
	public String GetTDAppChannel(){
		return getConfigChannel("td_channel");
	}

	public String getConfigChannel(String key){
		// HashMap.get returns null for a key that has no element.
		return getPGPayInfoFromAsset("pgconfig.xml").get(key);
	}

	public String getConfigChannel(){
		return getConfigChannel("config_channel");
	}
	public HashMap<String,String> getPGPayInfo(String payConfigName){
		HashMap<String, String> info = new HashMap<String, String>();
		// Reads a SharedPreferences file named by payConfigName, not the asset; String.valueOf
		// turns each stored value into text, so a boolean true becomes "true".
		for (Map.Entry<String, ?> entry : mContext.getSharedPreferences(payConfigName,
				Context.MODE_PRIVATE).getAll().entrySet()) {
			info.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return info;
	}

	/**
	 * Every element of the asset that holds text, as tag name to text.
	 */
	public HashMap<String,String> getPGPayInfoFromAsset(String xmlName){
		HashMap<String, String> info = new HashMap<String, String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(mContext.getAssets().open(xmlName), "UTF-8");
			// Text is stored under the most recently opened tag. In "<a>x<b>y</b>z</a>", "z" lands
			// under "b" and replaces "y", and a repeated tag name keeps only its last text.
			String tag = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
					info.put(tag, parser.getText());
				}
			}
		} catch (Exception e) {
			// On any failure, such as a missing asset or malformed XML, the error is logged and
			// whatever was read so far is returned, possibly an empty map.
			Log.e(TAG, xmlName, e);
		}
		return info;
	}

	/**
	 * MD5加密
	 * @param str 待加密的字符串
	 */
	public String md5(String str){
		try {
			// A null str throws NullPointerException here.
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// The positive BigInteger is padded with leading zeros to exactly 32 lowercase hex
			// digits, e.g. md5("abc") gives "900150983cd24fb0d6963f7d28e17f72".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this only wraps a checked exception that
			// cannot occur.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Posts names form-encoded in UTF-8 and returns the response body.
	 */
	public String sendMessageToServerByPostFun(String Url , List<? extends NameValuePair> names)
			throws ClientProtocolException, IOException{
		// Blocks until the reply arrives; Android throws NetworkOnMainThreadException if this runs
		// on the main thread, so callers need a background thread.
		HttpPost post = new HttpPost(Url);
		post.setEntity(new UrlEncodedFormEntity(names, "UTF-8"));
		// A new client for each call; an error HTTP status is not raised, and its body is returned
		// like any other.
		HttpResponse response = new DefaultHttpClient().execute(post);
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
