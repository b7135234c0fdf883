package at.ixvalor.android.feature.dashboard.shop;

/**
 * The object returned by BaseShopTransactionHistoryFragment.q() is cast to this type, so it must
 * implement it.
 */
public interface ShopTransactionHistoryInjector {
  void injectShopTransactionHistoryFragment(ShopTransactionHistoryFragment shopTransactionHistoryFragment);
}
