package at.ixvalor.android.feature.mastercard.topup

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.PscMonetaryAmount
import java.math.BigDecimal
import vi.a_2
import vi.f_2
import vi.i_2
import vi.o_2
import vi.t_2
import xe.c_2

interface MasterCardTopUpApi {
    @f_2("/api/v2/customers/{userName}/mastercard/load")
    suspend fun getLoadInfo(): Result<MasterCardLoadInfo>

    /**
     * dummyBody defaults to Unit, so callers supply only the session id, currency and the three
     * amounts.
     */
    @o_2("/api/v1/customers/{userName}/mastercard/load")
    suspend fun topUp(
        @t_2("threatMetrixIdentifier") tmSessionId: String,
        @i_2("Currency") currency: String,
        @i_2("LoadAmount") loadAmount: BigDecimal,
        @i_2("FeeAmount") feeAmount: BigDecimal,
        @i_2("TotalAmount") totalAmount: BigDecimal,
        @a_2 dummyBody: Unit = Unit,
    ): Result<MasterCardLoadInfo>

    /**
     * This has the same fields as the balance API's MonetaryAmount, but it implements
     * PscMonetaryAmount.
     */
    @Keep
    data class MonetaryAmount(
        @c_2("balance")
        override val amount: BigDecimal,
        override val currency: String,
    ) : PscMonetaryAmount
}
