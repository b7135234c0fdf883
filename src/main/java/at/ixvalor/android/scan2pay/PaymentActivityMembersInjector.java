/*
 * Static helper used during member injection that stores a DispatchingAndroidInjector into a
 * PaymentActivity's androidInjector field.
 */
package at.ixvalor.android.scan2pay;

import dagger.android.DispatchingAndroidInjector;

public final class PaymentActivityMembersInjector {
  public static void injectAndroidInjector(PaymentActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
