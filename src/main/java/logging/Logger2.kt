/*
 * Static logging calls, all written under one fixed tag. debug and info take printf-style
 * arguments, while the other calls pass their text through as it is.
 */
package logging

import android.util.Log

/**
 * Static logging facade over android.util.Log, tag "Ixvalor" like [Logger]. Messages given with
 * arguments are formatted with String.format.
 */
object Logger2 {

    private const val TAG = "Ixvalor"

    @JvmStatic
    fun log(message: String) {
        // Logs at debug level, not at the info level that Logger.log uses.
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        // The throwable may be null, so its message is read null-safely.
        Log.e(TAG, throwable?.message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        // The text is formatted only when arguments are given, so a literal "%" survives; e.g.
        // debug("50%") logs "50%", and debug("%d items", 3) logs "3 items".
        Log.d(TAG, if (args.isEmpty()) message else message.format(*args))
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Log.i(TAG, if (args.isEmpty()) message else message.format(*args))
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /**
     * JvmOverloads also makes a one-argument error(Throwable) for Java callers, in which the
     * message falls back to the throwable's own.
     */
    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable?, message: String? = throwable?.message) {
        Log.e(TAG, message, throwable)
    }
}
