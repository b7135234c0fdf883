package at.ixvalor.android.feature.iban.activatecard;

/**
 * The result of generatedComponent() is cast to this type, so it must accept the activation fragment.
 */
public interface ActivateCardInjector {
  void injectFragment(IbanCardActivationFragment fragment);
}
