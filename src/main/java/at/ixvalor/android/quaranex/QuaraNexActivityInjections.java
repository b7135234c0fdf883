/*
 * Static setters for QuaraNexLinkAccountActivity's pscPaymentUtil, androidInjector and tracker
 * fields; setSecondaryService is the one that writes pscPaymentUtil. Each call overwrites the
 * field with the value it is given.
 */
package at.ixvalor.android.quaranex;

import dagger.android.DispatchingAndroidInjector;

import payment.PscPaymentUtil;
import tracking.GooglePaymentsTracker;

public final class QuaraNexActivityInjections {
    public static void setSecondaryService(QuaraNexLinkAccountActivity target, PscPaymentUtil function) {
        target.pscPaymentUtil = function;
    }

    public static void setDispatchingAndroidInjector(QuaraNexLinkAccountActivity target, DispatchingAndroidInjector<Object> function) {
        target.androidInjector = function;
    }

    public static void setTracker(QuaraNexLinkAccountActivity target, GooglePaymentsTracker function) {
        target.tracker = function;
    }

}
