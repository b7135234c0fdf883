/*
 * Static provider that asks Scan2PayApiModule.PROVIDER to create the PaymentValidationApi for the
 * given RestAdapter, and throws through checkNotNull on a null result.
 */
package app.scan2pay;

import at.ixvalor.android.scan2pay.scanner.PaymentValidationApi;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class PaymentValidationApiModule {
  public static PaymentValidationApi proxyProvidePaymentValidationApi(
      RestAdapter restAdapter) {
    PaymentValidationApi instance =
        Scan2PayApiModule.PROVIDER.createPaymentValidationApi(restAdapter);
    return Preconditions.checkNotNull(instance);
  }
}
