/*
 * Static creation hook that builds a FirebaseTokenProvider with the given owner through its
 * package-private constructor.
 */
package at.ixvalor.android.login;


import app.scheduling.ExecutorSchedulerProvider;

public final class FirebaseTokenProviderFactory {
  public static FirebaseTokenProvider newInstance(final ExecutorSchedulerProvider owner) {
    return new FirebaseTokenProvider(owner);
  }
}
