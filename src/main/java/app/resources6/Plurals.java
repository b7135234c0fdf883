/*
 * Plural resource ID as a mutable static int, equal to its name's hex suffix.
 */
package app.resources6;

public final class Plurals {
  public static int plural_7f130000 = 2131951616;
}
