/*
 * Supplies the navigation action with id ViewIds.actionRegistrationWebView, which carries no
 * arguments.
 */
package at.ixvalor.android.registrationV2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class RegistrationWebViewDirections {
    @NonNull
    public static NavDirections webViewAction() {
        return new ActionOnlyNavDirections(ViewIds.actionRegistrationWebView);
    }
}
