package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

public final class GsonProvider implements bi.f_2 {
  /**
   * Supplies the Gson instance from SerializationModule's companion; takes no inputs.
   */
  public static Gson provideGson() {
    return bi.e_2.e(
        SerializationModule.Companion.gson());
  }
}
