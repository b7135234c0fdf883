/*
 * Creates a new notification builder through its package-private no-argument constructor.
 */
package at.ixvalor.android.mastercard.transactionalert;

public final class TransactionAlertNotificationBuilderFactory {

    public static TransactionAlertNotificationBuilder newInstance() {
        return new TransactionAlertNotificationBuilder();
    }
}
