/*
 * Writes the given AccountNavigator straight into the fragment's navigator field; a null argument
 * is stored as is.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice;

import at.ixvalor.android.feature.account.AccountNavigator;

public final class SetupNewDeviceFragmentBinder {

    public static void setAccountInfo(SetupNewDeviceFragment instance, AccountNavigator AccountInfo) {

        instance.navigator = AccountInfo;

    }
}
