/*
 * Maps the upgrade options response with Gson. @Keep stops the class from being stripped or
 * renamed, and the plan list is exposed only through its first entry.
 */
package at.ixvalor.android.feature.iban.myplan

import androidx.annotation.Keep
import at.ixvalor.android.feature.iban.SubscriptionPlanResponse
import com.google.gson.annotations.SerializedName

@Keep
data class UpgradeOptionsResponse(
  @SerializedName("refundable_amount") val refundableAmount: String,
  @SerializedName("active_to_after_upgrade") val activeToAfterUpgrade: Long,
  @SerializedName("plans") private val plans: List<SubscriptionPlanResponse.Plan>,
) {
  val getFirstAvailablePlan: SubscriptionPlanResponse.Plan?
    get() = plans.firstOrNull()
}
