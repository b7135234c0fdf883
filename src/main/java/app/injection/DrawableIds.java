/*
 * Exposes one drawable resource id, used as the logo, as a mutable static field.
 */
package app.injection;

public final class DrawableIds {
  public static int logoResId = 2131231228;

}
