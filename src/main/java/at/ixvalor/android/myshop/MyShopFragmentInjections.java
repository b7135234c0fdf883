/*
 * Static setter storing a LocaleResolver into a given MyShopFragment.
 */
package at.ixvalor.android.myshop;

import locale.LocaleResolver;

public final class MyShopFragmentInjections {
  public static void setPreferences(MyShopFragment instance, LocaleResolver preferences) {
    instance.localeResolver = preferences;
  }
}
