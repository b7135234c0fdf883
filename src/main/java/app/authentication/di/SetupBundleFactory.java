/*
 * Provides the Bundle that SetupStrongCustomerAuthModule's getSetupArguments returns for a
 * SetupFragment, throwing a NullPointerException if it is null.
 */
package app.authentication.di;

import android.os.Bundle;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;

public final class SetupBundleFactory {
   public static Bundle provideSetupBundle(SetupFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.getSetupArguments(fragment));
   }
}
