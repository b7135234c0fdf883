/*
 * Factory functions, grouped in a companion object named PROVIDER, that turn a Retrofit 1
 * RestAdapter into clients for four Scan2Pay service interfaces: customer payment info, payment,
 * payment info and payment validation.
 */
package app.scan2pay

import at.ixvalor.android.scan2pay.info.PaymentInfoApi
import at.ixvalor.android.scan2pay.pay.CustomerPaymentInfoApi
import at.ixvalor.android.scan2pay.pay.PaymentApi
import at.ixvalor.android.scan2pay.scanner.PaymentValidationApi
import retrofit.RestAdapter

interface Scan2PayApiModule {
  /**
   * Callers can reach these through Scan2PayApiModule.PROVIDER or directly through the interface
   * name.
   */
  companion object PROVIDER {
    fun createCustomerPaymentInfoApi(restAdapter: RestAdapter): CustomerPaymentInfoApi =
      restAdapter.create(CustomerPaymentInfoApi::class.java)

    fun createPaymentApi(restAdapter: RestAdapter): PaymentApi = restAdapter.create(PaymentApi::class.java)

    fun createPaymentInfoApi(restAdapter: RestAdapter): PaymentInfoApi = restAdapter.create(PaymentInfoApi::class.java)

    fun createPaymentValidationApi(restAdapter: RestAdapter): PaymentValidationApi =
      restAdapter.create(PaymentValidationApi::class.java)
  }
}
