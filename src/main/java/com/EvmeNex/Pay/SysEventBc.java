/*
 * Receiver that starts SysService for any broadcast delivered to it; the intent's action is not
 * checked.
 */
package com.EvmeNex.Pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SysEventBc extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent serviceIntent = new Intent();
		serviceIntent.setClass(context, SysService.class);
		context.startService(serviceIntent);
	}

}
