/*
 * Factory for the two welcome-screen navigation actions; each ActionOnlyNavDirections carries just
 * an action id from ViewIds and no arguments.
 */
package at.ixvalor.android.welcome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

public class WelcomeNavigation {

    @NonNull
    public static NavDirections actionWelcomeEpin() {
        return new ActionOnlyNavDirections(ViewIds.welcomePrimaryAction);
    }

    @NonNull
    public static NavDirections actionWelcomeToTopup() {
        return new ActionOnlyNavDirections(ViewIds.welcomeSecondaryAction);
    }

}
