/*
 * isEnabled() is hard-wired to true, so the choose-delivery-address switch is always on.
 */
package at.ixvalor.android.feature.iban.deliveryaddress;

public final class ChooseDeliveryAddressFlags {
  public static boolean isEnabled() {
    return true;
  }
}
