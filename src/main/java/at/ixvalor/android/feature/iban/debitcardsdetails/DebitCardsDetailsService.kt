/*
 * Declares the suspend API for listing a user's debit cards, changing their status, blocking or
 * unblocking, renewing them and fetching full card details, each returning a Result, plus the
 * Gson-mapped request and response models. Names on the wire come from SerializedName, and @Keep
 * stops code shrinking from stripping or renaming these classes, which reflection-based mapping
 * relies on.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import androidx.annotation.Keep
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.OrderRequest
import com.google.gson.annotations.SerializedName
import java.util.Date
import app.resources2.ResourceIds

interface DebitCardsDetailsService {

    suspend fun getCards(): Result<List<CardsResponse>>

    suspend fun updateCardStatus(
        cardId: String,
        cardStatusOperation: String
    ): Result<Unit>

    /**
     * blockNotUnblock true blocks the card and false unblocks it, matching
     * BlockOrUnblockCardRequest.
     */
    suspend fun blockOrUnblockCard(blockNotUnblock: Boolean, cardId: String): Result<Unit>

    suspend fun renewCard(
        cardId: String,
        cardDeliveryAddress: CardDeliveryAddress?
    ): Result<Unit>

    suspend fun getCardDetails(
        cardId: String
    ): Result<CardDetails>

    @Keep
    data class CardsResponse(
        @SerializedName("card_id")
        val cardId: String,
        val status: CardStatus,
        val type: CardType,
        @SerializedName("can_customer_modify_state")
        val canCustomerModifyState: Boolean,
        @SerializedName("design_id")
        val designId: String? = null,
        @SerializedName("last_digits")
        val lastDigits: String? = null
    ) {
        @Keep
        enum class CardStatus {
            ACTIVE,
            BLOCKED,
            LOST,
            NEW,
            STOLEN,
            DAMAGED,
            EXPIRED,
            CANCELLED,
            READY,
            PREACTIVATED,
            CORP_BLOCKED,
            COMMAND,
            ABORTED,
            UNKNOWN;

            /**
             * Counts both the regular and the corporate block as blocked; LOST or STOLEN return
             * false.
             */
            fun isBlocked() = this == BLOCKED || this == CORP_BLOCKED
        }

        @Keep
        enum class CardType(val stringResource: TextResource) {
            /**
             * Each type carries the text resource used to label it.
             */
            PHYSICAL(TextResource.IdTextResource(ResourceIds.cardTypePhysical)),
            VIRTUAL(TextResource.IdTextResource(ResourceIds.cardTypeVirtual)),
            UNKNOWN(TextResource.IdTextResource(ResourceIds.cardTypeUnknown))
        }
    }

    @Keep
    data class UpdateCardStatusRequest(
        @SerializedName("card_status_operation")
        val cardStatusOperation: String,
        @SerializedName("change_reason")
        val changeReason: String = "user request through app"
    )

    @Keep
    data class CardRenewalRequest(
        @SerializedName("delivery_address")
        val cardDeliveryAddress: OrderRequest.DeliveryAddress?
    )

    @Keep
    data class CardDetails(
        @SerializedName("card_cvc2")
        val cvc: String = "",
        @SerializedName("card_exp_date")
        val expirationDate: Date,
        @SerializedName("card_name")
        val cardHolder: String = "",
        @SerializedName("card_pan")
        val number: String = ""
    )

    @Keep
    data class BlockOrUnblockCardRequest(val blockNotUnblock: Boolean) {

        /**
         * Derived from the constructor flag: true gives "BLOCK", false gives "UNBLOCK";
         * changeReason below is fixed.
         */
        @SerializedName("card_status_operation")
        val cardStatusOperation: String = if (blockNotUnblock) "BLOCK" else "UNBLOCK"

        @SerializedName("change_reason")
        val changeReason: String = "user request through app"

    }

}
