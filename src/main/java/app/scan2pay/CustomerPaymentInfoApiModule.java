/*
 * Static provider that asks Scan2PayApiModule.PROVIDER to create the CustomerPaymentInfoApi for
 * the given RestAdapter, and throws through checkNotNull if it returns null.
 */
package app.scan2pay;

import at.ixvalor.android.scan2pay.pay.CustomerPaymentInfoApi;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class CustomerPaymentInfoApiModule {
  public static CustomerPaymentInfoApi proxyProvideCustomerPaymentInfoApi(
      RestAdapter restAdapter) {
    CustomerPaymentInfoApi instance =
        Scan2PayApiModule.PROVIDER.createCustomerPaymentInfoApi(restAdapter);
    return Preconditions.checkNotNull(instance);
  }
}
