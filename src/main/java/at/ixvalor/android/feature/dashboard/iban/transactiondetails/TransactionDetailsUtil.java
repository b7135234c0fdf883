/*
 * An empty final class; it declares no fields or methods.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

public final class TransactionDetailsUtil {



}
