package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails;

/**
 * The object from generatedComponent() must implement this for inject() to succeed.
 */
public interface ComplianceDetailsFragmentInjector {
    void injectFragment(ComplianceDetailsFragment fragment);
}
