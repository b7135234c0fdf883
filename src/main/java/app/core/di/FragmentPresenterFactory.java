package app.core.di;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import dagger.internal.Preconditions;
import app.text.Alerter;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class FragmentPresenterFactory {

  /**
   * Returns an Alerter for a fragment, created by FragmentErrorPresenterFactory.instance from the
   * given formatter and tracker.
   */
  public static Alerter createPresenter(
      Fragment fragment, ErrorMessageFormatter errorFormatter, AnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(
        FragmentErrorPresenterFactory.instance.createPresenter(fragment, errorFormatter, tracker));
  }
}
