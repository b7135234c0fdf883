package theme;

/**
 * Themes of single screens.
 */
public final class Styles {
    // biometric setup success screen (SetupBiometricSuccessFragment): the app theme
    public static int screenTheme = R.style.AppTheme;
}
