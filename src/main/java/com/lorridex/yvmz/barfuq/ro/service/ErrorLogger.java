/*
 * Static helpers that write a Throwable's full stack trace to the Android log under one fixed tag,
 * at a chosen level or at ERROR.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import android.util.Log;

public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void logErrorWithLevel(Throwable error, int errorLevel) {
        Log.println(errorLevel, TAG, Log.getStackTraceString(error));
    }

    public static void logError(Throwable error) {
        logErrorWithLevel(error, Log.ERROR);
    }
}
