/*
 * Static factory that builds an AuthenticationRestApi from a Retrofit service, a Gson converter
 * and a customer-number extractor, passing all three straight to its constructor.
 */
package at.ixvalor.android.authentication.form;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;

import retrofit.converter.GsonConverter;

public final class AuthenticationRestApiFactory {
  public static AuthenticationRestApi create(AuthenticationRetrofitService authenticationActivity, GsonConverter gsonConverter, CustomerNumberExtractor customerNumberExtractor) {
    return new AuthenticationRestApi(authenticationActivity,  gsonConverter, customerNumberExtractor);
  }
}
