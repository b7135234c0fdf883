/*
 * Static hooks that assign the error formatter, navigation actions and view model into a
 * SetupFragment's fields; they must run before the fragment reads those fields.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import app.sca.ScaNavigationActions;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class SetupFragmentInjector {
    public static void injectUtility(SetupFragment instance, ErrorMessageFormatter errorMessageFormatter) {
        instance.util = errorMessageFormatter;
    }

    public static void injectDelegate(SetupFragment instance, ScaNavigationActions scaNavigationActions) {
        instance.navCommands = scaNavigationActions;
    }

    public static void injectViewModel(SetupFragment instance, SetupViewModel setupViewModel) {
        instance.viewModel = setupViewModel;
    }
}
