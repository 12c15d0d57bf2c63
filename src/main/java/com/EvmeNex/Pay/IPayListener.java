/*
 * Receives the outcome of one purchase, keyed by the pay point's ID string.
 */
package com.EvmeNex.Pay;

public interface IPayListener {
	void onPayResult(boolean isSuccess, String payIndex);
}
