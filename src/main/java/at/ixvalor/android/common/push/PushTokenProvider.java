/*
 * Supplies the push token from PushConstants2.tags and throws NullPointerException if it is null.
 */
package at.ixvalor.android.common.push;

public final class PushTokenProvider {

  public static String providePushToken() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushConstants2.tags.pushToken());
  }
}
