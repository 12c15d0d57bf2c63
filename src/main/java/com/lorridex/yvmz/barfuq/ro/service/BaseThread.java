/*
 * A Thread base with an empty run that sets an atomic flag to record that start was called, just
 * before starting the thread.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseThread extends Thread {
	private AtomicBoolean started;
	
	public BaseThread(String name) {
		super(name);
		
		started = new AtomicBoolean(false);
	}
	
	@Override
	public void run() {
	}

	@Override
	public void start() {
		started.set(true);
		super.start();
	}
}
