/*
 * Static provider that builds the PaymentInfoApi from Scan2PayApiModule.PROVIDER and the given
 * RestAdapter, throwing through checkNotNull if it is null.
 */
package app.scan2pay;

import at.ixvalor.android.scan2pay.info.PaymentInfoApi;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class PaymentInfoApiModule {
  public static PaymentInfoApi proxyProvidePaymentInfoApi(RestAdapter restAdapter) {
    PaymentInfoApi instance =
        Scan2PayApiModule.PROVIDER.createPaymentInfoApi(restAdapter);
    return Preconditions.checkNotNull(instance);
  }
}
