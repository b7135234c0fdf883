/*
 * MasterCardActivityBase casts its component to this type to inject the activity.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

public interface MasterCardPaymentAuthorizationInjector {
  void injectMasterCardActivity(
      MasterCardPaymentAuthorizationActivity masterCardPaymentAuthorizationActivity);
}
