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
}
