/*
 * Holds a single layout resource identifier as a mutable static int.
 */
package app.resources;

public final class LayoutResIds {
    public static int resourceId = 2131230990;
}
