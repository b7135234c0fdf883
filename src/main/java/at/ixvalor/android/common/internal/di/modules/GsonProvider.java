/*
 * Supplies the Gson instance from SerializationModule's factory and throws NullPointerException if
 * it is null.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

public final class GsonProvider {
  public static Gson provideGson() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        SerializationModule.SerializationProvider.createGson());
  }
}
