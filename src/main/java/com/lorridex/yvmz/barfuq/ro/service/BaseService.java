/*
 * An Android Service base that makes every lifecycle callback final and routes each one to a
 * protected handle hook inside a try/catch that logs any Throwable through ErrorLogger. Subclasses
 * override the hooks, whose defaults call the framework's own implementation, so a failing hook
 * never propagates into the system's dispatch. When a hook throws, the callbacks that return a
 * value fall back to fixed defaults.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public abstract class BaseService extends Service {

	/**
	 * The framework's default onStartCommand calls onStart, which here routes to handleStart
	 * through its own guard.
	 */
	protected int handleStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Service.onBind is abstract, so the default here is null, and clients cannot bind unless a
	 * subclass overrides this.
	 */
	protected IBinder handleBind(Intent intent) {
		return null;
	}
	
	protected void handleCreate() {
		super.onCreate();
	}
	
	protected void handleStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	protected void handleConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	protected void handleLowMemory() {
		super.onLowMemory();
	}
	
	protected boolean handleUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	protected void handleDestroy() {
		super.onDestroy();
	}
	
	protected void handleRebind(Intent intent) {
		super.onRebind(intent);
	}
	
	@Override
	public final void onCreate() {
		try {
			handleCreate();
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final void onStart(Intent intent, int startId) {
		try {
			handleStart(intent, startId);
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final void onLowMemory() {
		try {
			handleLowMemory();
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final void onDestroy() {
		try {
			handleDestroy();
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		try {
			handleConfigurationChanged(newConfig);
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// Preset so that a throwing hook yields START_NOT_STICKY, and the system does not recreate
		// the service after killing it.
		int returnValue = START_NOT_STICKY;
		try {
			returnValue = handleStartCommand(intent, flags, startId);
		} catch (final Throwable t) {
			ErrorLogger.logError(t);
		}
		
		return returnValue;
	}

	@Override
	public final IBinder onBind(Intent intent) {
		IBinder returnValue = null;
		try {
			returnValue = handleBind(intent);
		} catch (final Throwable t) {
			ErrorLogger.logError(t);
		}
		
		return returnValue;
	}

	@Override
	public final void onRebind(Intent intent) {
		try {
			handleRebind(intent);
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
	}

	@Override
	public final boolean onUnbind(Intent intent) {
		// On failure false is reported, so the system will not call onRebind for later binds.
		boolean returnValue = false;
		try {
			returnValue = handleUnbind(intent);
		} catch (Throwable t) {
			ErrorLogger.logError(t);
		}
		
		return returnValue;
	}

}
