/*
 * Public, non-final static field for the accentColor id; any code may reassign it.
 */
package app.res.ids2;

public final class ColorIds {
    public static int accentColor = 2132148524;
}
