/*
 * Opens a URL in PGWebView for a result and hands the returned URL to a listener. The host
 * activity must forward onActivityResult here. The listener then receives callback_Target and
 * callback_Method as the static fields hold them, plus the result.
 */
package com.EvmeNex.Plugins;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.EvmeNex.Utils.EvmeNexUtils;
import com.evmenex.plugins.PGWebView;

public class PGPluginsController {
	
	private static final String TAG = "PGWebViewController";
	private static final int url_callback_code = 1000;
	
	private Activity gContext;
	
    public  static  String            url_open;
	public  static  String            callback_Target;
	public  static 	String            callback_Method;
	public  static 	String            callback_Result;
	public  static  IPluginsListener  iPluginsListener;
	
	private static PGPluginsController mInstance;   
	/**
	 * Only the first call's activity is kept; later arguments are ignored.
	 */
	public  static PGPluginsController getInstance(Activity context) {
		if(mInstance == null){
			mInstance = new PGPluginsController(context);
		}
		return mInstance;
	}
	
	private PGPluginsController(Activity context) {
		gContext = context;
	}
	
	public void OpenURL(IPluginsListener listener,String url){
		if (!EvmeNexUtils.isNetAvailable(gContext)) {
			// When offline, no activity starts and the listener isn't stored, so no result
			// callback follows.
			checkNetDialog();
		}else{
			iPluginsListener = listener;
			Intent intent = new Intent(gContext,PGWebView.class);
			intent.putExtra("url", url);
			gContext.startActivityForResult(intent,url_callback_code);
		}
	}

	private void checkNetDialog() {
		// Shows a one-button notice that no network was found and asks the user to retry after
		// enabling one.
		EvmeNexUtils.ShowDialog(gContext, "提示", "未发现可用网络，请检查开启后，再重试操作！", "确定", "",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, null);
	}
	
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		if (requestCode == url_callback_code) {
			// data is null when the view returns no intent. A missing url becomes an empty string,
			// so the listener never gets null.
			String url = data == null ? null : data.getStringExtra("url");
			callback_Result = url == null ? "" : url;
			iPluginsListener.onResult(callback_Target, callback_Method, callback_Result);
		}
	}
}
