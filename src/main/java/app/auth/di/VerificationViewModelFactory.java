/*
 * Gets the fragment-scoped VerificationViewModel2 from VerificationModule.provideViewModel, using
 * the given factory for the first creation. Dagger's checkNotNullFromProvides rejects a null
 * result.
 */
package app.auth.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationViewModel2;

import dagger.internal.Preconditions;

public final class VerificationViewModelFactory {

  public static VerificationViewModel2 createViewModel(VerificationFragment target,
      ViewModelProvider.Factory provider) {
    return Preconditions.checkNotNullFromProvides(
        VerificationModule.provideViewModel(target, provider));
  }
}
