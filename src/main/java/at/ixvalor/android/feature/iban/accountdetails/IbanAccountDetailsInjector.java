package at.ixvalor.android.feature.iban.accountdetails;

/**
 * The result of generatedComponent() is cast to this type, so it must accept the account details fragment.
 */
public interface IbanAccountDetailsInjector {

  void injectFragment(IbanAccountDetailsFragment fragment);
}
