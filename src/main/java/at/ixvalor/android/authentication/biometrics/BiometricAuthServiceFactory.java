/*
 * Static factory for BiometricAuthServiceImpl, whose constructor is package-private, built from
 * the Retrofit token service and a customer number extractor.
 */
package at.ixvalor.android.authentication.biometrics;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;

public final class BiometricAuthServiceFactory {

    public static BiometricAuthServiceImpl create(RefreshTokenRetrofitService service,
                                                  CustomerNumberExtractor customerNumberExtractor) {
        return new BiometricAuthServiceImpl(service, customerNumberExtractor);
    }
}
