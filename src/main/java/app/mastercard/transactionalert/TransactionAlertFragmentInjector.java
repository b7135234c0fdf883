/*
 * Dagger member-injection contract for TransactionAlertFragment, adding nothing to the inherited
 * inject method.
 */
package app.mastercard.transactionalert;

import at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment;

import dagger.android.AndroidInjector;

public interface TransactionAlertFragmentInjector extends AndroidInjector<TransactionAlertFragment> {
}
