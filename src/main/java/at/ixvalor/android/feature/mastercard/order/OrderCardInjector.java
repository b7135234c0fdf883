package at.ixvalor.android.feature.mastercard.order;

/**
 * Implemented by whatever generatedComponent() returns; injectFragment casts to this type before calling inject.
 */
public interface OrderCardInjector {
      void inject(OrderCardFragment orderCardFragment);
}
