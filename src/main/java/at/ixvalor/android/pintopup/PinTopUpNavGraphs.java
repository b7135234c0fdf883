/*
 * Returns a fresh argument-free NavDirections for ViewIds.actionPinTopUp on each call, for
 * navigating into the PIN top-up flow.
 */
package at.ixvalor.android.pintopup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class PinTopUpNavGraphs {

    @NonNull
    public static NavDirections createNavGraph() {
        return new ActionOnlyNavDirections(ViewIds.actionPinTopUp);
    }
}
