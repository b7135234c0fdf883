/*
 * Assigns the IbanTracker straight into ChooseDeliveryOptionsFragment's tracker field, without
 * checking it for null.
 */
package at.ixvalor.android.feature.iban.deliveryoptions;

import at.ixvalor.android.feature.iban.IbanTracker;

public final class ChooseDeliveryOptionsFragmentInjections {

  public static void injectTracker(ChooseDeliveryOptionsFragment instance, IbanTracker tracker) {
    instance.tracker = tracker;
  }
}
