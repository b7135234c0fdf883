/*
 * Single static setter that stores a Tracker in an OrderCardInfoFragment's tracker field.
 */
package at.ixvalor.android.feature.mastercard.order.info;

import tracking.Tracker;

public final class OrderCardInfoFragmentInjectors {
  public static void injectAlerter(OrderCardInfoFragment instance, Tracker alerter) {
    instance.tracker = alerter;
  }
}
