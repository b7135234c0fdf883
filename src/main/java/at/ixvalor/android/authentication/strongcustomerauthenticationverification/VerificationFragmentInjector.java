/*
 * Static setters that write a VerificationFragment's alerter and view model fields directly.
 * Injection code can fill them from outside the fragment, which relies on those fields being
 * visible inside this package.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class VerificationFragmentInjector {

    public static void setBottomSheetAlerter(VerificationFragment fragment, BottomSheetAlerter bottomSheetAlerter){
        fragment.bottomSheetAlerter = bottomSheetAlerter;
    }


    public static void setViewModel(VerificationFragment fragment, VerificationViewModel2 viewModel){
        fragment.viewModel = viewModel;
    }


}
