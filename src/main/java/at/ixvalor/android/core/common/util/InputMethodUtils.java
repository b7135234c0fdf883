/*
 * Static helpers that focus views and show or hide the soft keyboard through InputMethodManager.
 * Showing is deferred: focusAndShowKeyboard waits for window focus if the window lacks it. The
 * show request is then posted to the view only while the view is still focused. Hiding works
 * either from an activity's currently focused view or from a given view, and the second form also
 * clears focus. Each helper silently does nothing when no InputMethodManager is returned.
 */
package at.ixvalor.android.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public final class InputMethodUtils {

    /**
     * Entry point for the window-focus listener; it only shows the keyboard if the view kept focus
     * meanwhile.
     */
    static void scheduleShowKeyboard(final View view) {
        showKeyboardIfFocused(view);
    }

    public static void focusAndShowKeyboard(@NonNull final View view) {
        view.requestFocus();

        if (view.hasWindowFocus()) {
            showKeyboardIfFocused(view);
        } else {
            // Wait for window focus before showing the keyboard
            view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        scheduleShowKeyboard(view);
                        // The listener removes itself after the first focus gain, so one call
                        // shows the keyboard at most once and does not react to later focus
                        // changes.
                        view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    }
                }
            });
        }
    }

    public static void hideKeyboard(@NonNull final Activity activity) {
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (activity.getCurrentFocus() != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void hideKeyboardAndClearFocus(@NonNull final View view) {
        final InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Focus is cleared after hiding, so the view no longer holds input.
        view.clearFocus();
    }

    private static void showKeyboard(final View view) {
        final InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void showKeyboardIfFocused(final View view) {
        if (view.isFocused()) {
            // Posting runs showKeyboard after the work already queued on the view's thread, not
            // inside the current call.
            view.post(() -> showKeyboard(view));
        }
    }
}
