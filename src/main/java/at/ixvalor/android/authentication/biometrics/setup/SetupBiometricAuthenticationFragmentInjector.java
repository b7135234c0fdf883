/*
 * Static helpers that assign the view model, the BiometricAvailability and the bottom-sheet
 * alerter to the matching fields of a SetupBiometricAuthenticationFragment. The availability
 * object lands in the field named biometricsInformationProvider. Each helper writes exactly one
 * field.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import app.biometric.BiometricAvailability;

public final class SetupBiometricAuthenticationFragmentInjector {

    public static void injectViewModel(SetupBiometricAuthenticationFragment instance, SetupBiometricAuthenticationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectConfig(SetupBiometricAuthenticationFragment instance, BiometricAvailability biometricsInformationProvider) {
        instance.biometricsInformationProvider = biometricsInformationProvider;
    }

    public static void injectAlerter(SetupBiometricAuthenticationFragment instance, BottomSheetAlerter alerter) {
        instance.alerter = alerter;
    }
}
