package app.login.di;

import at.ixvalor.android.login.CustomerInfoRetrofitService;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class CustomerInfoServiceFactory {
	public static CustomerInfoRetrofitService provideCustomerInfoService(RestAdapter restAdapter) {
		// Creation is left to LoginProviders.providers, and the result is passed through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(LoginProviders.providers.createCustomerInfoService(restAdapter));
	}
}
