/*
 * Logs under one fixed tag at debug, warning and error level; error uses the throwable's own
 * message as the log text.
 */
package app.logging;

import android.util.Log;

/**
 * Static logging facade over android.util.Log.
 */
public final class Logger2 {

  private static final String TAG = "Ixvalor";

  private Logger2() {
  }

  public static void d(Throwable throwable, String message) {
    Log.d(TAG, message, throwable);
  }

  public static void warn(String message) {
    Log.w(TAG, message);
  }

  public static void error(Throwable throwable) {
    Log.e(TAG, throwable.getMessage(), throwable);
  }
}
