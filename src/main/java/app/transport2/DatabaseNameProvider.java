/*
 * Supplies the database name to the datatransport runtime's Dagger graph. get resolves a Context
 * from the injected provider and passes it to DatabaseModule. Callers that already hold a Context
 * can use provideDatabaseName without the factory.
 */
package app.transport2;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class DatabaseNameProvider implements com.google.android.datatransport.runtime.dagger.internal.Factory<String> {
  private final javax.inject.Provider<Context> contextProvider;

  public DatabaseNameProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseNameProvider create(javax.inject.Provider<Context> contextProvider) {
    return new DatabaseNameProvider(contextProvider);
  }

  public static String provideDatabaseName(Context context) {
    // The non-null message is passed to Preconditions.checkNotNull along with the module's result.
    return Preconditions.checkNotNull(DatabaseModule.provideDatabaseName(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // The Context is fetched again on every get call, and nothing is cached here, so each call
    // reaches DatabaseModule.
    return provideDatabaseName(contextProvider.get());
  }
}
