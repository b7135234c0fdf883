/*
 * Supplies the API base URL string from NetworkModule.providers and rejects null with an
 * exception.
 */
package at.ixvalor.android.common.internal.di.modules;

public final class ApiBaseUrlFactory {
    public static String provideApiBaseUrl() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.apiBaseUrl());
    }
}
