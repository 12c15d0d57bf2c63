package com.lorridex.yvmz.barfuq.ro.service;

public class ErrorLogger {

    public static void logErrorWithLevel(Throwable error, int errorLevel) {
    }

    public static void logError(Throwable error) {
    }
}
