/*
 * Writes ChooseDeliveryAddressFragment's injected fields directly from static setters. The
 * ErrorMessageFormatter goes into restApiErrorMessageUtil and the IbanTracker into tracker.
 * Neither setter checks its argument.
 */
package at.ixvalor.android.feature.iban.deliveryaddress;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.feature.iban.IbanTracker;

public final class ChooseDeliveryAddressFragmentInjections {

  public static void injectRestApiErrorMessageUtil(ChooseDeliveryAddressFragment instance,
      ErrorMessageFormatter restApiErrorMessageUtil) {
    instance.restApiErrorMessageUtil = restApiErrorMessageUtil;
  }

  public static void injectTracker(ChooseDeliveryAddressFragment instance, IbanTracker tracker) {
    instance.tracker = tracker;
  }
}
