package app.ui.base;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the Android injector into a {@link BaseBindingActivity}.
 */
public final class BaseActivityInjector<V extends c2.a_2> {

    // ───────────────────────────────────────────────────────────
    // Helper Methods
    // ───────────────────────────────────────────────────────────

    public static <V extends c2.a_2> void injectAndroidInjector(
        BaseBindingActivity<V> activity, DispatchingAndroidInjector<Object> android_injector) {
        // Writes the protected field directly, which works because this class shares the package
        // with BaseBindingActivity.
        activity.androidInjector = android_injector;
    }
}
