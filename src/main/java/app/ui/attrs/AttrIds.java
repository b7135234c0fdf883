/*
 * Holds static int arrays of attribute identifiers in six named sets, plus a defaultId field that
 * stays 0 unless assigned. All fields are public and non-final, so any caller can replace an array
 * or change its entries.
 */
package app.ui.attrs;

public final class AttrIds {
    public static int defaultId;
    public static int[] attrIdsPrimary = {
        16843173, 16843551, 16844359, 2130968635, 2130969357
    };
    public static int[] attrIdsSecondary = {
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155
    };
    public static int[] attrIdsTertiary = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969147, 2130969156, 2130969157,
        2130969158, 2130970107
    };
    public static int[] attrIdsQuaternary = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static int[] attrIdsQuinary = {
        16843173, 16844052
    };
    public static int[] attrIdsSenary = {
        2130969904
    };
}
