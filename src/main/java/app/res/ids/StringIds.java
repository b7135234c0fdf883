/*
 * Two string resource ids kept as fixed numbers.
 */
package app.res.ids;

public final class StringIds {
    public static int stringIdA = 2131624371;
    public static int stringIdB = 2131624373;
}
