/*
 * Declares the Retrofit endpoints of a pin shop backend and the Gson-mapped models they send and
 * receive. Each call is a suspend function returning a Result, so failures come back as values and
 * are not thrown. Order creation and top-up also name EpinErrorResponse as their error body type
 * through a custom annotation. Payment method keys, bank ids and order ids from one response are
 * passed as parameters to other calls.
 */
package at.ixvalor.android.feature.pinshop

import androidx.annotation.Keep
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName
import app.net.annotation.ErrorResponseType

interface PinShopApi {

    /**
     * The channel=APP parameter is fixed in the path, and Retrofit appends the language as a
     * further query parameter.
     */
    @GET("v1/options?channel=APP")
    suspend fun fetchOptions(@Query("language") language: String): Result<Options>

    /**
     * All three arguments are required query parameters, so an amount has to be known before banks
     * can be listed.
     */
    @GET("v1/banks")
    suspend fun fetchBanks(
        @Query("paymentMethodKey") paymentMethodKey: String,
        @Query("amount") amount: BigDecimal,
        @Query("currency") currency: String
    ): Result<Banks>

    @GET("v1/configs")
    suspend fun fetchConfigs(): Result<Configs>

    /**
     * Retrofit leaves the threatMetrixIdentifier header out entirely when tmSessionId is null.
     */
    @ErrorResponseType(type = EpinErrorResponse::class)
    @POST("v1/orders")
    suspend fun createOrder(
        @Header("threatMetrixIdentifier") tmSessionId: String?,
        @Body request: CreateOrderRequest
    ): Result<CreateOrderResponse>

    @GET("v1/orders/{orderId}")
    suspend fun fetchOrder(@Path("orderId") orderId: String): Result<Order>

    /**
     * The order id goes into the path, and a successful response carries no body, hence Result of
     * Unit.
     */
    @POST("v1/orders/{id}/topup")
    @ErrorResponseType(type = EpinErrorResponse::class)
    suspend fun topUpOrder(@Path("id") id: String): Result<Unit>

    @Keep
    data class Configs(
        @SerializedName("autoTopUpSelected") val autoTopUpSelected: Boolean,
        @SerializedName("autoTopUpEnforced") val autoTopUpEnforced: Boolean,
        @SerializedName("autoTopUpEnabled") val autoTopUpEnabled: Boolean
    )

    @Keep
    data class CreateOrderRequest(
        @SerializedName("autoTopUp") val autoTopUp: Boolean = false,
        @SerializedName("channel") val channel: String = "APP",
        @SerializedName("faceValue") val faceValue: BigDecimal,
        @SerializedName("paymentMethodKey") val paymentMethodKey: String,
        @SerializedName("bankId") val bankId: String? = null
    )

    @Keep
    data class Options(
        @SerializedName("buttonValues") val buttonValues: List<BigDecimal>,
        @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethod>,
        @SerializedName("stockItem") val stockItem: StockItem,
        @SerializedName("variableDenomination") val variableDenomination: Boolean,
        @SerializedName("accountLockReason") val accountLockReason: String? = null
    ) {
        // This is recomputed on every access and returns the first method flagged lastUsed, or
        // null if none is flagged or the list is empty.
        val lastUsedPaymentMethod: PaymentMethod?
            get() = paymentMethods.find { it.lastUsed }

        @Keep
        data class StockItem(
            @SerializedName("currencyCode") val currencyCode: String,
            @SerializedName("minValue") val minValue: BigDecimal,
            @SerializedName("maxValue") val maxValue: BigDecimal,
            @SerializedName("lastUsedValue") val lastUsedValue: BigDecimal?
        )

        @Keep
        data class PaymentMethod(
            @SerializedName("bankRequired") val bankRequired: Boolean,
            @SerializedName("key") val key: String,
            @SerializedName("name") val name: String,
            @SerializedName("feeFormatted") val feeFormatted: String,
            @SerializedName("supportedPartnerLogos") val supportedPartnerLogos: List<String>,
            @SerializedName("lastUsed") val lastUsed: Boolean,
        )
    }

    /**
     * These fields have no SerializedName, so Gson matches JSON keys to the Kotlin property names,
     * and Keep stops shrinking from renaming them.
     */
    @Keep
    data class CreateOrderResponse(
        val redirectUrl: String,
        val returnUrl: String,
        val cancelUrl: String,
    )

    @Keep
    data class Banks(
        @SerializedName("banks") val banks: List<Bank>
    )

    @Keep
    data class Bank(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("lastUsed") val lastUsed: Boolean
    )

    @Keep
    data class Order(
        @SerializedName("amount") val amount: BigDecimal,
        @SerializedName("currency") val currency: String,
        @SerializedName("status") val status: Status,
        @SerializedName("autoTopUpErrors") val autoTopUpErrors: TopUpError?,
        @SerializedName("pin") val pin: String?
    ) {
        /**
         * Gson maps the status string to the constant with the same name.
         */
        enum class Status {
            NOT_READY_YET,
            SUCCESS,
            PAYMENT_FAILED,
            PAYMENT_CHARGEBACK,
            PAYMENT_CANCELLED,
            AUTO_TOPUP_SUCCESS,
            AUTO_TOPUP_FAILED
        }

        /**
         * A value class wraps the raw error code string, so no separate wrapper object is normally
         * allocated.
         */
        @JvmInline
        value class TopUpError(val error: String) {
            // True for the error codes that report a top-up or transaction limit
            fun isLimitReached(): Boolean {
                // The match is exact and case-sensitive, so
                // "TOP_UP_LIMIT_REACHED_UPGRADE_POSSIBLE" returns true while
                // "top_up_limit_reached" or "PAYMENT_FAILED" returns false.
                return when (error) {
                    "TOP_UP_LIMIT_REACHED" -> true
                    "TRANSACTION_LIMIT_REACHED" -> true
                    "TRANSACTION_LIMIT_REACHED_UPGRADE_POSSIBLE" -> true
                    "TOP_UP_LIMIT_REACHED_UPGRADE_POSSIBLE" -> true
                    else -> false
                }
            }
        }
    }
}
