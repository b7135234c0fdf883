/*
 * Holds seven integer identifiers as public static, non-final fields, written as fixed literals in
 * ascending order rather than read from R.
 */
package at.ixvalor.android.feature.pinshop;

public final class PinShopStringIds {
    public static int pinShopAttrId1 = 2131624091;
    public static int pinShopAttrId2 = 2131624124;
    public static int pinShopAttrId3 = 2131624139;
    public static int pinShopAttrId4 = 2131624164;
    public static int pinShopAttrId5 = 2131624185;
    public static int pinShopAttrId6 = 2131624229;
    public static int pinShopAttrId7 = 2131624236;
}
