package at.ixvalor.android.feature.iban.activatecard;

import bi.Factory;
import bi.Preconditions;
import retrofit2.Retrofit;

public final class ActivateCardApiModule implements Factory {

  public static ActivateCardApi provideActivateCardApi(Retrofit retrofit) {
    // Nothing is cached here; every call asks the factory singleton again.
    return Preconditions.e(ActivateCardApiFactory.INSTANCE.createActivateCardApi(retrofit));
  }
}
