package at.ixvalor.android.feature.dashboard.mypaysafecard;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MyIxvalorApiProvider {
  /**
   * No module instance is needed here, because the service comes from the shared
   * MyIxvalorApiHolder.INSTANCE.
   */
  public static MyIxvalorService provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MyIxvalorApiHolder.ApiFactory.createApi(retrofit));
  }
}
