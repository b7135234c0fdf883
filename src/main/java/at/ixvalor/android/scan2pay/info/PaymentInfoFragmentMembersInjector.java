/*
 * Static setters used during member injection to place a BottomSheetAlerter, an
 * ErrorMessageFormatter and a PaymentInfoModelMapper into a PaymentInfoFragment. Each one assigns
 * a single field directly, with no checks, so those fields must be visible from this package.
 */
package at.ixvalor.android.scan2pay.info;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class PaymentInfoFragmentMembersInjector {
  public static void injectAlerter(PaymentInfoFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  public static void injectRestApiErrorMessageUtil(PaymentInfoFragment instance,
      ErrorMessageFormatter restApiErrorMessageUtil) {
    instance.restApiErrorMessageUtil = restApiErrorMessageUtil;
  }

  public static void injectPaymentInfoModelMapper(PaymentInfoFragment instance,
      PaymentInfoModelMapper paymentInfoModelMapper) {
    instance.paymentInfoModelMapper = paymentInfoModelMapper;
  }
}
