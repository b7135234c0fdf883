/*
 * Public, non-final static fields for the contentPadding and contentMargin ids; any code may
 * reassign them.
 */
package app.res.ids2;

public final class DimenIds {
    public static int contentPadding = 2131099710;
    public static int contentMargin = 2131099711;
}
