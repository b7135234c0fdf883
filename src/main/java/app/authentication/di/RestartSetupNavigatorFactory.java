package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment;

import app.sca.ScaNavigationActions;

public final class RestartSetupNavigatorFactory
        implements bi.f_2 {
   /**
    * RestartSetupModule builds navigation actions for the restart-setup confirmation screen from
    * the given fragment.
    */
   public static ScaNavigationActions provideRestartSetupNavigator(
           RestartSetupConfirmationFragment fragment) {
      return bi.e_2
              .e(RestartSetupModule.INSTANCE.createRestartSetupNavigator(fragment));
   }
}
