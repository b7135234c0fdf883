/*
 * Stores a DispatchingAndroidInjector in a BaseBindingActivity's protected field. This must happen
 * before androidInjector() is read.
 */
package app.ui.base;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the Android injector into a {@link BaseBindingActivity}.
 */
public final class BaseActivityInjector<V extends androidx.viewbinding.ViewBinding> {

    // ───────────────────────────────────────────────────────────
    // Helper Methods
    // ───────────────────────────────────────────────────────────

    public static <V extends androidx.viewbinding.ViewBinding> void injectAndroidInjector(
        BaseBindingActivity<V> activity, DispatchingAndroidInjector<Object> android_injector) {
        // Direct field access works because this class is in the same package as
        // BaseBindingActivity.
        activity.androidInjector = android_injector;
    }
}
