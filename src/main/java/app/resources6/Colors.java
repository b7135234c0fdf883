/*
 * Color resource IDs as mutable static ints. For example, color_7f060070 holds 2131099760, the
 * decimal of 0x7f060070.
 */
package app.resources6;

public final class Colors {
  public static int color_7f060070 = 2131099760;
  public static int color_7f06033f = 2131100479;
  public static int color_7f06035d = 2131100509;
  public static int color_7f060378 = 2131100536;
  public static int color_7f060379 = 2131100537;
  public static int color_7f06037c = 2131100540;
}
