package app.activation;

import at.ixvalor.android.feature.mastercard.activation.CustomerProfileApi;

import bi.Factory;
import bi.Preconditions;
import retrofit2.Retrofit;

/**
 * Static factory whose only method delegates to the module's providers instance for the customer
 * profile API.
 */
public final class CustomerProfileProvider implements Factory {
  /**
   * The given Retrofit instance is passed through unchanged.
   */
  public static CustomerProfileApi provideCustomerProfileApi(Retrofit providers) {
    return Preconditions.e(MastercardApiModule.providers.provideCustomerProfileApi(providers));
  }
}
