package at.ixvalor.android.feature.dashboard.shop;

/**
 * The object returned by BaseShopDashboardFragment.generatedComponent() is cast to this type, so it must implement
 * it.
 */
public interface ShopDashboardInjector {
  void injectShopDashboardFragment(ShopDashboardFragment shopDashboardFragment);
}
