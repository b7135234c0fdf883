/*
 * Pairs int arrays with small int positions into them, the styleable shape in which an array
 * selects values and a position picks one out. The lettered fields are literals written into the
 * source, while the named fields at the end read R.styleable and follow the resource build. All
 * fields are non-final statics, so none can be a switch case label.
 */
package at.ixvalor.android;

/**
 * Styleable attribute arrays and their indices.
 */
public final class ContentTrilogyAttrs {
    /**
     * attr_A to attr_I hold 13 to 21. With attr_n (0) through attr_z (12) they cover positions 0
     * to 21, matching the 22 entries of attr_m exactly.
     */
    public static int attr_A = 13;
    public static int attr_B = 14;
    public static int attr_C = 15;
    public static int attr_D = 16;
    public static int attr_E = 17;
    public static int attr_F = 18;
    public static int attr_G = 19;
    public static int attr_H = 20;
    public static int attr_I = 21;
    /**
     * There is no initializer, so Java sets it to 0, the first position. attr_b, attr_e, attr_i
     * and attr_n are 0 the same way.
     */
    public static int attr_K;
    public static int attr_L = 1;
    public static int attr_b;
    public static int attr_c = 1;
    public static int attr_e;
    public static int attr_f = 1;
    public static int attr_g = 2;
    public static int attr_i;
    public static int attr_j = 1;
    public static int attr_k = 2;
    public static int attr_n;
    public static int attr_o = 1;
    public static int attr_p = 2;
    public static int attr_q = 3;
    public static int attr_r = 4;
    public static int attr_s = 5;
    public static int attr_t = 6;
    public static int attr_u = 7;
    public static int attr_v = 8;
    public static int attr_w = 9;
    public static int attr_x = 10;
    public static int attr_y = 11;
    public static int attr_z = 12;
    /**
     * Each literal array lists its values in ascending order. Reordering one would change which
     * value every position reads.
     */
    public static int[] attr_a = {2130968718, 2130968719};
    public static int[] attr_d = { 16842754, 16843233, 16843473 };
    public static int[] attr_h = { 16842804, 2130968842, 2130970019 };
    public static int[] attr_l = { 2130970081, 2130970083 };
    public static int[] attr_m = {
        2130969640, 2130969641, 2130969642, 2130969643, 2130969791, 2130969792, 2130969793,
        2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969802, 2130970117,
        2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124,
        2130970141,
    };
    public static int[] attr_J = { 2130969195, 2130969203 };
    public static int[] attr_M = { 2130969616 };
    public static int[] attr_N = { 2130969020 };
    // icon, title and subtitle (common.ui.component.ContentTrilogyView)
    public static int[] ContentTrilogyView = R.styleable.ContentTrilogyView;
    /**
     * icon, title and subtitle are positions within ContentTrilogyView, so they are meaningful
     * only against that array.
     */
    public static int icon = R.styleable.ContentTrilogyView_icon;
    public static int title = R.styleable.ContentTrilogyView_title;
    public static int subtitle = R.styleable.ContentTrilogyView_subtitle;
    // calmefen (CalmeFenBarcodeView attributes)
    public static int[] barcodeView = R.styleable.CalmeFenBarcodeView;
    /**
     * The three *Attr fields are positions in barcodeView, not resource ids themselves.
     */
    public static int barcodeTypeAttr = R.styleable.CalmeFenBarcodeView_barcodeType;
    public static int textAppearanceAttr = R.styleable.CalmeFenBarcodeView_android_textAppearance;
    public static int topPaddingAttr = R.styleable.CalmeFenBarcodeView_barcodeTopPadding;
}
