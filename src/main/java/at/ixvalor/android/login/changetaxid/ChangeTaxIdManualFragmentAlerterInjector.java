/*
 * Stores the given bottom-sheet alerter in a ChangeTaxIdManualFragment's alerter field through one
 * static call.
 */
package at.ixvalor.android.login.changetaxid;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class ChangeTaxIdManualFragmentAlerterInjector {

    public static void injectAlerter(final ChangeTaxIdManualFragment fragment,
            final BottomSheetAlerter alerter) {

        fragment.alerter = alerter;
    }

}
