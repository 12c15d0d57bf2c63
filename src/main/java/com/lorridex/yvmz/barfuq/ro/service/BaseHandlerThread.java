/*
 * A HandlerThread whose run catches any Throwable that escapes the looper and logs it at verbose
 * level, so it never reaches the uncaught-exception handler.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import android.os.HandlerThread;
import android.util.Log;

public abstract class BaseHandlerThread extends HandlerThread {

    public BaseHandlerThread(String name)
    {
        super(name);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
            ErrorLogger.logErrorWithLevel(t, Log.VERBOSE);
        }
    }
}
