package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;

import app.sca.ScaNavigationActions;

public final class SetupNavigatorFactory
        implements bi.f_2 {
   /**
    * SetupStrongCustomerAuthModule creates navigation actions for each SetupFragment passed in.
    */
   public static ScaNavigationActions provideSetupNavigator(SetupFragment fragment) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createSetupNavigator(fragment));
   }
}
