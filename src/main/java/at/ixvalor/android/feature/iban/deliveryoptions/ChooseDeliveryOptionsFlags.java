/*
 * Constant feature switch: isEnabled() returns true on every call.
 */
package at.ixvalor.android.feature.iban.deliveryoptions;

public final class ChooseDeliveryOptionsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
