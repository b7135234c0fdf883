/*
 * Returns a PinValidation built by the module factory's createCardApi from the given Retrofit; a
 * null result makes checkNotNullFromProvides throw.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import api.PinValidation;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinServiceProvider {
  public static PinValidation provideChangePinService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.ChangePinApiFactory.createCardApi(retrofit));
  }
}
