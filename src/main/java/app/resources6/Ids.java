/*
 * Holds view ID resources as static ints. Each value is the decimal form of the field name's
 * hexadecimal suffix, and all of them share the upper bits 0x7f0b.
 */
package app.resources6;

/**
 * Non-final fields are not constants, so they cannot be switch case labels and may be reassigned
 * at runtime.
 */
public final class Ids {
  /**
   * Worked example: 0x7f0b0000 is 2131427328, and adding 0x3eb (1003) gives 2131428331.
   */
  public static int id_7f0b03eb = 2131428331;
  public static int id_7f0b03ec = 2131428332;
  public static int id_7f0b03ed = 2131428333;
  public static int id_7f0b03f0 = 2131428336;
  public static int id_7f0b03f1 = 2131428337;
  public static int id_7f0b03f2 = 2131428338;
  public static int id_7f0b03f3 = 2131428339;
  public static int id_7f0b03f7 = 2131428343;
  public static int id_7f0b03f9 = 2131428345;
  public static int id_7f0b03fa = 2131428346;
  public static int id_7f0b03fb = 2131428347;
  public static int id_7f0b03fc = 2131428348;
  public static int id_7f0b03fd = 2131428349;
  public static int id_7f0b04d6 = 2131428566;
  public static int id_7f0b050a = 2131428618;
  public static int id_7f0b0517 = 2131428631;
  public static int id_7f0b0518 = 2131428632;
  public static int id_7f0b057e = 2131428734;
  public static int id_7f0b057f = 2131428735;
  public static int id_7f0b0581 = 2131428737;
  public static int id_7f0b0582 = 2131428738;
  public static int id_7f0b0583 = 2131428739;
  public static int id_7f0b0584 = 2131428740;
  public static int id_7f0b0585 = 2131428741;
  public static int id_7f0b0586 = 2131428742;
  public static int id_7f0b05b3 = 2131428787;
  /**
   * Entries from here are lower than the ones above, apart from 0x7f0b06ea, so the class is not
   * sorted numerically.
   */
  public static int id_7f0b012b = 2131427627;
  public static int id_7f0b06ea = 2131429098;
  public static int id_7f0b015e = 2131427678;
  public static int id_7f0b0162 = 2131427682;
  public static int id_7f0b018a = 2131427722;
  public static int id_7f0b0199 = 2131427737;
  public static int id_7f0b021e = 2131427870;
  public static int id_7f0b0220 = 2131427872;
  public static int id_7f0b0221 = 2131427873;
  public static int id_7f0b02bb = 2131428027;
  public static int id_7f0b0303 = 2131428099;
  public static int id_7f0b03bc = 2131428284;
  public static int id_7f0b03bd = 2131428285;
  public static int id_7f0b03be = 2131428286;
  public static int id_7f0b03c1 = 2131428289;
  public static int id_7f0b03c3 = 2131428291;
  public static int id_7f0b03c4 = 2131428292;
  public static int id_7f0b03c6 = 2131428294;
  public static int id_7f0b03cd = 2131428301;
  public static int id_7f0b03e1 = 2131428321;
  public static int id_7f0b03e3 = 2131428323;
  public static int id_7f0b03e4 = 2131428324;
  public static int id_7f0b03e5 = 2131428325;
  public static int id_7f0b03e6 = 2131428326;
  public static int id_7f0b03e8 = 2131428328;
  public static int id_7f0b03e9 = 2131428329;
  public static int id_7f0b03ea = 2131428330;
}
