/*
 * Reads a long flag via a LongFlagReader handed to zzd.zza. Any exception from that call or from
 * the cast becomes a warning log, and the given default is returned.
 */
package app.flags;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.flags.zzd;

public final class LongFlag extends Flag<Long>  {
  public static Long getLong(final SharedPreferences preferences, final String name, final Long defaultValue) {
    try {
      return (Long) zzd.zza(new LongFlagReader(preferences, name, defaultValue));
    } catch (final Exception e) {
      final String message;
      // The message is computed once; if it is empty, only the fixed prefix is logged.
      Log.w("FlagDataUtils", (message = String.valueOf(e.getMessage())).length() != 0 ? "Flag value not available, returning default: ".concat(message) : new String("Flag value not available, returning default: "));
      return defaultValue;
    }
  }
}
