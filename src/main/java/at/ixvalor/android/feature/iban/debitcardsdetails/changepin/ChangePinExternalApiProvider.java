/*
 * Builds a ChangePinExternalApi from the given Retrofit through the module's factory; a null
 * result makes checkNotNullFromProvides throw rather than pass it on.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinExternalApiProvider {
  public static ChangePinExternalApi provideChangePinExternalApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.ChangePinApiFactory.createExternalApi(retrofit));
  }
}
