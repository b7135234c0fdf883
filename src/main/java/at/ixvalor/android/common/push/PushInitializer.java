package at.ixvalor.android.common.push;

import app.config.RemoteConfigCache;

import rx.Observable;

import app.usecase.ObservableBuilder;

/**
 * <p>Initializes the client side push notification service</p>
 * <p>Observable always completes. It is made an Observable, so it can be easily composed with the rest.</p>
 *
 * @see PushManager
 */
public class PushInitializer implements ObservableBuilder<Void> {
  private final PushManager pushClient;
  private final RemoteConfigCache featureFlags;

  PushInitializer(
      final PushManager pushClient,
      final RemoteConfigCache featureFlags) {
    this.pushClient = pushClient;
    this.featureFlags = featureFlags;
  }

  /** {@inheritDoc} */
  @Override
  public Observable<Void> build() {
    // defer postpones init until subscription; each subscription runs it again.
    return Observable.defer(this::initializePush);
  }

  private Observable<Void> initializePush() {
    this.pushClient.init();
    // The tag is added after init, and only while the flag is on.
    if (featureFlags.getFlag("DIRECT_LOAD_ENABLED")) {
      this.pushClient.addTag("direct_load");
    }
    // Completes without emitting any item.
    return Observable.empty();
  }
}
