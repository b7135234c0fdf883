/*
 * A final class with no fields or methods; it offers no directions.
 */
package at.ixvalor.android;

public final class PaymentInfoFragmentDirections {
}
