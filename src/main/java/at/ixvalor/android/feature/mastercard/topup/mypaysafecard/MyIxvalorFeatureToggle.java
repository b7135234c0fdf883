package at.ixvalor.android.feature.mastercard.topup.mypaysafecard;

public final class MyIxvalorFeatureToggle {
    /**
     * Always true, so callers never see this feature switched off.
     */
    public static boolean isEnabled() {
        return true;
    }
}
