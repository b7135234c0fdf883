package app.login.di;

import at.ixvalor.android.login.CustomerInfoRetrofitService;

import bi.e_2;
import bi.f_2;

import retrofit.RestAdapter;

public final class CustomerInfoServiceFactory implements f_2 {
	public static CustomerInfoRetrofitService provideCustomerInfoService(RestAdapter restAdapter) {
		// Creation is left to LoginProviders.providers, and the result is passed through e_2.e.
		return e_2.e(LoginProviders.providers.createCustomerInfoService(restAdapter));
	}
}
