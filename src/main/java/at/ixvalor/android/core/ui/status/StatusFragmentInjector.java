/*
 * Static helper that assigns the given ErrorMessageFormatter to a PscStatusFragment's
 * errorMessageUtil field.
 */
package at.ixvalor.android.core.ui.status;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class StatusFragmentInjector {

    public static void injectListener(
            PscStatusFragment instance,
            ErrorMessageFormatter listener) {
        instance.errorMessageUtil = listener;
    }
}
