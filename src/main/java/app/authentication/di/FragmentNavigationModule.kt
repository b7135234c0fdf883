/*
 * Exposes a fragment's SCA navigation commands, taken from its getScaNavCommands extension, as an
 * injectable ScaNavigationActions.
 */
package app.authentication.di

import androidx.fragment.app.Fragment
import app.sca.ScaNavigationActions
import at.ixvalor.android.authentication.getScaNavCommands

public interface FragmentNavigationModule {
    public companion object {

        public fun provideNavigator(fragment: Fragment): ScaNavigationActions {
            return fragment.getScaNavCommands()
        }
    }
}
