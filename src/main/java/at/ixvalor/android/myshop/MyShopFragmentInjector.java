/*
 * Injection entry point the generated component implements for MyShopFragment.
 */
package at.ixvalor.android.myshop;

public interface MyShopFragmentInjector {
  void injectMyShopFragment(MyShopFragment myShopFragment);
}
