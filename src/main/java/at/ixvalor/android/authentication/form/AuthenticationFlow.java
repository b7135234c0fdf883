/*
 * Runs one login attempt as an Observable. The request factory turns credentials into a request,
 * the API sends it, and the response is persisted and mapped into an AuthenticationResult wrapped
 * in Result2. On success the username and the returned device public id are stored. On a PscError
 * the device public id is stored from the error extras, and so is the username if a limited JWT is
 * present; the error then continues. The stream first emits an empty Result2, turns any error into
 * an error Result2, and applies the provider's schedulers.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.common.util.EmailValidator;
import at.ixvalor.android.core.network.error.PscError;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import java.util.Map;

import storage.AuthenticationStorage;

import rx.Observable;

/**
 * Takes {@link LoginCredentials}, performs the authentication request and stores the username
 * and the device public id.
 */
public class AuthenticationFlow
    implements ObservableFactory<Result2<AuthenticationResult>, LoginCredentials> {

  private final AuthenticationRequestFactory requestFactory;
  private final AuthenticationSuccessMessageProcessorTransformer successTransformer;
  private final AuthenticationStorage deviceStore;
  private final CombinedSchedulerProvider scheduler;
  private final AuthenticationApi api;

  AuthenticationFlow(
      AuthenticationSuccessMessageProcessorTransformer successTransformer,
      AuthenticationRequestFactory requestFactory,
      AuthenticationApi api,
      AuthenticationStorage deviceStore,
      CombinedSchedulerProvider scheduler) {
    this.requestFactory = requestFactory;
    this.successTransformer = successTransformer;
    this.deviceStore = deviceStore;
    this.scheduler = scheduler;
    this.api = api;
  }

  /**
   * doOnError sits before the mapping steps, so only failures from request building or the API
   * call reach handleError; a failure inside the success transformer skips it. The storage side
   * effects run before the response is mapped.
   */
  private Observable<Result2<AuthenticationResult>> buildFlow(
      @NonNull LoginCredentials credentials) {
    return requestFactory
        .requestFor(credentials)
        .flatMap(api::authenticate)
        .doOnNext(response -> onSuccess(credentials, response))
        .doOnError(error -> onFailure(credentials, error))
        .map(AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage::fromAuthenticationResponse)
        .compose(this.successTransformer)
        .map(Result2::ofData)
        .startWith(Result2.newEmpty());
  }

  /**
   * Ignores anything but PscError. Extras are read by raw string keys, and each value is cast to
   * String.
   */
  private void handleError(Throwable throwable, LoginCredentials credentials) {
    if (!(throwable instanceof PscError)) {
      return;
    }
    Map<String, Object> extras = ((PscError) throwable).getExtras();
    String devicePublicId = (String) extras.get("devicePublicId");
    if (devicePublicId != null) {
      deviceStore.storeDevicePublicId(devicePublicId);
    }
    if (hasLimitedJwt(extras)) {
      deviceStore.storeUsername(credentials.username);
    }
  }

  /**
   * True only when limitedJwt holds a non-null, non-empty string.
   */
  private static boolean hasLimitedJwt(Map<String, Object> extras) {
    String stringLimitedJwt = (String) extras.get("limitedJwt");
    return !EmailValidator.isNullOrEmpty(stringLimitedJwt);
  }

  /**
   * Overwrites any previously stored username and device id with the values from this login.
   */
  private void storeSuccess(
      LoginCredentials credentials, AuthenticationApi.AuthenticationResponse response) {
    deviceStore.storeUsername(credentials.username);
    deviceStore.storeDevicePublicId(response.devicePublicId);
  }

  private void onSuccess(
      LoginCredentials credentials, AuthenticationApi.AuthenticationResponse authResponse) {
    storeSuccess(credentials, authResponse);
  }

  private void onFailure(LoginCredentials credentials, Throwable error) {
    handleError(error, credentials);
  }

  /**
   * onErrorReturn follows buildFlow, so subscribers receive an error as a Result2 item followed by
   * completion rather than onError. The scheduler transform wraps the whole chain.
   */
  @NonNull
  @Override
  public Observable<Result2<AuthenticationResult>> create(
      @NonNull LoginCredentials credentials) {
    return buildFlow(credentials)
        .onErrorReturn(Result2::ofError)
        .compose(scheduler.schedulersTransformer());
  }
}
