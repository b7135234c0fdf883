/*
 * Static provider that creates the PaymentApi through Scan2PayApiModule.PROVIDER from the adapter
 * and rejects a null result.
 */
package app.scan2pay;

import at.ixvalor.android.scan2pay.pay.PaymentApi;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class PaymentApiModule {
  public static PaymentApi proxyProvidePaymentApi(RestAdapter adapter) {
    PaymentApi instance = Scan2PayApiModule.PROVIDER.createPaymentApi(adapter);
    return Preconditions.checkNotNull(instance);
  }
}
