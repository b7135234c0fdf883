package at.ixvalor.android.mastercard.paymentauthorization;

import bi.f_2;

public final class PaymentAuthorizationNotificationBuilderFactory implements f_2 {
  /**
   * Creates a fresh builder on every call, so no instance is shared.
   */
  public static PaymentAuthorizationNotificationBuilder newInstance() {
    return new PaymentAuthorizationNotificationBuilder();
  }
}
