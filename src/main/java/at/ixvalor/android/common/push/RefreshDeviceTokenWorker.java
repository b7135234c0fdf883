/*
 * WorkManager worker that reads a push token from its input data and runs DeviceTokenRefresher on
 * it. Success maps to Result.success(); any error is logged with Logger2 and then maps to
 * Result.failure(). buildWorkRequest creates the matching one-time request, storing the token
 * under the key createWork reads and requiring a connected network.
 */
package at.ixvalor.android.common.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import logging.Logger2;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

public class RefreshDeviceTokenWorker extends RxWorker {

  private final DeviceTokenRefresher deviceTokenRefresher;

  public RefreshDeviceTokenWorker(
      @NonNull Context appContext,
      @NonNull WorkerParameters params,
      @NonNull DeviceTokenRefresher deviceTokenRefresher) {
    super(appContext, params);
    this.deviceTokenRefresher = deviceTokenRefresher;
  }

  @NonNull @Override public io.reactivex.Single<Result> createWork() {
    // The key must match the one written in buildWorkRequest; getString returns null when the key
    // is absent.
    final String token = getInputData().getString("key_arg_token");
    // RxWorker expects an RxJava 2 Single, so RxJavaInterop converts the refresher's RxJava 1
    // Single. onErrorReturn turns every error into failure rather than retry, so WorkManager does
    // not reschedule the work.
    return RxJavaInterop.toV2Single(deviceTokenRefresher.refreshDeviceToken(new DeviceTokenRefresher.DeviceTokenRequest(token)))
        .map(RefreshDeviceTokenWorker::onRefreshSuccess)
        .doOnError(Logger2::logError)
        .onErrorReturn(RefreshDeviceTokenWorker::onRefreshError);
  }

  /**
   * Only builds the request; enqueueing it is up to the caller.
   */
  static OneTimeWorkRequest buildWorkRequest(@NonNull String token) {
    return new OneTimeWorkRequest.Builder(RefreshDeviceTokenWorker.class)
        .setConstraints(new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build())
        .setInputData(new Data.Builder()
            .putString("key_arg_token", token)
            .build())
        .build();
  }

  private static Result onRefreshSuccess(RefreshDeviceTokenApi.Response response) throws Exception {
    return Result.success();
  }

  private static Result onRefreshError(Throwable e) throws Exception {
    return Result.failure();
  }
}
