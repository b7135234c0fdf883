/*
 * Builds a ChangePinApi from the given Retrofit through the module's factory; a null result makes
 * checkNotNullFromProvides throw instead of returning it.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinApiProvider {
  public static ChangePinApi provideChangePinApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.ChangePinApiFactory.createChangePinApi(retrofit));
  }
}
