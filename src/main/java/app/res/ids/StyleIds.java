package app.res.ids;

/**
 * Style resource ids, held in non-final fields read at each use.
 */
public final class StyleIds {
    public static int styleIdA = 2132148232;
    public static int styleIdB = 2132149016;
    public static int styleIdC = 2132149017;
    public static int styleIdD = 2132149137;
    public static int statusTheme = at.ixvalor.android.R.style.status_theme;
    public static int bottomSheetDialogTheme = at.ixvalor.android.R.style.bottom_sheet_dialog_theme;
    public static int successTheme = at.ixvalor.android.R.style.success_theme;
    // SuccessFragment2 (generic success screen): same theme as successTheme
    public static int fragmentTheme = at.ixvalor.android.R.style.success_theme;
    // data consent (DataConsentPreferencesFragment: theme of the preference list)
    public static int preferenceTheme = at.ixvalor.android.R.style.preference_theme;
}
