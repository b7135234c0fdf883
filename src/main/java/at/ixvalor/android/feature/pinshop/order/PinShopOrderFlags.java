package at.ixvalor.android.feature.pinshop.order;

public final class PinShopOrderFlags {

    /**
     * Feature enabled or not
     *
     * @return always true
     */
    public static boolean isEnabled() {
        // No condition is checked, so this feature is never reported off.
        return true;
    }

}
