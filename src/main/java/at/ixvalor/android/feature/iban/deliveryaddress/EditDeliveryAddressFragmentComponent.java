package at.ixvalor.android.feature.iban.deliveryaddress;

/**
 * Hilt_EditDeliveryAddressFragment casts generatedComponent() to this type, so the object generatedComponent() returns must
 * implement it.
 */
public interface EditDeliveryAddressFragmentComponent {
    void inject(EditDeliveryAddressFragment fragment);
}
