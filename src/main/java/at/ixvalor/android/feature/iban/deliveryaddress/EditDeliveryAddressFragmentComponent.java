package at.ixvalor.android.feature.iban.deliveryaddress;

/**
 * Hilt_EditDeliveryAddressFragment casts q() to this type, so the object q() returns must
 * implement it.
 */
public interface EditDeliveryAddressFragmentComponent {
    void inject(EditDeliveryAddressFragment fragment);
}
