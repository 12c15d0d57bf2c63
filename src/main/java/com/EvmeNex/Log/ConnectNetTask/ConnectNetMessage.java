/*
 * Gathers one snapshot of device and app facts into a single shared object and renders it as a URL
 * query string. The facts are app version, screen size, phone identifiers, language, carrier,
 * network type, memory and storage figures, channel and the pgconfig.xml values. getInstance
 * builds the object through PushRelaxUtils on its first call and caches it in a static field.
 * Every later caller therefore sees the values read at that moment: network type and free memory
 * are not refreshed. toString walks the fields as name/value pairs and encodes each value. Most
 * String getters turn a null field into an empty string, but the four memory getters and
 * getPayInfo return the raw field.
 */
package com.EvmeNex.Log.ConnectNetTask;

import android.content.Context;
import android.net.Uri;

import com.EvmeNex.Log.PushRelaxUtils;

import java.util.HashMap;

/**
 * 连接网络信息单例类 
 */
public class ConnectNetMessage {

	private static final String TAG = "ConnectNetMessage";
	private String VersionName;
	private int VersionCode;
	private String PackageName;
	/**
	 * Holds the screen size as "width*height" in pixels from PushRelaxUtils.getDensity, e.g.
	 * "720*1280".
	 */
	private String Desity;
	private String Imei;
	private String Imsi;
	/**
	 * getInstance never sets FmValue or ClientType, so unless a caller sets them they render as
	 * empty values in toString.
	 */
	private String FmValue;
	private String Language;
	private String MobileType;
	private String NetType;
	private String PhoneModle;
	private String Mac;
	private String AppName;
	private String Channel;
	private String ClientType;
	
	/**
	 * The four memory fields hold size text already formatted by Formatter.formatFileSize, such as
	 * "1.8 GB", not byte counts, so they cannot be compared as numbers.
	 */
	private String TotalMemory;
	private String AvailMemory;
	private String TotalSDCardMemory;
	private String AvailSDCardMemory;
	
	/**
	 * Maps each element name of pgconfig.xml that holds text to that text; when built by
	 * getInstance it is never null but may be empty if the asset could not be read.
	 */
	private HashMap<String, String> PayInfo;
	public String getVersionName() {
		// Null becomes "", so toString and callers never see null through this getter.
		return (null == VersionName)? "" : VersionName ;
	}
	public void setVersionName(String versionName ) {
		VersionName = versionName ;
	}
	public int getVersionCode() {
		// Is 0 when the package lookup in getPhoneAppVersionCode threw.
		return VersionCode ;
	}
	public void setVersionCode(int versionCode) {
		VersionCode = versionCode ;
	}
	public String getPackageName() {
		return (null == PackageName)? "" : PackageName ;
	}
	public void setPackageName(String packageName) {
		PackageName = packageName ;
	}
	public String getDesity() {
		return (null == Desity)? "" : Desity;
	}
	public void setDesity(String desity) {
		Desity = desity ;
	}
	public String getImei() {
		return (null == Imei)?"" : Imei ;
	}
	public void setImei(String imei) {
		Imei = imei ;
	}
	public String getImsi() {
		return (null == Imsi)?"" : Imsi ;
	}
	public void setImsi(String imsi) {
		Imsi = imsi ;
	}
	public String getFmValue() {
		return (null == FmValue) ? "" : FmValue ;
	}
	public void setFmValue(String fmValue) {
		FmValue = fmValue ;
	}
	public String getLanguage() {
		return (null == Language)? "" : Language ;
	}
	public void setLanguage(String language) {
		Language = language ;
	}
	public String getMobileType() {
		return (null == MobileType)? "" : MobileType ;
	}
	public void setMobileType(String mobileType) {
		MobileType = mobileType ;
	}
	public String getNetType() {
		return (null == NetType)? "" : NetType ;
	}
	public void setNetType(String netType) {
		NetType = netType ;
	}
	public String getPhoneModle() {
		return (null == PhoneModle)?"" : PhoneModle ;
	}
	public void setPhoneModle(String phoneModle) {
		PhoneModle = phoneModle ;
	}
	public String getMac() {
		return (null == Mac)? "" : Mac ;
	}
	public void setMac(String mac) {
		Mac = mac ;
	}
	public String getAppName() {
		return (null == AppName)? "" :AppName;
	}
	public void setAppName(String appName) {
		AppName = appName ;
	}
	public String getChannel() {
		return (null == Channel)? "" :Channel;
	}
	public void setChannel(String channel) {
		Channel = channel ;
	}
	public HashMap<String, String> getPayInfo() {
		// Returns the stored map itself, so changes a caller makes show up in later toString
		// output.
		return PayInfo ;
	}
	public void setPayInfo(HashMap<String, String> payInfo) {
		PayInfo = payInfo ;
	}
	public String getClientType() {
		return (null == ClientType)? "" : ClientType ;
	}
	public void setClientType(String clientType) {
		ClientType = clientType ;
	}
	/**
	 * Holds the instance that getInstance hands out.
	 */
	private static ConnectNetMessage mConnectNetMessage;
	/**
	 * The first call reads every field from the device; later calls return the same object.
	 */
	public static ConnectNetMessage getInstance (Context context){
		// Only the first call reads the device; the Context passed on later calls is ignored.
		if (mConnectNetMessage == null) {
			// PushRelaxUtils is itself a single shared instance, so all lookups use the context
			// captured by its own first getInstance.
			PushRelaxUtils utils = PushRelaxUtils.getInstance(context);
			ConnectNetMessage message = new ConnectNetMessage();
			message.setVersionName(utils.getPhoneAppVersion());
			message.setVersionCode(utils.getPhoneAppVersionCode());
			message.setPackageName(context.getPackageName());
			message.setDesity(utils.getDensity());
			message.setImei(utils.getImeiNum());
			message.setImsi(utils.getImsiNum());
			message.setLanguage(utils.getLanguage());
			message.setMobileType(utils.getPhoneUseMobileType());
			message.setNetType(utils.getPhoneUseNetWorkType());
			message.setPhoneModle(utils.getPhoneModle());
			message.setMac(utils.getLocalMacAddress());
			// The app label from the manifest, resolved through PackageManager and turned into
			// plain text.
			message.setAppName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
			// getChannel parses pgconfig.xml once, and setPayInfo below parses it again.
			message.setChannel(utils.getChannel());
			message.SetTotalMemory(utils.getTotalMemory());
			message.SetAvailMemory(utils.getAvailMemory());
			message.SetTotalSDCardMemory(utils.getSDCardMemory());
			message.SetAvailSDCardMemory(utils.getAvailSDCardMemory());
			// Stores the whole name-to-text map of the asset; the channel above is one entry of
			// this same map.
			message.setPayInfo(utils.getPGPayInfoFromAsset("pgconfig.xml"));
			mConnectNetMessage = message;
		}
		return mConnectNetMessage;
	}
	
	public void SetTotalMemory(String totalMemory){
		TotalMemory = totalMemory;
	}
	
	public String GetTotalMemory(){
		return TotalMemory;
	}
	
	public void SetAvailMemory(String availMemory){
		AvailMemory = availMemory;
	}
	
	public String GetAvailMemory(){
		return AvailMemory;
	}
	
	public void SetTotalSDCardMemory(String totalSDCardMemory){
		TotalSDCardMemory = totalSDCardMemory;
	}
	
	public String GetTotalSDCardMemory(){
		return TotalSDCardMemory;
	}
	
	public void SetAvailSDCardMemory(String availSDCardMemory){
		AvailSDCardMemory = availSDCardMemory;
	}
	
	public String GetAvailSDCardMemory(){
		return AvailSDCardMemory;
	}
	
	/**
	 * URL-encoded name=value pairs joined with &, to follow PushConstant.ANALYSIS_URL.
	 */
	@Override
	public String toString(){
		// Names sit at even indices and their values at the following odd ones, so the array
		// length must stay even; adding a field means adding both entries. VersionCode is boxed,
		// and PayInfo renders through HashMap.toString, e.g. "{channel=abc}", before encoding.
		Object[] pairs = {"VersionName", getVersionName(), "VersionCode", VersionCode,
				"PackageName", getPackageName(), "Desity", getDesity(), "Imei", getImei(),
				"Imsi", getImsi(), "FmValue", getFmValue(), "Language", getLanguage(),
				"MobileType", getMobileType(), "NetType", getNetType(), "PhoneModle", getPhoneModle(),
				"Mac", getMac(), "AppName", getAppName(), "Channel", getChannel(),
				"ClientType", getClientType(), "TotalMemory", TotalMemory, "AvailMemory", AvailMemory,
				"TotalSDCardMemory", TotalSDCardMemory, "AvailSDCardMemory", AvailSDCardMemory,
				"PayInfo", PayInfo};
		StringBuilder sb = new StringBuilder();
		// Steps by two so pairs[i] is always a name and pairs[i + 1] its value.
		for (int i = 0; i < pairs.length; i += 2) {
			// The separator goes only before the second and later pairs, so the result has no
			// leading or trailing '&'.
			if (i > 0) sb.append('&');
			// Null values, possible for the memory fields and PayInfo, become empty text.
			// Uri.encode escapes characters such as '&', '=' and spaces, e.g. AppName "My Game"
			// becomes "AppName=My%20Game".
			sb.append(pairs[i]).append('=').append(Uri.encode(pairs[i + 1] == null ? "" : pairs[i + 1].toString()));
		}
		return sb.toString();
	}
}
