/*
 * Gives any Fragment a ScaNavigationActions by delegating to FragmentNavigationModule's
 * provideNavigator, with a non-null check on the result.
 */
package app.authentication.di;

import androidx.fragment.app.Fragment;

import app.sca.ScaNavigationActions;

public final class FragmentNavigatorFactory {
   public static ScaNavigationActions provideFragmentNavigator(Fragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(FragmentNavigationModule.Companion.provideNavigator(fragment));
   }
}
