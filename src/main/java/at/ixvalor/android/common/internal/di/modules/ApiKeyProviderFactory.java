/*
 * Supplies the API key string from ApiKeyModule.holder; a null result throws NullPointerException.
 */
package at.ixvalor.android.common.internal.di.modules;

public final class ApiKeyProviderFactory {
    public static String provideApiKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiKeyModule.holder.provideApiKey());
    }
}
