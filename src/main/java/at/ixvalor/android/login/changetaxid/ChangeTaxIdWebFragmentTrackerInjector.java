/*
 * Assigns the given ChangeTaxIdReporter to a ChangeTaxIdWebFragment's reporter field.
 */
package at.ixvalor.android.login.changetaxid;

public final class ChangeTaxIdWebFragmentTrackerInjector {

    public static void injectTracker(final ChangeTaxIdWebFragment fragment, final ChangeTaxIdReporter reporter) {

        fragment.reporter = reporter;
    }
}
