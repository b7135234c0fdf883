/*
 * Holds three integer ids for drawables; their values are not consecutive.
 */
package resources2;

public final class DrawableIds {
    public static int drawableFirst = 2131231057;
    public static int drawableSecond = 2131231059;
    public static int drawableThird = 2131231061;
}
