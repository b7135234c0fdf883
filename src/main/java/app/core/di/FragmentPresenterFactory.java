package app.core.di;

import androidx.fragment.app.Fragment;

import app.strings.IStringResourceUtil;
import dagger.internal.Preconditions;
import app.text.Alerter;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class FragmentPresenterFactory {

  /**
   * Returns an Alerter for a fragment, created by FragmentErrorPresenterFactory.instance from the
   * given formatter and string resources.
   */
  public static Alerter createPresenter(
      Fragment fragment, ErrorMessageFormatter errorFormatter, IStringResourceUtil stringResourceUtil) {
    return Preconditions.checkNotNullFromProvides(
        FragmentErrorPresenterFactory.Companion.createFragmentErrorPresenter(fragment, errorFormatter, stringResourceUtil));
  }
}
