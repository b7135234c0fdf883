/*
 * Assigns dependencies directly into fields of a SecurityPrivacyFragment: an Alerter into alerter
 * and an AccountNavigator into navigator.
 */
package at.ixvalor.android.feature.account.security;

import at.ixvalor.android.feature.account.AccountNavigator;

public final class SecurityPrivacyInjection {

    public static void injectAlerter(SecurityPrivacyFragment target, app.text.Alerter alerter) {
        target.alerter = alerter;
    }

    /**
     * The parameter is named accountRouter, but it is stored in the target's navigator field.
     */
    public static void injectAccountRouter(SecurityPrivacyFragment target, AccountNavigator accountRouter) {
        target.navigator = accountRouter;
    }
}
