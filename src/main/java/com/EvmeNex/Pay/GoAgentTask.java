/*
 * Runnable that calls SplashActivity.goAgent, so a Handler can start the splash sequence after a
 * delay.
 */
package com.EvmeNex.Pay;

class GoAgentTask implements Runnable {
	final SplashActivity owner;
	GoAgentTask( SplashActivity splash ){
		owner = splash;
	}

	@Override
	public void run() {
		owner.goAgent();
	}
}
