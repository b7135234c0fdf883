package app.text;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.strings.IStringResourceUtil;
import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

/**
 * Shows errors and messages to the user for one screen (a fragment or an activity), made by
 * FragmentErrorPresenterFactory / ActivityErrorPresenterFactory. Members are added as their
 * callers come into the build.
 */
public class Alerter {
    /** The fragment or activity whose screen the alerts appear on. */
    protected final Object host;
    protected final ErrorMessageFormatter errorMessageFormatter;
    protected final IStringResourceUtil stringResourceUtil;

    public Alerter(@NonNull final Fragment fragment, @NonNull final ErrorMessageFormatter errorMessageFormatter,
            @NonNull final IStringResourceUtil stringResourceUtil) {
        this.host = fragment;
        this.errorMessageFormatter = errorMessageFormatter;
        this.stringResourceUtil = stringResourceUtil;
    }

    public Alerter(@NonNull final Activity activity, @NonNull final ErrorMessageFormatter errorMessageFormatter,
            @NonNull final IStringResourceUtil stringResourceUtil) {
        this.host = activity;
        this.errorMessageFormatter = errorMessageFormatter;
        this.stringResourceUtil = stringResourceUtil;
    }
}
