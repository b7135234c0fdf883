package at.ixvalor.android.feature.account;

/**
 * The object returned by generatedComponent() must implement this interface, or inject() throws ClassCastException.
 */
public interface AccountFragmentInjector {
  void inject(AccountFragment fragment);
}
