/*
 * Holds dimension resource IDs as static ints. Each value is the decimal of the hexadecimal suffix
 * in the field name, and all of them share the upper bits 0x7f07.
 */
package app.resources6;

/**
 * The fields are non-final, so they are read at runtime rather than inlined, cannot serve as
 * switch case labels, and can be reassigned by any code.
 */
public final class Dimensions {
  /**
   * Worked example: 0x7f070253 is 0x7f070000 (2131165184) plus 0x253 (595), giving 2131165779.
   */
  public static int dimen_7f070253 = 2131165779;
  public static int dimen_7f070297 = 2131165847;
  public static int dimen_7f070298 = 2131165848;
  public static int dimen_7f070299 = 2131165849;
  public static int dimen_7f07029f = 2131165855;
  public static int dimen_7f0702a7 = 2131165863;
  public static int dimen_7f0702a8 = 2131165864;
  public static int dimen_7f0702a9 = 2131165865;
  public static int dimen_7f0702aa = 2131165866;
  public static int dimen_7f0702ab = 2131165867;
  public static int dimen_7f0702ac = 2131165868;
  public static int dimen_7f0702ad = 2131165869;
  public static int dimen_7f0702ae = 2131165870;
  public static int dimen_7f0702af = 2131165871;
  public static int dimen_7f0702b0 = 2131165872;
  public static int dimen_7f0702b4 = 2131165876;
  public static int dimen_7f0702b5 = 2131165877;
  public static int dimen_7f070302 = 2131165954;
  public static int dimen_7f070303 = 2131165955;
  public static int dimen_7f070304 = 2131165956;
  public static int dimen_7f070305 = 2131165957;
  public static int dimen_7f070307 = 2131165959;
  public static int dimen_7f070308 = 2131165960;
  public static int dimen_7f07030a = 2131165962;
  public static int dimen_7f07030c = 2131165964;
  public static int dimen_7f07030d = 2131165965;
  /**
   * From this point, low-range and high-range entries alternate. Their order here does not affect
   * any value, so rely on the names alone.
   */
  public static int dimen_7f070070 = 2131165296;
  public static int dimen_7f070310 = 2131165968;
  public static int dimen_7f07007f = 2131165311;
  public static int dimen_7f070330 = 2131166000;
  public static int dimen_7f070083 = 2131165315;
  public static int dimen_7f070331 = 2131166001;
  public static int dimen_7f070084 = 2131165316;
  public static int dimen_7f070333 = 2131166003;
  public static int dimen_7f070089 = 2131165321;
  public static int dimen_7f070337 = 2131166007;
  public static int dimen_7f070098 = 2131165336;
  public static int dimen_7f070338 = 2131166008;
  public static int dimen_7f070099 = 2131165337;
  public static int dimen_7f070339 = 2131166009;
  public static int dimen_7f07009c = 2131165340;
  public static int dimen_7f070344 = 2131166020;
  public static int dimen_7f07009e = 2131165342;
  public static int dimen_7f070345 = 2131166021;
  public static int dimen_7f07009f = 2131165343;
  public static int dimen_7f070346 = 2131166022;
  public static int dimen_7f07011c = 2131165468;
  public static int dimen_7f070347 = 2131166023;
  public static int dimen_7f07011d = 2131165469;
  public static int dimen_7f070348 = 2131166024;
  public static int dimen_7f070120 = 2131165472;
  public static int dimen_7f070349 = 2131166025;
  public static int dimen_7f070121 = 2131165473;
  public static int dimen_7f07035f = 2131166047;
  public static int dimen_7f070122 = 2131165474;
  public static int dimen_7f070361 = 2131166049;
  public static int dimen_7f070125 = 2131165477;
  public static int dimen_7f07037e = 2131166078;
  public static int dimen_7f070129 = 2131165481;
  public static int dimen_7f070392 = 2131166098;
  public static int dimen_7f07012b = 2131165483;
  public static int dimen_7f070397 = 2131166103;
  public static int dimen_7f07013a = 2131165498;
  public static int dimen_7f07039d = 2131166109;
  public static int dimen_7f07015d = 2131165533;
  public static int dimen_7f0703a0 = 2131166112;
  public static int dimen_7f07015f = 2131165535;
  public static int dimen_7f0703ad = 2131166125;
  public static int dimen_7f070161 = 2131165537;
  public static int dimen_7f0703b3 = 2131166131;
  public static int dimen_7f070162 = 2131165538;
  public static int dimen_7f0703ba = 2131166138;
  public static int dimen_7f0701bd = 2131165629;
  public static int dimen_7f0703bb = 2131166139;
  public static int dimen_7f07024c = 2131165772;
  public static int dimen_7f0703bc = 2131166140;
  public static int dimen_7f07024d = 2131165773;
  /**
   * The list ends at 0x7f0703bd (2131166141), but lower IDs such as 0x7f070070 appear earlier, so
   * the fields are not in numeric order.
   */
  public static int dimen_7f0703bd = 2131166141;
}
