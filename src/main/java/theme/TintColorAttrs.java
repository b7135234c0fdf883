package theme;

/**
 * Theme attributes of the two tint colours that TintedProgressBar blends. Static, non-final
 * fields like the other holders.
 */
public final class TintColorAttrs {
    public static int tintStartColor = R.attr.tintStartColor;
    public static int tintEndColor = R.attr.tintEndColor;
}
