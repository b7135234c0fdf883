/*
 * Static helper that sets the bottomSheetAlerter field of a MyIxvalorBaseTopUpFragment to the
 * given alerter.
 */
package at.ixvalor.android.core.ui.components.topup;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class TopUpFragmentInjector {

    public static void injectAlerter(
            MyIxvalorBaseTopUpFragment instance,
            BottomSheetAlerter alerter) {
        instance.bottomSheetAlerter = alerter;
    }
}
