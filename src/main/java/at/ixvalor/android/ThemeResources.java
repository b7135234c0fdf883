/*
 * Three non-final static ints, literals that ascend from theme_a to theme_c.
 */
package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class ThemeResources {
  public static int theme_a = 2131886082;
  public static int theme_b = 2131886092;
  public static int theme_c = 2131886095;
}
