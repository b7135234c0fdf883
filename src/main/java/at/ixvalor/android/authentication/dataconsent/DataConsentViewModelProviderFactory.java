/*
 * Obtains the consent view model for a fragment through the given provider factory, throwing a
 * NullPointerException if the lookup returns null.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

public final class DataConsentViewModelProviderFactory {
  public static DataConsentViewModel create(DataConsentFragment host,
      ViewModelProvider.Factory vmf) {
    return Preconditions.checkNotNull(DataConsentViewModelProvider.Companion.createViewModel(host,vmf));
  }
}
