/*
 * Retrofit endpoints that fetch the account's current plan and its upgrade options, each returned
 * as a Result.
 */
package at.ixvalor.android.feature.iban.myplan

import retrofit2.http.GET

interface MyPlanApi {
  @GET("v1/account/plan")
  suspend fun getMyPlan(): Result<MyPlan>

  @GET("v1/account/upgrade/options")
  suspend fun getUpgradeOptions(): Result<UpgradeOptionsResponse>
}
