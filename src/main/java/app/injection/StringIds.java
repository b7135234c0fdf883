/*
 * Two string resource ids held as mutable static fields.
 */
package app.injection;

public final class StringIds {
  public static int stringRes1 = 2131624137;

  public static int stringRes2 = 2131624167;

}
