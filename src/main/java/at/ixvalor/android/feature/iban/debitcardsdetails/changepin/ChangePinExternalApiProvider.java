package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import providers.Factory;
import providers.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinExternalApiProvider implements Factory {
  public static ChangePinExternalApi provideChangePinExternalApi(Retrofit retrofit) {
    // Delegates to ChangePinApiModule. The result is checked as non-null before it is handed out.
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.Companion.provideChangePinExternalApi(retrofit));
  }
}
