/*
 * Static setters that write injected objects straight into fields of a PinShopOrderFragment, so
 * those fields must be reachable from this package; the callbacks end up in the field named
 * navigator.
 */
package at.ixvalor.android.feature.pinshop.order;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.pinshop.PinShopCallbacks;

/**
 * Sets the injected dependencies on the PinShopOrderFragment.
 */
public final class PinShopOrderInjections {

    public static void injectAlerter(PinShopOrderFragment fragment, BottomSheetAlerter alerter) {
        fragment.bottomSheetAlerter = alerter;
    }

    public static void injectCallbacks(PinShopOrderFragment fragment, PinShopCallbacks callbacks) {
        fragment.navigator = callbacks;
    }
}
