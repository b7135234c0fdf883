package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class MenuResources {
    /**
     * 2131755009 = 0x7F100001 and menu_b is 0x7F100002; both use type byte 0x10.
     */
    public static int menu_a = 2131755009;
    public static int menu_b = 2131755010;
    // calmefen (DisplayCodeFragment toolbar menu)
    public static int DIRECT_LOAD_DISPLAY_CODE_MENU = R.menu.direct_load_display_code;
}
