/*
 * Reads a boolean flag by passing a BooleanFlagReader to zzd.zza and casting the result. Any
 * exception from that call or from the cast is logged, and the caller's default is returned.
 */
package app.flags;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.flags.zzd;

public final class BooleanFlag extends Flag<Boolean>  {
  public static Boolean getBoolean(final SharedPreferences preferences, final String name, final Boolean defaultValue) {
    try {
      return (Boolean) zzd.zza(new BooleanFlagReader(preferences, name, defaultValue));
    } catch (final Exception e) {
      final String message;
      // A null exception message becomes the text "null" and is appended, so only an empty message
      // leaves the bare prefix.
      Log.w("FlagDataUtils", (message = String.valueOf(e.getMessage())).length() != 0 ? "Flag value not available, returning default: ".concat(message) : new String("Flag value not available, returning default: "));
      return defaultValue;
    }
  }
}
