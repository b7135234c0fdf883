package at.ixvalor.android.mypaysafecard.addmoney;

/**
 * The generated component is cast to this to inject MyIxvalorAddMoneyFragment.
 */
public interface MyIxvalorAddMoneyFragmentInjector {
  void injectMyIxvalorAddMoneyFragment(MyIxvalorAddMoneyFragment fragment);
}
