/*
 * Declares the member-injection entry point that fills a Scan2PayActivity's dependencies.
 */
package at.ixvalor.android.scan2pay;

public interface Scan2PayActivityComponent {
  void inject(Scan2PayActivity activity);
}
