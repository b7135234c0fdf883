/*
 * Sends change-tax-id screen actions to analytics: confirm and close each send one event with the
 * same first two arguments and a different third.
 */
package at.ixvalor.android.login.changetaxid;

import analytics.AnalyticsTracker;

public class ChangeTaxIdTracker implements ChangeTaxIdReporter {

    private final AnalyticsTracker analytics;

    ChangeTaxIdTracker(
            final AnalyticsTracker analytics
    ) {
        this.analytics = analytics;
    }

    @Override
    public void onConfirm() {
        analytics.trackEvent("IT.Taxid", "onpage", "tabbutton");
    }

    @Override
    public void close() {
        analytics.trackEvent("IT.Taxid", "onpage", "tabx");
    }
}
