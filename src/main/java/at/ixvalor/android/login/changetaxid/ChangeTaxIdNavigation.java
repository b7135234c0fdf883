/*
 * Builds navigation directions for the change-tax-id action from ViewIds; the
 * ActionOnlyNavDirections carries no arguments, only the action id.
 */
package at.ixvalor.android.login.changetaxid;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class ChangeTaxIdNavigation {

    @NonNull
    public static NavDirections createNavDirections() {
        return new ActionOnlyNavDirections(ViewIds.changeTaxIdAction);
    }
}
