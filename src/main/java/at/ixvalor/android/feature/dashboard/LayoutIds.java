package at.ixvalor.android.feature.dashboard;

/**
 * Dashboard layouts by name, read at use because the fields are non-final.
 */
public final class LayoutIds {
    public static int fragmentShopTransactionHistory = R.layout.fragment_shop_transaction_history;
}
