package app.mastercard.transactionalert;

import android.os.Bundle;

import at.ixvalor.android.mastercard.transactionalert.TransactionAlertFragment;

import bi.e_2;
import bi.f_2;

public final class TransactionAlertArgsProvider implements f_2 {
    /**
     * Reads the hosting activity's intent, so call this only while the fragment is attached.
     */
    public static Bundle provideArgs(TransactionAlertFragment transactionAlertFragment) {
        return e_2.e(TransactionAlertArgs.getNotificationArgs(transactionAlertFragment));
    }
}
