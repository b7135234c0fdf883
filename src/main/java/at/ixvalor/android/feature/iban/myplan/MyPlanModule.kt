/*
 * Builds the MyPlanApi implementation from a supplied Retrofit instance.
 */
package at.ixvalor.android.feature.iban.myplan

import retrofit2.Retrofit

interface MyPlanModule {
  companion object {
    fun provideMyPlanApi(retrofit: Retrofit): MyPlanApi = retrofit.create(MyPlanApi::class.java)
  }
}
