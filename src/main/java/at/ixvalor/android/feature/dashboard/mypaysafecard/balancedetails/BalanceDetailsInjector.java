package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

/**
 * The object returned by BaseBalanceDetailsFragment.generatedComponent() is cast to this type, so it must implement
 * it.
 */
public interface BalanceDetailsInjector {
  void injectBalanceDetailsFragment(BalanceDetailsFragment balanceDetailsFragment);
}
