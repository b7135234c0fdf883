/*
 * Public, non-final static field for the defaultStyle id; any code may reassign it.
 */
package app.res.ids2;

public final class StyleIds {
    public static int defaultStyle = 2130968768;
}
