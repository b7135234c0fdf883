/*
 * Reads an integer flag through an IntegerFlagReader passed to zzd.zza. On any exception from that
 * call or from the cast it logs a warning and returns the caller's default.
 */
package app.flags;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.flags.zzd;

public final class IntegerFlag extends Flag<Integer>  {
  public static Integer getInteger(final SharedPreferences preferences, final String name, final Integer defaultValue) {
    try {
      return (Integer) zzd.zza(new IntegerFlagReader(preferences, name, defaultValue));
    } catch (final Exception e) {
      final String message;
      // For example, an exception with message "boom" logs the prefix followed by "boom", and a
      // null message logs the prefix followed by "null".
      Log.w("FlagDataUtils", (message = String.valueOf(e.getMessage())).length() != 0 ? "Flag value not available, returning default: ".concat(message) : new String("Flag value not available, returning default: "));
      return defaultValue;
    }
  }
}
