/*
 * Fetches the notification arguments bundle from the hosting activity's intent; throws if the
 * fragment is unattached, and yields null if the extra is absent.
 */
package app.mastercard.transactionalert;

import android.os.Bundle;

import at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment;

public final class TransactionAlertArgs {
    public static Bundle getNotificationArgs(TransactionAlertFragment transactionAlertFragment) {
        return transactionAlertFragment.requireActivity().getIntent().getBundleExtra("at.ixvalor.android.key_extra_notification_content_intent_builder_args");
    }
}
