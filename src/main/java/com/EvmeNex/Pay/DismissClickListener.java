/*
 * Dialog button handler that closes the dialog and does nothing else; PaySDKLT uses it as the
 * cancel button of its exit prompt.
 */
package com.EvmeNex.Pay;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final PaySDKLT paySdk;

	DismissClickListener(PaySDKLT paySdk) {
		this.paySdk = paySdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
