package at.ixvalor.android.welcome.epin

import at.ixvalor.android.feature.pinshop.PinShopApi
import vi.f_2
import vi.t_2
import java.math.BigDecimal

/**
 * Both calls return Result, so a failed request arrives as a failure value and callers decide how
 * to fall back.
 */
interface EpinOpenApi {
    /**
     * The channel is fixed in the path string; country and language come from the annotated
     * parameters.
     */
    @f_2("v1/options?channel=APP")
    suspend fun getOptions(
        @t_2("country") country: String,
        @t_2("language") language: String
    ): Result<PinShopApi.Options>

    /**
     * Amount is sent as BigDecimal so the bank list matches the exact face value chosen.
     */
    @f_2("v1/banks")
    suspend fun getBanks(
        @t_2("paymentMethodKey") paymentMethodKey: String,
        @t_2("amount") amount: BigDecimal,
        @t_2("currency") currency: String,
        @t_2("country") country: String
    ): Result<PinShopApi.Banks>
}
