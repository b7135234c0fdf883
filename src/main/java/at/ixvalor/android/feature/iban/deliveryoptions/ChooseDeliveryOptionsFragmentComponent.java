package at.ixvalor.android.feature.iban.deliveryoptions;

/**
 * Hilt_ChooseDeliveryOptionsFragment casts q() to this type, so the object q() returns must
 * implement it.
 */
public interface ChooseDeliveryOptionsFragmentComponent {
    void inject(ChooseDeliveryOptionsFragment fragment);
}
