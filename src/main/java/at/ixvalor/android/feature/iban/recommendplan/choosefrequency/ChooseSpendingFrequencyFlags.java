/*
 * Reports the frequency screen's switch as on, since isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency;

public final class ChooseSpendingFrequencyFlags {

    public static boolean isEnabled() {
        return true;
    }
}
