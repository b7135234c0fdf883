package at.ixvalor.android.feature.mastercard.activation.requestpin;

public interface RequestPinInjector {
  /**
   * The object returned by the request-PIN fragment base's generatedComponent() must implement this.
   */
  void injectRequestPin(RequestPinFragment fragment);
}
