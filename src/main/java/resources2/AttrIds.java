/*
 * Holds integer ids for attributes as public static fields.
 */
package resources2;

public final class AttrIds {
    public static int colorAttrPrimary = 2130968635;
    public static int colorAttrAccent = 2130969357;
    public static int styleAttrDefault = 2130969611;
}
