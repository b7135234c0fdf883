package strings;

/**
 * Texts of the biometric setup success screen (SetupBiometricSuccessFragment).
 */
public final class Strings {
    public static int body_title = R.string.biometric_setup_success_title;
    public static int body_message = R.string.biometric_setup_success_message;
    public static int body_button = R.string.biometric_setup_success_button;
}
