package at.ixvalor.android.common.internal.di.modules;

public final class ConfigStringProvider {
  /**
   * Supplies the config string, the configured base URL (as ApiBaseUrlFactory), from NetworkModule's companion; takes no inputs.
   */
  public static String provideConfigString() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.providers.apiBaseUrl());
  }
}
