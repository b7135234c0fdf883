/*
 * A single layout resource id, kept as a fixed number.
 */
package app.res.layouts;

public final class SettingsLayoutIds {
    public static int settingsLayoutId = 2131427717;
}
