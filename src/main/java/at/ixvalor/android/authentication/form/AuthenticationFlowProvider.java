/*
 * Public factory for AuthenticationFlow, whose constructor is package-private, so code outside
 * this package can build one. Arguments pass through unchanged.
 */
package at.ixvalor.android.authentication.form;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;

import app.scheduling.CombinedSchedulerProvider;

import storage.AuthenticationStorage;

public final class AuthenticationFlowProvider {

  public static AuthenticationFlow create(
      AuthenticationSuccessMessageProcessorTransformer successTransformer,
      AuthenticationRequestFactory requestFactory,
      AuthenticationApi authenticationApi,
      AuthenticationStorage storage,
      CombinedSchedulerProvider scheduler) {
    return new AuthenticationFlow(
        successTransformer,
        requestFactory,
        authenticationApi,
        storage,
        scheduler);
  }
}
