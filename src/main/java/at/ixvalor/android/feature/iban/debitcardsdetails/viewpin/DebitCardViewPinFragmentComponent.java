package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

/**
 * DebitCardViewPinFragment's base class casts q() to this type before injecting, so the object q()
 * returns must implement it.
 */
public interface DebitCardViewPinFragmentComponent {
    void inject(DebitCardViewPinFragment fragment);
}
