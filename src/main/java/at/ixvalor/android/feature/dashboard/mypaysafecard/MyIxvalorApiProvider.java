package at.ixvalor.android.feature.dashboard.mypaysafecard;

import bi.e_2;
import bi.f_2;

import retrofit2.g0_2;

public final class MyIxvalorApiProvider implements f_2 {
  /**
   * No module instance is needed here, because the service comes from the shared
   * MyIxvalorApiHolder.INSTANCE.
   */
  public static MyIxvalorService provideApiService(g0_2 retrofit) {
    return e_2.e(MyIxvalorApiHolder.INSTANCE.create(retrofit));
  }
}
