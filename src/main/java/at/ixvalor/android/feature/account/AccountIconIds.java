/*
 * Three int values held in public static, non-final fields, with no logic.
 */
package at.ixvalor.android.feature.account;

public final class AccountIconIds {
  public static int iconPrimary = 2131231032;

  public static int iconSecondary = 2131231033;

  public static int iconTertiary = 2131231094;
}
