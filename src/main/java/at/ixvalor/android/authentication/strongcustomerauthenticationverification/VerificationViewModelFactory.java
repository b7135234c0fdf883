/*
 * Public way to build a VerificationViewModel2, whose constructor is package-private.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

public final class VerificationViewModelFactory {

  public static VerificationViewModel2 newInstance(VerificationProcessor processor,
      VerificationListener notifier) {
    return new VerificationViewModel2(processor, notifier);
  }
}
