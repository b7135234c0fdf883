/*
 * Holds two integer ids for booleans as public static fields.
 */
package resources2;

public final class BoolIds {
    public static int boolFlagFirst = 2131099707;
    public static int boolFlagSecond = 2131099708;
}
