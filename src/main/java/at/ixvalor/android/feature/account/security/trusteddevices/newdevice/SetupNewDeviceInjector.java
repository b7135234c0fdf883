package at.ixvalor.android.feature.account.security.trusteddevices.newdevice;

/**
 * SetupNewDeviceBaseFragment casts the generatedComponent() result to this type on first attach.
 */
public interface SetupNewDeviceInjector {

    void injectSetupNewDeviceFragment(
        SetupNewDeviceFragment setupNewDeviceFragment
    );
}
