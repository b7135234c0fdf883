package app.authentication.di;

import androidx.fragment.app.Fragment;

import app.sca.ScaNavigationActions;

public final class FragmentNavigatorFactory
        implements bi.f_2 {
   /**
    * Accepts any Fragment, unlike the screen-specific navigator factories here.
    */
   public static ScaNavigationActions provideFragmentNavigator(Fragment fragment) {
      return bi.e_2
              .e(FragmentNavigationModule.INSTANCE.createFragmentNavigator(fragment));
   }
}
