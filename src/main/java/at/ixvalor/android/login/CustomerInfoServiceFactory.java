package at.ixvalor.android.login;

import bi.f_2;

public final class CustomerInfoServiceFactory implements f_2 {
  public static CustomerInfoServiceImpl newInstance(
      final CustomerInfoRetrofitService customerInfoRetrofitService) {
    // The service's constructor is package-private; this public method is the way to create one.
    return new CustomerInfoServiceImpl(customerInfoRetrofitService);
  }
}
