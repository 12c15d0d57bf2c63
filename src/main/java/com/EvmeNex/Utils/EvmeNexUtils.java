/*
 * Shared helpers. A lazily created singleton resolves resource IDs by name through the application
 * context, and static methods check network state and build alert dialogs with up to two buttons.
 */
package com.EvmeNex.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 公共工具类
 */
public class EvmeNexUtils {
	private Context mContext;
	private static EvmeNexUtils mEvmeNexUtils;

	private EvmeNexUtils(Context context) {
		mContext = context;
	}

	public static EvmeNexUtils getInstance(Context context) {
		if (mEvmeNexUtils == null) {
			// Keeps the application context, not the caller's, so the singleton never holds an
			// Activity; once the instance exists, later calls ignore their argument.
			mEvmeNexUtils = new EvmeNexUtils(context.getApplicationContext());
		}
		return mEvmeNexUtils;
	}

	/**
	 * 按名称和类型取应用包内的资源id，没有时为0
	 */
	public int getResources(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

	public static boolean isNetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// offline.
		return info != null && info.isConnected();
	}

	/**
	 * 文字为空的按钮不显示
	 */
	public static void ShowDialog(Activity activity, String title, String message,
			String positive, String negative,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(title).setMessage(message);
		// TextUtils.isEmpty is true for null as well as for "", so either one hides the button.
		if (!TextUtils.isEmpty(positive)) {
			builder.setPositiveButton(positive, positiveListener);
		}
		if (!TextUtils.isEmpty(negative)) {
			builder.setNegativeButton(negative, negativeListener);
		}
		builder.show();
	}
}
