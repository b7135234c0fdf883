package at.ixvalor.android.feature.pinshop;

/**
 * Layout resources of the PIN shop bindings (viewbinding.pinshop), read at each use.
 */
public final class PinShopLayouts {
    public static int item = R.layout.pin_shop_item;
    public static int chip = R.layout.pin_shop_chip;
    public static int card = R.layout.pin_shop_card;
}
