/*
 * Supplies the navigation action to the home destination; the action carries no arguments, only
 * the home action id.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class DataConsentNavigation {

    @NonNull
    public static NavDirections homeAction() {
        return new ActionOnlyNavDirections(ViewIds.homeActionId);
    }
}
