package at.ixvalor.android.feature.account.security.trusteddevices;

/**
 * TrustedDevicesBaseFragment casts the generatedComponent() result to this type before injecting.
 */
public interface TrustedDevicesInjector {

    void injectTrustedDevicesFragment(
        TrustedDevicesFragment trustedDevicesFragment
    );
}
