package at.ixvalor.android.feature.mastercard.activation.entercode;

public interface EnterActivationCodeInjector {
  /**
   * The object returned by the enter-code fragment base's generatedComponent() must implement this.
   */
  void injectEnterActivationCode(EnterActivationCodeFragment fragment);
}
