/*
 * Injection entry point taking a WebPageFragment, called from
 * Hilt_ComplianceDetailsWebFragment.inject.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails;

public interface ComplianceWebFragmentInjector {
    void injectFragment(WebPageFragment fragment);
}
