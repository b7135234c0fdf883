/*
 * Holds two integer ids for dimensions as public static fields.
 */
package resources2;

public final class DimenIds {
    public static int dimenFirst = 2131165291;
    public static int dimenSecond = 2131165292;
}
