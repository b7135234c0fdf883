package at.ixvalor.android.feature.iban.deliveryaddress;

/**
 * Hilt_ChooseDeliveryAddressFragment casts q() to this type, so the object q() returns must
 * implement it.
 */
public interface ChooseDeliveryAddressFragmentComponent {
    void inject(ChooseDeliveryAddressFragment fragment);
}
