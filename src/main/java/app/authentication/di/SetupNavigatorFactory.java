/*
 * Gives a SetupFragment its ScaNavigationActions through SetupStrongCustomerAuthModule's
 * provideNavigator, with null rejected by Dagger's provides check.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;

import app.sca.ScaNavigationActions;

public final class SetupNavigatorFactory {
   public static ScaNavigationActions provideSetupNavigator(SetupFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.provideNavigator(fragment));
   }
}
