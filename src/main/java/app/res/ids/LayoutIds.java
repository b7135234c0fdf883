/*
 * Layout resource ids kept as five fixed numbers in static, non-final fields.
 */
package app.res.ids;

public final class LayoutIds {
    public static int layoutIdA = 2131427675;
    public static int layoutIdB = 2131427771;
    public static int layoutIdC = 2131428177;
    public static int layoutIdD = 2131428535;
    public static int layoutIdE = 2131429066;
}
