package resources;

/**
 * View ids by name, read at use because the fields are non-final.
 */
public final class Ids {
    // dashboard toolbar (app.binding2.ImageToolbarBinding)
    public static int toolbarIcon = R.id.toolbar_icon;
    // iban money transfer (d10): toolbar of app.binding2.FrameToolbarBinding
    public static int toolbar = R.id.toolbar;
}
