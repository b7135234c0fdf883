/*
 * Static setters that fill LinkAccountFragment's package-private tracker, viewModel and
 * errorReporter fields, which the fragment reads without null checks.
 */
package at.ixvalor.android.quaranex;

import app.text.Alerter;
import tracking.GooglePaymentsTracker;

public final class LinkAccountFragmentInjections {

    public static void setTracker(LinkAccountFragment target, GooglePaymentsTracker function) {
        target.tracker = function;
    }

    public static void setViewModel(LinkAccountFragment target, LinkAccountViewModel function) {
        target.viewModel = function;
    }

    public static void setErrorReporter(LinkAccountFragment target, Alerter function) {
        target.errorReporter = function;
    }
}
