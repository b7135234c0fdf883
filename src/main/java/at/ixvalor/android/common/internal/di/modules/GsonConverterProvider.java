package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

public final class GsonConverterProvider implements bi.f_2 {
  /**
   * Builds the retrofit GsonConverter from the given Gson via SerializationModule's companion.
   */
  public static GsonConverter provideGsonConverter(Gson gson) {
    return bi.e_2.e(
        SerializationModule.Companion.gsonConverter(gson));
  }
}
