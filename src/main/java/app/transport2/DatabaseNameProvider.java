package app.transport2;

import android.content.Context;

import qa.Preconditions;

/**
 * Factory that resolves the database name from a Context.
 */
public final class DatabaseNameProvider implements qa.Factory<String> {
  private final mi.Provider<Context> contextProvider;

  public DatabaseNameProvider(mi.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseNameProvider create(mi.Provider<Context> contextProvider) {
    return new DatabaseNameProvider(contextProvider);
  }

  public static String provideDatabaseName(Context context) {
    // The non-null message is passed to Preconditions.c along with the module's result.
    return Preconditions.c(DatabaseModule.provideDatabaseName(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideDatabaseName(contextProvider.get());
  }
}
