package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

/**
 * DebitCardViewPinFragment's base class casts generatedComponent() to this type before injecting, so the object generatedComponent()
 * returns must implement it.
 */
public interface DebitCardViewPinFragmentComponent {
    void inject(DebitCardViewPinFragment fragment);
}
