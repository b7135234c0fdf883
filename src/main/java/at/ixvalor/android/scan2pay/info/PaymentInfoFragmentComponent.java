/*
 * Declares the member-injection entry point that fills a PaymentInfoFragment's dependencies.
 */
package at.ixvalor.android.scan2pay.info;

public interface PaymentInfoFragmentComponent {
  void inject(PaymentInfoFragment fragment);
}
