package at.ixvalor.android.feature.account.accountdetails.deleteaccount;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject() fails at attach time.
 */
public interface AccountDeletionSuccessInjector {
    void injectFragment(AccountDeletionSuccessFragment fragment);
}
