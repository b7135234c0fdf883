/*
 * Static logging calls, all written under one fixed tag; the calls differ only in log level and in
 * whether a throwable is attached.
 */
package logging

import android.util.Log

/**
 * Static logging facade over android.util.Log.
 */
object Logger {

    private const val TAG = "Ixvalor"

    @JvmStatic
    fun logException(throwable: Throwable) {
        // The throwable's message is used as the text, and the stack trace is attached.
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun i(throwable: Throwable) {
        Log.i(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        // d is the only call here that logs at debug level; the rest log at error or info.
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun log(message: String) {
        // Writes at info level, just as info does.
        Log.i(TAG, message)
    }
}
