/*
 * Injection entry point that Hilt_ScannerFragment casts its generated component to.
 */
package at.ixvalor.android.scan2pay.scanner;

public interface ScannerFragmentInjector {
  void inject(ScannerFragment fragment);
}
