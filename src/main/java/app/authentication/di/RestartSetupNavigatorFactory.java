/*
 * Obtains the ScaNavigationActions for a RestartSetupConfirmationFragment from
 * RestartSetupModule's provideNavigator and passes it through Dagger's null check, which throws a
 * NullPointerException on null.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment;

import app.sca.ScaNavigationActions;

public final class RestartSetupNavigatorFactory {
   public static ScaNavigationActions provideRestartSetupNavigator(
           RestartSetupConfirmationFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(RestartSetupModule.Companion.provideNavigator(fragment));
   }
}
