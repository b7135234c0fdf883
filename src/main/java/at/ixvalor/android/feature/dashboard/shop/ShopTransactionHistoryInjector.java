package at.ixvalor.android.feature.dashboard.shop;

/**
 * The object returned by BaseShopTransactionHistoryFragment.generatedComponent() is cast to this type, so it must
 * implement it.
 */
public interface ShopTransactionHistoryInjector {
  void injectShopTransactionHistoryFragment(ShopTransactionHistoryFragment shopTransactionHistoryFragment);
}
