/*
 * Public way to build a PushNotificationVerificationClient, whose constructor is package-private.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

public final class PushNotificationVerificationClientFactory {

  public static PushNotificationVerificationClient newInstance(
      PushNotificationVerificationRetrofitService service) {
    return new PushNotificationVerificationClient(service);
  }
}
