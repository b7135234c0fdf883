package app.text;

import android.app.Activity;
import android.content.Context;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.strings.IStringResourceUtil;
import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

import com.google.android.material.snackbar.Snackbar;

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

    /** The error banner on screen, if any. */
    @Nullable
    private Snackbar errorBanner;

    /**
     * Shows the error's message in a banner that stays until its close button (which runs
     * buttonAction) or clear() removes it.
     */
    public void showErrorAlert(@NonNull final View.OnClickListener buttonAction, @NonNull final Throwable error) {
        clear();
        errorBanner = Snackbar.make(hostView(), errorMessageFormatter.errorMessageFor(error), Snackbar.LENGTH_INDEFINITE)
                .setAction(at.ixvalor.android.R.string.alert_close, buttonAction);
        errorBanner.show();
    }

    /** Shows the text of messageRes in a banner whose OK button runs action. */
    public void showMessage(final int messageRes, @NonNull final Runnable action) {
        showTextMessage(stringResourceUtil.getString(messageRes), action);
    }

    /** Shows message in a banner that stays until its OK button (which runs action) or clear() removes it. */
    public void showTextMessage(@NonNull final String message, @NonNull final Runnable action) {
        clear();
        errorBanner = Snackbar.make(hostView(), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, view -> action.run());
        errorBanner.show();
    }

    /** Shows the error's message in a banner that goes away by itself. */
    public void showError(@NonNull final Throwable error) {
        showMessage(errorMessageFormatter.errorMessageFor(error));
    }

    /** Shows message in a banner that goes away by itself. */
    public void showMessage(@NonNull final String message) {
        clear();
        errorBanner = Snackbar.make(hostView(), message, Snackbar.LENGTH_LONG);
        errorBanner.show();
    }

    /** Removes the banner shown by showErrorAlert, if any. */
    public void clear() {
        if (errorBanner != null) {
            errorBanner.dismiss();
            errorBanner = null;
        }
    }

    /** The context of the screen the alerts appear on. */
    public Context getContext() {
        return host instanceof Fragment ? ((Fragment) host).requireContext() : (Activity) host;
    }

    private View hostView() {
        return host instanceof Fragment ? ((Fragment) host).requireView() : ((Activity) host).findViewById(android.R.id.content);
    }
}
