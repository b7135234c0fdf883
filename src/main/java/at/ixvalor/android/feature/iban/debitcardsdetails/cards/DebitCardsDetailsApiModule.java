/*
 * Supplies the debit cards details Retrofit API by delegating to the DebitCardsApiModule
 * companion; checkNotNullFromProvides rejects a null result instead of passing it on.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsServiceInternal;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DebitCardsDetailsApiModule {

  public static DebitCardsDetailsServiceInternal.DebitCardsDetailsApi provideDebitCardsDetailsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DebitCardsApiModule.Companion.createDebitCardsDetailsApi(retrofit));
  }
}
