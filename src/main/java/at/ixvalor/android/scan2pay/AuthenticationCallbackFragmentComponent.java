/*
 * Declares the member-injection entry point that fills an AuthenticationCallbackFragment's
 * dependencies.
 */
package at.ixvalor.android.scan2pay;

public interface AuthenticationCallbackFragmentComponent {
  void inject(AuthenticationCallbackFragment fragment);
}
