package at.ixvalor.android.pintopup;

/**
 * Static helper for injecting the fields of {@code PinTopUpLegacyFragment} for use in generated code.
 */
public final class PinTopUpLegacyFragmentFieldInjector {
    /**
     * Writes a package-private field directly, so this helper must stay in the fragment's package.
     */
    public static void injectListener(PinTopUpLegacyFragment instance, PinTopUpFragment.PinTopUpTracker listener) {
        instance.pinTopUpTracker = listener;
    }
}
