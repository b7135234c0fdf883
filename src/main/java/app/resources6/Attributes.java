/*
 * Holds attribute resource IDs as static ints. Each field's value is the decimal form of the
 * hexadecimal suffix in its name.
 */
package app.resources6;

/**
 * The fields are not final, so they are not compile-time constants. javac does not inline them,
 * they cannot be used as switch case labels, and any code can reassign them at runtime.
 */
public final class Attributes {
  /**
   * Worked example: 0x7f04038b equals 2130969483. Every field here shares the upper bits 0x7f04,
   * so values differ only in their low 16 bits.
   */
  public static int attribute_7f04038b = 2130969483;
  public static int attribute_7f04038c = 2130969484;
  public static int attribute_7f04038f = 2130969487;
  public static int attribute_7f040399 = 2130969497;
  public static int attribute_7f04039a = 2130969498;
  public static int attribute_7f04039f = 2130969503;
  public static int attribute_7f0403a1 = 2130969505;
  public static int attribute_7f0403b1 = 2130969521;
  public static int attribute_7f0403b3 = 2130969523;
  public static int attribute_7f0403d9 = 2130969561;
  public static int attribute_7f0403dc = 2130969564;
  public static int attribute_7f0403dd = 2130969565;
  public static int attribute_7f0403df = 2130969567;
  public static int attribute_7f0403e0 = 2130969568;
  public static int attribute_7f0403e1 = 2130969569;
  public static int attribute_7f0403e2 = 2130969570;
  public static int attribute_7f0403e3 = 2130969571;
  public static int attribute_7f0403e7 = 2130969575;
  public static int attribute_7f0403e8 = 2130969576;
  public static int attribute_7f0403e9 = 2130969577;
  public static int attribute_7f0403eb = 2130969579;
  public static int attribute_7f0403ee = 2130969582;
  public static int attribute_7f0403ef = 2130969583;
  public static int attribute_7f04040c = 2130969612;
  public static int attribute_7f040494 = 2130969748;
  public static int attribute_7f0404f1 = 2130969841;
  /**
   * From here the entries alternate between a lower and a higher range. Field order in the class
   * has no effect on any value.
   */
  public static int attribute_7f040031 = 2130968625;
  public static int attribute_7f0404f2 = 2130969842;
  public static int attribute_7f040045 = 2130968645;
  public static int attribute_7f0404f3 = 2130969843;
  public static int attribute_7f04004e = 2130968654;
  public static int attribute_7f04050e = 2130969870;
  public static int attribute_7f040067 = 2130968679;
  public static int attribute_7f04050f = 2130969871;
  public static int attribute_7f04008b = 2130968715;
  public static int attribute_7f040510 = 2130969872;
  public static int attribute_7f04008d = 2130968717;
  public static int attribute_7f040511 = 2130969873;
  public static int attribute_7f0400d2 = 2130968786;
  public static int attribute_7f040512 = 2130969874;
  public static int attribute_7f0400f0 = 2130968816;
  public static int attribute_7f040513 = 2130969875;
  public static int attribute_7f0400f5 = 2130968821;
  public static int attribute_7f040514 = 2130969876;
  public static int attribute_7f04011c = 2130968860;
  public static int attribute_7f040515 = 2130969877;
  public static int attribute_7f04011d = 2130968861;
  public static int attribute_7f040538 = 2130969912;
  public static int attribute_7f04011e = 2130968862;
  public static int attribute_7f040555 = 2130969941;
  public static int attribute_7f04011f = 2130968863;
  public static int attribute_7f040567 = 2130969959;
  public static int attribute_7f04012f = 2130968879;
  public static int attribute_7f04057d = 2130969981;
  public static int attribute_7f040131 = 2130968881;
  public static int attribute_7f04058a = 2130969994;
  public static int attribute_7f040138 = 2130968888;
  public static int attribute_7f04059b = 2130970011;
  public static int attribute_7f04013f = 2130968895;
  public static int attribute_7f0405a8 = 2130970024;
  public static int attribute_7f040147 = 2130968903;
  public static int attribute_7f0405d8 = 2130970072;
  public static int attribute_7f0401d3 = 2130969043;
  public static int attribute_7f0401d5 = 2130969045;
  public static int attribute_7f0401d6 = 2130969046;
  public static int attribute_7f0401d7 = 2130969047;
  public static int attribute_7f0401da = 2130969050;
  public static int attribute_7f0402a1 = 2130969249;
  public static int attribute_7f0402a2 = 2130969250;
  /**
   * The last entry, 0x7f040386 (2130969478), is lower than the first, so the list is unsorted and
   * entries must be looked up by name.
   */
  public static int attribute_7f040386 = 2130969478;
}
