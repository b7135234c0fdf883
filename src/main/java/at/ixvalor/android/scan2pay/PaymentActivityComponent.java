/*
 * Declares the member-injection entry point that fills a PaymentActivity's dependencies.
 */
package at.ixvalor.android.scan2pay;

public interface PaymentActivityComponent {
  void inject(PaymentActivity activity);
}
