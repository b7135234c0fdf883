/*
 * Reports the payment choice screen's switch as on, since isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosepayment;

public final class ChoosePreferredPaymentFlags {

    public static boolean isEnabled() {
        return true;
    }
}
