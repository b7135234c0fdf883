/*
 * Dagger provision of the EpinOpenApi service created from the given Retrofit; a null result makes
 * checkNotNullFromProvides throw.
 */
package app.welcome.epin;

import at.ixvalor.android.welcome.epin.EpinOpenApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EpinWelcomeProvider {
    public static EpinOpenApi provideEpinWelcome(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(EpinModule.Companion.provideEpinService(retrofit));
    }
}
