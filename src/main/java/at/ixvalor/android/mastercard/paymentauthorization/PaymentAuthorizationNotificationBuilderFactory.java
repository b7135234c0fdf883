/*
 * Returns a new PaymentAuthorizationNotificationBuilder on each call; the builder has no fields.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

public final class PaymentAuthorizationNotificationBuilderFactory {
  public static PaymentAuthorizationNotificationBuilder newInstance() {
    return new PaymentAuthorizationNotificationBuilder();
  }
}
