/*
 * Holds theme resource IDs as non-final static ints, each the decimal of its name's hexadecimal
 * suffix under the shared upper bits 0x7f16.
 */
package app.resources6;

public final class Themes {
  /**
   * Worked example: 0x7f160000 is 2132148224, and adding 0x4d3 (1235) gives 2132149459.
   */
  public static int theme_7f1604d3 = 2132149459;
  public static int theme_7f1604d4 = 2132149460;
  public static int theme_7f1604d6 = 2132149462;
  public static int theme_7f1604da = 2132149466;
  public static int theme_7f1604db = 2132149467;
  public static int theme_7f1604fe = 2132149502;
  public static int theme_7f1604ff = 2132149503;
  public static int theme_7f160516 = 2132149526;
  public static int theme_7f16051e = 2132149534;
  public static int theme_7f16012c = 2132148524;
  public static int theme_7f160154 = 2132148564;
  public static int theme_7f1601d7 = 2132148695;
  public static int theme_7f16020e = 2132148750;
  public static int theme_7f160249 = 2132148809;
  public static int theme_7f16026e = 2132148846;
  public static int theme_7f1602bd = 2132148925;
  public static int theme_7f1603ae = 2132149166;
  public static int theme_7f1603ef = 2132149231;
  public static int theme_7f1603f1 = 2132149233;
  public static int theme_7f1603f3 = 2132149235;
  public static int theme_7f1603f7 = 2132149239;
  public static int theme_7f1603f8 = 2132149240;
  public static int theme_7f1603f9 = 2132149241;
  public static int theme_7f16043a = 2132149306;
  public static int theme_7f160482 = 2132149378;
  public static int theme_7f160484 = 2132149380;
  public static int theme_7f160487 = 2132149383;
  public static int theme_7f1604b1 = 2132149425;
  public static int theme_7f1604b2 = 2132149426;
  public static int theme_7f1604ba = 2132149434;
  public static int theme_7f1604c6 = 2132149446;
  public static int theme_7f1604cc = 2132149452;
  /**
   * Appears after 0x7f1604cc although lower, so the order carries no meaning.
   */
  public static int theme_7f1604c8 = 2132149448;
  public static int theme_7f1604cd = 2132149453;
  public static int theme_7f1604d2 = 2132149458;
}
