package app.scan2pay;

import at.ixvalor.android.scan2pay.scanner.PaymentValidationApi;

import providers.Factory;
import providers.Preconditions;

import retrofit.RestAdapter;

/**
 * Supplies the PaymentValidationApi from Scan2PayApiModule; like the other scan2pay modules it
 * uses the retrofit RestAdapter.
 */
public final class PaymentValidationApiModule implements Factory<PaymentValidationApi> {
  public static PaymentValidationApi proxyProvidePaymentValidationApi(
      RestAdapter restAdapter) {
    PaymentValidationApi instance =
        Scan2PayApiModule.PROVIDER.createPaymentValidationApi(restAdapter);
    return Preconditions.checkNotNull(instance);
  }
}
