/*
 * Drawable resource IDs as mutable static ints, each equal to the decimal of its name's
 * hexadecimal suffix.
 */
package app.resources6;

public final class Drawables {
  public static int drawable_7f020027 = 2130837543;
  public static int drawable_7f020028 = 2130837544;
  public static int drawable_7f020029 = 2130837545;
  public static int drawable_7f02002a = 2130837546;
}
