/*
 * Empty final class with no members in the payment package.
 */
package at.ixvalor.android.scan2pay.pay;

public final class PayNamespace {
}
