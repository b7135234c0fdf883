/*
 * Holds string resource IDs as non-final static ints, each the decimal of the hex suffix in its
 * name, so they cannot be switch case labels.
 */
package app.resources6;

public final class Strings {
  /**
   * Listed first although highest: 0x7f0e0175 is 2131624309. The rest run upward from 0x7f0e0053
   * (2131624019) to 0x7f0e0174 at the end.
   */
  public static int string_7f0e0175 = 2131624309;
  public static int string_7f0e0053 = 2131624019;
  public static int string_7f0e0054 = 2131624020;
  public static int string_7f0e0055 = 2131624021;
  public static int string_7f0e0056 = 2131624022;
  public static int string_7f0e0057 = 2131624023;
  public static int string_7f0e005e = 2131624030;
  public static int string_7f0e005f = 2131624031;
  public static int string_7f0e0060 = 2131624032;
  public static int string_7f0e013d = 2131624253;
  public static int string_7f0e013e = 2131624254;
  public static int string_7f0e013f = 2131624255;
  public static int string_7f0e0141 = 2131624257;
  public static int string_7f0e0142 = 2131624258;
  public static int string_7f0e0143 = 2131624259;
  public static int string_7f0e015e = 2131624286;
  public static int string_7f0e015f = 2131624287;
  public static int string_7f0e0160 = 2131624288;
  public static int string_7f0e0162 = 2131624290;
  public static int string_7f0e0164 = 2131624292;
  public static int string_7f0e0167 = 2131624295;
  public static int string_7f0e0168 = 2131624296;
  public static int string_7f0e0169 = 2131624297;
  public static int string_7f0e016a = 2131624298;
  public static int string_7f0e016d = 2131624301;
  public static int string_7f0e016e = 2131624302;
  public static int string_7f0e0174 = 2131624308;
}
