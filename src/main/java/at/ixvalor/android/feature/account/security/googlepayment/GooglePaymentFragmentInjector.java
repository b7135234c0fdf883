package at.ixvalor.android.feature.account.security.googlepayment;

/**
 * Implemented by the object that generatedComponent() returns in GooglePaymentBaseDialogFragment; the base class
 * casts to this type on first attach.
 */
public interface GooglePaymentFragmentInjector {

    void injectDeauthorizeDialogFragment(
        DeauthorizeDialogFragment deauthorizeDialogFragment
    );
}
