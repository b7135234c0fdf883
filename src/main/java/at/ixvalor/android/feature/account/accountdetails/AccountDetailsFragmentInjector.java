package at.ixvalor.android.feature.account.accountdetails;

/**
 * The object returned by generatedComponent() must implement this interface, or inject() throws ClassCastException.
 */
public interface AccountDetailsFragmentInjector {
  void inject(AccountDetailsFragment fragment);
}
