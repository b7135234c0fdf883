/*
 * Dagger provision of the notification arguments bundle; a null from TransactionAlertArgs makes
 * checkNotNullFromProvides throw NullPointerException, so injection fails instead of supplying
 * null.
 */
package app.mastercard.transactionalert;

import android.os.Bundle;

import at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment;

import dagger.internal.Preconditions;

public final class TransactionAlertArgsProvider {
    public static Bundle provideArgs(TransactionAlertFragment transactionAlertFragment) {
        return Preconditions.checkNotNullFromProvides(TransactionAlertArgs.getNotificationArgs(transactionAlertFragment));
    }
}
