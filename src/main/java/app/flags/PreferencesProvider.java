/*
 * Lazily loads the flag preferences once by running a PreferencesLoader through zzd.zza, then
 * returns that same instance to every later caller.
 */
package app.flags;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.flags.zzd;

public final class PreferencesProvider {
  /**
   * Stays null until a load yields a non-null result, so a failed or null first load is retried on
   * the next call.
   */
  private static SharedPreferences preferences = null;

  public static SharedPreferences getPreferences(final Context context) throws Exception {
    SharedPreferences result;
    // Locks on the SharedPreferences class object, so concurrent first calls cannot both load, and
    // other code that locks that class contends here too.
    synchronized (SharedPreferences.class) {
      if (PreferencesProvider.preferences == null) {
        // Only the first successful call's context is used. Any exception from the load propagates
        // out through the throws clause.
        PreferencesProvider.preferences = (SharedPreferences) zzd.zza(new PreferencesLoader(context));
      }

      result = PreferencesProvider.preferences;
      return result;
    }
  }
}
