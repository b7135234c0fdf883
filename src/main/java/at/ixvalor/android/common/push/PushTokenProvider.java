package at.ixvalor.android.common.push;

public final class PushTokenProvider implements bi.f_2 {

  /**
   * Supplies the push token value from PushConstants2.tags.
   */
  public static String providePushToken() {
    return bi.e_2.e(PushConstants2.tags.pushToken());
  }
}
