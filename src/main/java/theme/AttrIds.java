package theme;

/**
 * Theme attribute ids.
 */
public final class AttrIds {
    public static int barcodeColor = R.attr.barcodeColor;
}
