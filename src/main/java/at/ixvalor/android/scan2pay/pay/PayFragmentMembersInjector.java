/*
 * Static setters that assign dependencies straight into PayFragment fields, so those fields cannot
 * be private. Each method writes exactly one field, and none of them checks its argument for null.
 */
package at.ixvalor.android.scan2pay.pay;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class PayFragmentMembersInjector {
  public static void injectUtil(PayFragment instance,
      ErrorMessageFormatter util) {
    instance.restApiErrorMessageUtil = util;
  }

  public static void injectAlerter(PayFragment instance, BottomSheetAlerter alerter) {
    instance.alerter = alerter;
  }

  /**
   * Stores the given mapper in the paymentInfoModelMapper field.
   */
  public static void injectFactory(PayFragment instance, PaymentInfoModelMapper factory) {
    instance.paymentInfoModelMapper = factory;
  }
}
