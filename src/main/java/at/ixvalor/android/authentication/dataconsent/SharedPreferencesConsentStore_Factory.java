/*
 * Public entry point that builds the preference-backed consent store from its preferences and
 * context.
 */
package at.ixvalor.android.authentication.dataconsent;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesConsentStore_Factory {
  public static SharedPreferencesConsentStore create(SharedPreferences preferences,
      Context context) {
    return new SharedPreferencesConsentStore(preferences,context);
  }
}
