/*
 * Provides the external card details API from the given Retrofit through the DebitCardsApiModule
 * companion, caching nothing and rejecting a null result via checkNotNullFromProvides.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsServiceInternal;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ExternalCardDetailsApiModule {

  public static DebitCardsDetailsServiceInternal.ExternalCardDetailsApi provideExternalCardDetailsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DebitCardsApiModule.Companion.createExternalCardDetailsApi(retrofit));
  }
}
