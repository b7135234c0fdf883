/*
 * Returns the Alerter built by
 * ActivityErrorPresenterFactory.Companion.createActivityErrorPresenter from the activity, error
 * formatter and string utility. Dagger's checkNotNullFromProvides throws if that Alerter is null.
 */
package app.core.di;

import android.app.Activity;

import app.strings.IStringResourceUtil;
import dagger.internal.Preconditions;
import app.text.Alerter;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class ActivityPresenterFactory {

  public static Alerter createPresenter(Activity activity, ErrorMessageFormatter errorFormatter,
      IStringResourceUtil stringResourceUtil) {
    return Preconditions.checkNotNullFromProvides(
        ActivityErrorPresenterFactory.Companion.createActivityErrorPresenter(activity, errorFormatter, stringResourceUtil));
  }
}
