/*
 * Stores the given Alerter in a TermsAndConditionsFragment's pscAlerter field; no analytics object
 * is passed.
 */
package at.ixvalor.android.login.termsandconditions;

import app.text.Alerter;

public final class TermsAndConditionsFragmentAnalyticsInjector {

    public static void injectAnalytics(final TermsAndConditionsFragment fragment,
            final Alerter alerter) {

        fragment.pscAlerter = alerter;

    }

}
