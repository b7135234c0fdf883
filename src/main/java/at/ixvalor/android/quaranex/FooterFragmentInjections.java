/*
 * Writes the given GooglePaymentsTracker into QuaraNexAuthenticationFormFooterFragment's tracker
 * field.
 */
package at.ixvalor.android.quaranex;

import tracking.GooglePaymentsTracker;

public final class FooterFragmentInjections {
    public static void setFooterHandler(QuaraNexAuthenticationFormFooterFragment target, GooglePaymentsTracker function) {
        target.tracker = function;
    }

}
