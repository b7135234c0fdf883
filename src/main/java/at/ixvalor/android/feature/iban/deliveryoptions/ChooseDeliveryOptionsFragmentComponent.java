package at.ixvalor.android.feature.iban.deliveryoptions;

/**
 * Hilt_ChooseDeliveryOptionsFragment casts generatedComponent() to this type, so the object generatedComponent() returns must
 * implement it.
 */
public interface ChooseDeliveryOptionsFragmentComponent {
    void inject(ChooseDeliveryOptionsFragment fragment);
}
