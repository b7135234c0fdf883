/*
 * Declares an empty final class with no fields or methods.
 */
package at.ixvalor.android.scan2pay.info;

public final class PaymentInfoHolder {
}
