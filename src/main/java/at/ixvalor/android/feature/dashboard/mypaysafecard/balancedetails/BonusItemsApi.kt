package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import androidx.annotation.Keep
import java.math.BigDecimal
import vi.f_2
import vi.t_2

interface BonusItemsApi {

    /**
     * The path placeholder {userName} has no matching parameter here; language is the only
     * argument passed.
     */
    @f_2("/api/v1/customers/{userName}/promotions")
    suspend fun fetchBonusItems(
        @t_2("language") language: String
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
