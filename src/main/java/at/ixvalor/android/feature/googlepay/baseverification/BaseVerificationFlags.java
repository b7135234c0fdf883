package at.ixvalor.android.feature.googlepay.baseverification;

public final class BaseVerificationFlags {

  /**
   * Always true; no input or state can switch it off.
   */
  public static boolean isVerificationEnabled() {
    return true;
  }
}
