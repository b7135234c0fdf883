/*
 * Thin wrapper over android.util.Log that fixes the tag once, from the simple name of the class
 * given to getLogger, and forwards each call to the Log method of the matching level.
 */
package com.obvinor.obvinor_sdk.common;

import android.util.Log;

/**
 * SDK logger: one per class, tagged with the class's simple name, written to logcat.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Returns a new instance on each call; nothing is cached.
     */
    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
