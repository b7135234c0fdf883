package at.ixvalor.android.feature.iban.activatecard;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ActivateCardApiModule {

  public static ActivateCardApi provideActivateCardApi(Retrofit retrofit) {
    // Nothing is cached here; every call asks the factory companion again.
    return Preconditions.checkNotNullFromProvides(ActivateCardApiFactory.Default.create(retrofit));
  }
}
