package at.ixvalor.android.feature.mastercard.order.info;

/**
 * Implemented by whatever generatedComponent() returns; injectFragment casts to this type before calling inject.
 */
public interface OrderCardInfoInjector {
      void inject(OrderCardInfoFragment orderCardInfoFragment);
}
