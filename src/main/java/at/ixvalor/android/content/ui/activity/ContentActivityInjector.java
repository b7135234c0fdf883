/*
 * Static setters that write a ContentPresenter and an ErrorMessageFormatter into a
 * ContentActivity's fields. Each overwrites the field directly with no null check, so passing null
 * clears it.
 */
package at.ixvalor.android.content.ui.activity;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import content.presenter.ContentPresenter;

public final class ContentActivityInjector {
    public static void injectTracker(ContentActivity contentActivity, ContentPresenter contentPresenter) {
        contentActivity.contentPresenter = contentPresenter;
    }

    public static void injectLogger(ContentActivity contentActivity, ErrorMessageFormatter errorMessageFormatter) {
        contentActivity.contentUtil = errorMessageFormatter;
    }
}
