package at.ixvalor.android.feature.iban.deliveryaddress;

/**
 * Hilt_ChooseDeliveryAddressFragment casts generatedComponent() to this type, so the object generatedComponent() returns must
 * implement it.
 */
public interface ChooseDeliveryAddressFragmentComponent {
    void inject(ChooseDeliveryAddressFragment fragment);
}
