/*
 * Mipmap resource IDs as non-final static ints, each equal to the decimal of its name's hex
 * suffix. For example, mipmap_7f080126 is 0x7f080000 (2131230720) plus 0x126 (294), which is
 * 2131231014.
 */
package app.resources6;

public final class Mipmaps {
  public static int mipmap_7f080126 = 2131231014;
  public static int mipmap_7f08013b = 2131231035;
  public static int mipmap_7f08020a = 2131231242;
  public static int mipmap_7f080237 = 2131231287;
  public static int mipmap_7f08029a = 2131231386;
  public static int mipmap_7f08029c = 2131231388;
  public static int mipmap_7f0802a6 = 2131231398;
  public static int mipmap_7f0802a7 = 2131231399;
  public static int mipmap_7f0802a8 = 2131231400;
  public static int mipmap_7f0802b1 = 2131231409;
  public static int mipmap_7f0802b2 = 2131231410;
  public static int mipmap_7f0802b4 = 2131231412;
  public static int mipmap_7f0802ca = 2131231434;
}
