/*
 * Layout resource IDs as mutable static ints, each the decimal of its name's hex suffix.
 */
package app.resources6;

public final class Layouts {
  public static int layout_7f0c0002 = 2131492866;
  public static int layout_7f0c0028 = 2131492904;
  public static int layout_7f0c0035 = 2131492917;
}
