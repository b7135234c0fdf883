/*
 * An empty final class with no fields, methods or behaviour.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

public final class TransactionDetailsModule {


}
