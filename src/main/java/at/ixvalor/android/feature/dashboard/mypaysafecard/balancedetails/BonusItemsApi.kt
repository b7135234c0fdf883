/*
 * Describes a Retrofit GET of the customer's promotions, filtered by a language query parameter,
 * and the nested data classes its response maps into: a container of bonus items, each with a face
 * value.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import androidx.annotation.Keep
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Query

interface BonusItemsApi {

    @GET("/api/v1/customers/{userName}/promotions")
    suspend fun fetchBonusItems(
        @Query("language") language: String
    ): Result<BonusItemContainer>

    @Keep
    data class BonusItemContainer(
        val promotions: List<BonusItem>
    ) {

        @Keep
        data class BonusItem(
            val expirationDate: Long,
            val restriction: String,
            val faceValue: FaceValue,
            val restrictionType: String
        ) {

            /**
             * In FaceValue.text(), type "RELATIVE" shows amount as a percentage, "ABSOLUTE" as a
             * price in currency, and anything else as "n/a".
             */
            @Keep
            data class FaceValue(
                val amount: BigDecimal,
                val currency: String,
                val type: String
            )

            companion object
        }
    }
}
