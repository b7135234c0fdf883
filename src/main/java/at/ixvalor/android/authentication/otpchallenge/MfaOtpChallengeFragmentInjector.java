/*
 * Assigns the fragment's navigation actions, view model and bottom sheet alerter by writing
 * directly into its fields. Each setter is static and independent, and they can be called in any
 * order.
 */
package at.ixvalor.android.authentication.otpchallenge;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import app.sca.ScaNavigationActions;

/**
 * Injects the dependencies of {@link MfaOtpChallengeFragment}.
 */
public final class MfaOtpChallengeFragmentInjector {
	
	public static void setNavCommands(MfaOtpChallengeFragment fragment, ScaNavigationActions router) {
		fragment.navCommands = router;
	}
	
	public static void setViewModel(
			MfaOtpChallengeFragment fragment, MfaOtpChallengeViewModel viewModel
	) {
		fragment.viewModel = viewModel;
	}
	
	public static void setBottomSheetAlerter(
			MfaOtpChallengeFragment fragment, BottomSheetAlerter bottomSheetAlerter
	) {
		fragment.bottomSheetAlerter = bottomSheetAlerter;
	}
}
