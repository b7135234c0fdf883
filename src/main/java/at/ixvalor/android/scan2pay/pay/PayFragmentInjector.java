/*
 * Injection entry point that Hilt_PayFragment casts its generated component to.
 */
package at.ixvalor.android.scan2pay.pay;

public interface PayFragmentInjector {
  void inject(PayFragment fragment);
}
