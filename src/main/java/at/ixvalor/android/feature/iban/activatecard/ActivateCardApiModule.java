package at.ixvalor.android.feature.iban.activatecard;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ActivateCardApiModule {

  public static ActivateCardApi provideActivateCardApi(Retrofit retrofit) {
    // Nothing is cached here; every call asks the factory singleton again.
    return Preconditions.checkNotNullFromProvides(ActivateCardApiFactory.INSTANCE.createActivateCardApi(retrofit));
  }
}
