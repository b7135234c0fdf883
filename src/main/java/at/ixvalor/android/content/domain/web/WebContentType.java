/*
 * Enumerates web content kinds; FragmentDirections passes one as the content navigation argument.
 */
package at.ixvalor.android.content.domain.web;

public enum WebContentType {
    SCAN2PAY,
    FAQ,
    DATA_PROTECTION,
    IMPRINT,
    GOOGLE_PAYMENT,
    IBAN_FEE_INFO,
    CONTACT_US,
    SUPPORTING_YOUR_NEEDS
}
