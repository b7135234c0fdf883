/*
 * Provides a single static switch, isEnabled, which unconditionally returns true.
 */
package at.ixvalor.android.authentication.form;

public final class FeatureFlags {

  public static boolean isEnabled() {
    return true;
  }
}
