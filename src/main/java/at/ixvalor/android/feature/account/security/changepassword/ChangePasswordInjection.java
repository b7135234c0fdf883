/*
 * Writes the given BottomSheetAlerter straight into the alerter field of a ChangePasswordFragment
 * target.
 */
package at.ixvalor.android.feature.account.security.changepassword;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class ChangePasswordInjection {

    public static void injectAlerter(ChangePasswordFragment target, BottomSheetAlerter alerter) {
        target.alerter = alerter;
    }
}
