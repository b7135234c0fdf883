/*
 * Static creation hook that builds a CustomerInfoServiceImpl around the given Retrofit service
 * through its package-private constructor.
 */
package at.ixvalor.android.login;


public final class CustomerInfoServiceFactory {
  public static CustomerInfoServiceImpl newInstance(
      final CustomerInfoRetrofitService customerInfoRetrofitService) {
    return new CustomerInfoServiceImpl(customerInfoRetrofitService);
  }
}
