/*
 * Holds two static, non-final int fields set to fixed literal values.
 */
package at.ixvalor.android;

public final class StyleResourceIds {

  public static int styleIdFirst = 2130837507;
  public static int styleIdSecond = 2130837508;
}
