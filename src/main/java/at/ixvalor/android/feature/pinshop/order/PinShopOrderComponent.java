package at.ixvalor.android.feature.pinshop.order;

/**
 * Injects the dependencies of the PinShopOrderFragment.
 */
public interface PinShopOrderComponent {
    /**
     * Called at most once per fragment, from PinShopOrderFragmentBase.inject during attach.
     */
    void inject(PinShopOrderFragment fragment);
}
