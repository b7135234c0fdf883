package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

/**
 * The object returned by BaseBalanceDetailsFragment.q() is cast to this type, so it must implement
 * it.
 */
public interface BalanceDetailsInjector {
  void injectBalanceDetailsFragment(BalanceDetailsFragment balanceDetailsFragment);
}
