/*
 * Wraps the injected Gson in a Retrofit 1 GsonConverter through SerializationModule, and throws
 * NullPointerException on a null result.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

public final class GsonConverterProvider {
  public static GsonConverter provideGsonConverter(Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        SerializationModule.SerializationProvider.createGsonConverter(gson));
  }
}
