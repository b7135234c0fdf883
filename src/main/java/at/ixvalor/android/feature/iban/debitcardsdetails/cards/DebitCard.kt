/*
 * Models one debit card for the details screen, turning the card status, card type, optional card
 * details and wallet provisioning state into flags and display resources. Stored values such as
 * usable and the actionable flags are fixed when the instance is built. The status checks further
 * down are getters that are re-evaluated on each read. The stored values can use those getters
 * even though they appear later, because a getter reads only the status constructor property.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.net.Uri
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.DateTextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService.GooglePayProvisioningStatus
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardDetails
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse.CardStatus
import app.res.ids.DrawableIds
import resources.DrawableResource
import strings.StringIds
import wallet.WalletToken

data class DebitCard(
	private val status: DebitCardsDetailsService.CardsResponse.CardStatus,
	private val cardDetails: CardDetails? = null,
	val cardId: String,
	val type: CardsResponse.CardType,
	val canCustomerModifyState: Boolean = false,
	private val designId: String? = null,
	val isSelected: Boolean = false,
	val isBlocked: Boolean = status.isBlocked(),
	val isShowingCardDetails: Boolean = false,
	val googlePayProvisioningStatus: GooglePayProvisioningStatus,
	val googlePayTokens: List<WalletToken> = emptyList(),
	val lastDigits: String? = null,
) {

	/**
	 * Excludes preactivated cards and four end statuses; unlike isActiveStatus and
	 * isPhysicalAndUsable, CANCELLED also counts as unusable here.
	 */
	val usable: Boolean =
		!isPreactivated && status !in listOf(
			CardStatus.LOST, CardStatus.STOLEN, CardStatus.DAMAGED, CardStatus.CANCELLED
		)

	/**
	 * All four detail texts are null whenever cardDetails is null, and hasCardDetails reports
	 * whether they exist.
	 */
	val cardNumberText: TextResource.BankCardNumberTextResource? = cardDetails?.let {
		TextResource.BankCardNumberTextResource(it.number)
	}

	val expiryText: TextResource? = cardDetails?.let {
		TextResource.DateTextResource(it.expirationDate, DateTextResource.Formatter.MONTH_YEAR)
	}

	val cvcText: TextResource? = cardDetails?.let {
		TextResource.SimpleTextResource(it.cvc)
	}

	val cardHolderText: TextResource? = cardDetails?.let {
		TextResource.SimpleTextResource(it.cardHolder)
	}

	val hasCardDetails: Boolean = cardDetails != null

	/**
	 * Needs both a provisioning status other than UNDEFINED or PROVISIONED and a card status
	 * outside the five listed; for example, a preactivated card stays false whatever its wallet
	 * state.
	 */
	val canAddToGooglePay = googlePayProvisioningStatus !in listOf(
		GooglePayProvisioningStatus.UNDEFINED, GooglePayProvisioningStatus.PROVISIONED
	) &&
		status !in listOf(
		CardStatus.LOST, CardStatus.STOLEN, CardStatus.DAMAGED, CardStatus.CANCELLED, CardStatus.PREACTIVATED
	)

	val isVirtualActionable =
		type == CardsResponse.CardType.VIRTUAL && !isLostStolenOrDamaged && !isPreactivated

	val isPhysicalActionable =
		type == CardsResponse.CardType.PHYSICAL && !isLostStolenOrDamaged && !isPreactivated


	val backSideUri: Uri
		get() = buildImageUrl("_back_side")

	val frontImageUri: Uri
		get() = buildImageUrl("")

	// Falls back to the default design when no design id is set
	private fun buildImageUrl(suffix: String): Uri {
		// Both parts are lowercased, so type PHYSICAL with design id ABC and the back-side suffix
		// gives a file named physical_abc_card_back_side.svg; the front image uses an empty
		// suffix.
		val designIdName: String = designId?.lowercase() ?: "psgpc1"
		val cardType: String = type.name.lowercase()

		val url =
			"https://assets.example/customer-iban/assets/img/card-designs/${cardType}_${designIdName}_card$suffix.svg"
		return Uri.parse(url)
	}

	val isLostStolenOrDamaged: Boolean
		get() = status in listOf(
			CardStatus.LOST, CardStatus.STOLEN, CardStatus.DAMAGED
		)

	val isPreactivated: Boolean
		get() = status == CardStatus.PREACTIVATED

	val isPhysicalAndUsable: Boolean
		get() =
			(type == CardsResponse.CardType.PHYSICAL && status !in listOf(
				CardStatus.LOST,
				CardStatus.STOLEN,
				CardStatus.DAMAGED,
				CardStatus.PREACTIVATED
			))

	val isActiveStatus: Boolean
		get() = status !in listOf(
			CardStatus.LOST,
			CardStatus.STOLEN,
			CardStatus.DAMAGED,
			CardStatus.PREACTIVATED
		)

	/**
	 * A card that is blocked and also preactivated shows the inactive drawable, because the first
	 * matching branch wins.
	 */
	val statusMessage: DrawableResource?
		get() = when {
			isBlocked || isLostStolenOrDamaged -> {
				DrawableResource(DrawableIds.cardInactiveStatus)
			}

			isPreactivated -> {
				DrawableResource(DrawableIds.cardPreactivatedStatus)
			}

			else -> null
		}

	/**
	 * Blocked is checked before preactivated and lost/stolen/damaged, so a card that is both
	 * blocked and lost shows the blocked text.
	 */
	val statusText: TextResource?
		get() = when {
			isBlocked -> IdTextResource(StringIds.cardStatusBlocked)
			isPreactivated -> IdTextResource(StringIds.cardStatusPreactivated)
			isLostStolenOrDamaged -> IdTextResource(StringIds.cardStatusLostStolenDamaged)
			else -> null
		}
}
