/*
 * Confirm button handler for the exit prompt: it closes the dialog, then finishes the Activity
 * held by the PaySDKLT that created it.
 */
package com.EvmeNex.Pay;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final PaySDKLT paySdk;

	ExitClickListener(PaySDKLT paySdk) {
		this.paySdk = paySdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		paySdk.gContext.finish();
	}
}
