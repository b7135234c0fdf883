/*
 * Static provider that gets the fragment-scoped LinkAccountViewModel from LinkAccountModule and
 * rejects a null result with Preconditions.checkNotNull, so callers never receive null.
 */
package app.quaranex;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.quaranex.LinkAccountFragment;
import at.ixvalor.android.quaranex.LinkAccountViewModel;

import dagger.internal.Preconditions;

public final class LinkAccountViewModelFactory {
     public static LinkAccountViewModel provideLinkAccountViewModel(LinkAccountFragment fragment, ViewModelProvider.Factory factory) {
          return Preconditions.checkNotNull(
               LinkAccountModule.provideLinkAccountViewModel(fragment, factory));
     }
}
