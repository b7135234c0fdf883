/*
 * Holds style resource IDs as non-final static ints. Each value is the decimal of the field name's
 * hex suffix, with the shared upper bits 0x7f15.
 */
package app.resources6;

public final class Styles {
  /**
   * Worked example: 0x7f150000 is 2132082688, and adding 0x699 (1689) gives 2132084377.
   */
  public static int style_7f150699 = 2132084377;
  public static int style_7f15069a = 2132084378;
  public static int style_7f15069b = 2132084379;
  public static int style_7f15069c = 2132084380;
  public static int style_7f15069d = 2132084381;
  public static int style_7f15069e = 2132084382;
  public static int style_7f15069f = 2132084383;
  public static int style_7f1506a0 = 2132084384;
  public static int style_7f1506a1 = 2132084385;
  public static int style_7f1506a2 = 2132084386;
  public static int style_7f1506a4 = 2132084388;
  public static int style_7f1506a8 = 2132084392;
  public static int style_7f1506a9 = 2132084393;
  public static int style_7f1506aa = 2132084394;
  public static int style_7f1506ab = 2132084395;
  public static int style_7f1506ac = 2132084396;
  public static int style_7f1506ad = 2132084397;
  public static int style_7f1506ae = 2132084398;
  public static int style_7f1506af = 2132084399;
  public static int style_7f1506fb = 2132084475;
  public static int style_7f15083a = 2132084794;
  /**
   * The values drop back here to 0x7f150087 and climb again, so field order is not numeric and
   * lookups should use names.
   */
  public static int style_7f150087 = 2132082823;
  public static int style_7f1500c8 = 2132082888;
  public static int style_7f1500c9 = 2132082889;
  public static int style_7f1500ca = 2132082890;
  public static int style_7f1500cb = 2132082891;
  public static int style_7f150321 = 2132083489;
  public static int style_7f150335 = 2132083509;
  public static int style_7f150498 = 2132083864;
  public static int style_7f150584 = 2132084100;
  public static int style_7f15067c = 2132084348;
  public static int style_7f150685 = 2132084357;
  public static int style_7f150686 = 2132084358;
  public static int style_7f150687 = 2132084359;
  public static int style_7f150688 = 2132084360;
  public static int style_7f150689 = 2132084361;
  public static int style_7f15068a = 2132084362;
  public static int style_7f15068d = 2132084365;
  public static int style_7f15068e = 2132084366;
  public static int style_7f15068f = 2132084367;
  public static int style_7f150692 = 2132084370;
  public static int style_7f150693 = 2132084371;
  public static int style_7f150694 = 2132084372;
  public static int style_7f150695 = 2132084373;
  public static int style_7f150696 = 2132084374;
  public static int style_7f150697 = 2132084375;
  public static int style_7f150698 = 2132084376;
}
