package at.ixvalor.android.feature.dashboard.promotion;

/**
 * The object returned by BasePromotionFragment.generatedComponent() is cast to this type, so it must implement it.
 */
public interface PromotionInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
