/*
 * Holds three int values in a static array and static positions 0 to 2 into it.
 */
package at.ixvalor.android.feature.account;

public final class AccountAttrs {
  public static int[] attrIds = new int[] { 2130968997, 2130969194, 2130970053 };

  // Indexes into attrIds.
  public static int defaultIndex = 0;

  public static int modeFirst = 1;

  public static int modeSecond = 2;
}
