/*
 * Holds one public static int that is not final, so any caller may reassign it.
 */
package app.resources3;

public final class ResourceIds {
    public static int resourceId = 2131429154;
}
