/*
 * Two theme resource ids kept in public, non-final static fields.
 */
package app.resources4;

public final class ThemeResourceIds {
    public static int primaryThemeId = 2132084427;

    public static int secondaryThemeId = 2132084428;
}
