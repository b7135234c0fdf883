/*
 * Static helper used during member injection that stores a DispatchingAndroidInjector into a
 * Scan2PayActivity's androidInjector field.
 */
package at.ixvalor.android.scan2pay;

import dagger.android.DispatchingAndroidInjector;

public final class Scan2PayActivityMembersInjector {
  public static void injectAndroidInjector(Scan2PayActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
