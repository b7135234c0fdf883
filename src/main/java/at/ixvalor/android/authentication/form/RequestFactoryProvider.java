/*
 * Public factory for AuthenticationRequestFactory, whose constructor is package-private; both
 * arguments pass through unchanged.
 */
package at.ixvalor.android.authentication.form;

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource;

import storage.AuthenticationStorage;

public final class RequestFactoryProvider {

  public static AuthenticationRequestFactory create(AuthenticationStorage deviceStore,
      SessionIdSource fraudAssessment) {
    return new AuthenticationRequestFactory(deviceStore, fraudAssessment);
  }
}
