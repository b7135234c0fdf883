/*
 * Contract the fragment's component must implement so the base class can inject it.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities;

public interface VulnerabilitiesFragmentInjector {
  void inject(VulnerabilitiesFragment arg0);
}
