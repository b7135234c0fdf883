/*
 * Dagger member-injection contract for MastercardTransactionAlertActivity; it declares nothing
 * beyond the inherited inject method.
 */
package app.mastercard.transactionalert;

import at.ixvalor.android.mastercard.transactionalert.MastercardTransactionAlertActivity;

import dagger.android.AndroidInjector;

public interface TransactionAlertActivityInjector extends AndroidInjector<MastercardTransactionAlertActivity> {
}
