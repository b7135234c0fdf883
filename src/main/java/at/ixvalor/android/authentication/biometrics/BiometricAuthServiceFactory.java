package at.ixvalor.android.authentication.biometrics;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;

import inject.Factory;

/**
 * Creates a new BiometricAuthServiceImpl on every call.
 */
public final class BiometricAuthServiceFactory implements Factory {

    public static BiometricAuthServiceImpl create(RefreshTokenRetrofitService service,
                                                  CustomerNumberExtractor customerNumberExtractor) {
        return new BiometricAuthServiceImpl(service, customerNumberExtractor);
    }
}
