package at.ixvalor.android.feature.mastercard.topup.mypaysafecard;

/**
 * Implemented by whatever generatedComponent() returns; injectFragment casts to this type before calling inject.
 */
public interface MyIxvalorTopUpInjector {
      void inject(MyIxvalorMastercardTopUpFragment myIxvalorMastercardTopUpFragment);
}
