/*
 * Member-injection helper that writes the given ScaNavigationActions into the fragment's
 * navCommands field, which therefore cannot be private.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary;

import app.sca.ScaNavigationActions;

public final class SummaryFragmentFields {

    public static void injectSummaryDependency(MoneyTransferSummaryFragment target,
                                               ScaNavigationActions navCommands) {
        target.navCommands = navCommands;
    }
}
