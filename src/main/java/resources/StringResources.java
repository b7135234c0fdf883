package resources;

/**
 * String ids by name, read at use because the fields are non-final. Each points at the string of
 * the same name.
 */
public final class StringResources {
    // Scan2Pay scanner (ScannerFragment)
    public static int open_app_settings_btn = R.string.open_app_settings_btn;
    public static int open_help_btn = R.string.open_help_btn;
    public static int retry = R.string.retry;
    // authentication (d6): biometric login setup (SetupBiometricAuthenticationFragment)
    public static int temp_video_chooser_biometrics_title = R.string.setup_biometrics_prompt_title;
    public static int temp_video_chooser_biometrics_description = R.string.setup_biometrics_prompt_description;
    public static int auth_withdrawal_biometrics = R.string.setup_biometrics_prompt_cancel;
    public static int setup_biometrics_no_biometrics_description = R.string.setup_biometrics_no_biometrics_description;
    public static int setup_biometrics_no_biometrics_button = R.string.setup_biometrics_no_biometrics_button;
}
