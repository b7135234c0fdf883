/*
 * Builds argument-free navigation directions that point at the verification graph's id.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class VerificationNavGraph {

    @NonNull
    public static NavDirections createNavGraph(){
        return new ActionOnlyNavDirections(ViewIds.verificationGraph);
    }

}
