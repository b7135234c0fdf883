package at.ixvalor.android.common.internal.di.modules;

public final class ConfigStringProvider implements bi.f_2 {
  /**
   * Supplies the config string from NetworkModule's companion; takes no inputs.
   */
  public static String provideConfigString() {
    return bi.e_2.e(
        NetworkModule.Companion.provideConfigString());
  }
}
