/*
 * Static setter the injection code uses to write the IbanFlowCallbacks into the fragment's
 * navigator field.
 */
package at.ixvalor.android.feature.iban.topup;

import at.ixvalor.android.feature.iban.IbanFlowCallbacks;

public final class IbanTopUpMembersInjector {
    public static void injectNavigator(IbanTopUpFragment instance,
                                          IbanFlowCallbacks navigator) {
        instance.navigator = navigator;
    }
}
