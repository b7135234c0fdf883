/*
 * Reports the subscription plan screen as switched on; isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.subscriptionplan;

public final class ChooseSubscriptionPlanEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
