package app.authentication.di;

import android.os.Bundle;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;

public final class SetupBundleFactory implements bi.f_2 {
   /**
    * SetupStrongCustomerAuthModule builds this Bundle from the given SetupFragment.
    */
   public static Bundle provideSetupBundle(SetupFragment fragment) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createSetupBundle(fragment));
   }
}
