/*
 * Contract that injectOnce casts the component to in order to fill a
 * RenewCardEditDeliveryAddressFragment.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue;

public interface RenewCardEditDeliveryAddressInjector {
  void inject(RenewCardEditDeliveryAddressFragment fragment);
}
