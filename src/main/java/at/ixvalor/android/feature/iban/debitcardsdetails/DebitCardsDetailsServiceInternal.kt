/*
 * Gives debit card operations over two Retrofit interfaces: one for the card backend (list,
 * status, renewal, secured URL) and one that calls absolute URLs (card details, public IP lookup).
 * Card details are loaded in two steps: the backend returns a secured URL for the card, then the
 * details are fetched from that URL. If that fetch fails, the whole flow runs once more with the
 * device's public IP in the request. Status changes and secured URL requests send the token from
 * the push token store as the devicePublicId header, read on the injected dispatcher.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import androidx.annotation.Keep
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.OrderRequest.Companion.toDeliveryAddress
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.BlockOrUnblockCardRequest
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardDetails
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardRenewalRequest
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.UpdateCardStatusRequest
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import app.storage.PushTokenStore

class DebitCardsDetailsServiceInternal(
	private val cardDetailsApi: DebitCardsDetailsApi,
	private val externalCardDetailsApi: ExternalCardDetailsApi,
	private val deviceStorage: PushTokenStore,
	private val dispatcher: CoroutineDispatcher
) : DebitCardsDetailsService {

	interface DebitCardsDetailsApi {

		@GET("v1/cards")
		suspend fun loadCards(): Result<List<CardsResponse>>

		/**
		 * Both status calls post to the same endpoint and differ only in the body type they send.
		 */
		@POST("v1/cards/{cardId}/status")
		suspend fun updateCardStatus(
			@Header("devicePublicId") devicePublicId: String?,
			@Path("cardId") cardId: String,
			@Body cardStatus: UpdateCardStatusRequest
		): Result<Unit>

		@POST("v1/cards/{cardId}/status")
		suspend fun blockOrUnblockCard(
			@Body cardStatus: BlockOrUnblockCardRequest,
			@Header("devicePublicId") devicePublicId: String?,
			@Path("cardId") cardId: String
		): Result<Unit>

		@POST("v1/cards/{cardId}/renewal")
		suspend fun renewCard(
			@Path("cardId") cardId: String,
			@Body cardRenewalRequest: CardRenewalRequest
		): Result<Unit>

		@POST("v1/cards/{cardId}/pan")
		suspend fun retrieveSecuredUrl(
			@Path("cardId") cardId: String,
			@Body request: RetrieveSecuredUrlRequest,
			@Header("devicePublicId") devicePublicId: String?
		): Result<SecuredUrlResponse>

		@Keep
		data class SecuredUrlResponse(
			@SerializedName("secured_url")
			val securedUrl: String
		)

		@Keep
		data class RetrieveSecuredUrlRequest(
			@SerializedName("public_ip")
			val publicIp: String?
		) {
			// Declared in the class body with a fixed value, so every request carries the same
			// action next to public_ip.
			val action = "RETRIEVE"
		}
	}

	interface ExternalCardDetailsApi {

		@GET("")
		suspend fun fetchCardDetails(@Url securedUrl: String): Result<CardDetails>

		/**
		 * retryLoadCardDetails calls this without arguments, so the default lookup URL is always
		 * the one used there.
		 */
		@GET("")
		suspend fun getPublicIp(
			@Url fetchPublicIpServiceUrl: String? = "https://api.ipify.org?format=json"
		): Result<PublicIpResponse>

		@Keep
		data class PublicIpResponse(val ip: String)
	}

	override suspend fun getCards(): Result<List<CardsResponse>> =
		cardDetailsApi.loadCards()

	/**
	 * The first attempt sends no IP; the lambda runs only if the details fetch fails, and starts
	 * the single retry.
	 */
	override suspend fun getCardDetails(cardId: String): Result<CardDetails> =
		loadCardDetails(cardId, null) { retryLoadCardDetails(cardId) }

	override suspend fun updateCardStatus(
		cardId: String,
		cardStatusOperation: String
	): Result<Unit> {
		// The token is read inside withContext on the injected dispatcher, and the request waits
		// for it; a null token is passed to the header as null.
		val devicePublicId = withContext(dispatcher) {
			deviceStorage.getToken()
		}
		return cardDetailsApi.updateCardStatus(
			devicePublicId = devicePublicId,
			cardId = cardId,
			cardStatus = UpdateCardStatusRequest(cardStatusOperation = cardStatusOperation)
		)
	}

	override suspend fun blockOrUnblockCard(
		blockNotUnblock: Boolean,
		cardId: String
	): Result<Unit> {
		val devicePublicId = withContext(dispatcher) {
			deviceStorage.getToken()
		}

		return cardDetailsApi.blockOrUnblockCard(
			cardStatus = BlockOrUnblockCardRequest(
				blockNotUnblock = blockNotUnblock
			),
			devicePublicId = devicePublicId,
			cardId = cardId
		)
	}

	/**
	 * A null address still sends a renewal request, with a null delivery address in the body.
	 */
	override suspend fun renewCard(
		cardId: String,
		cardDeliveryAddress: CardDeliveryAddress?
	): Result<Unit> =
		cardDetailsApi.renewCard(
			cardId = cardId,
			cardRenewalRequest = CardRenewalRequest(
				cardDeliveryAddress = cardDeliveryAddress?.toDeliveryAddress()
			)
		)

	private suspend fun loadCardDetails(
		cardId: String,
		ip: String?,
		onFailure: suspend (Throwable) -> Result<CardDetails>
	): Result<CardDetails> {
		val devicePublicId = withContext(dispatcher) {
			deviceStorage.getToken()
		}
		// A failure to get the secured URL returns at once and bypasses onFailure, so it never
		// triggers the retry.
		val securedUrl = cardDetailsApi.retrieveSecuredUrl(cardId, DebitCardsDetailsApi.RetrieveSecuredUrlRequest(ip), devicePublicId)
			.map { it.securedUrl }
			.getOrElse { exception -> return Result.failure(exception) }
		// Only a failure of the card details request itself is handed to onFailure
		return externalCardDetailsApi.fetchCardDetails(securedUrl)
			.recover { exception -> return onFailure(exception) }
	}

	// Retries once with the device's public IP; a second failure is returned as is
	private suspend fun retryLoadCardDetails(cardId: String): Result<CardDetails> {
		// If the IP lookup fails, its failure is returned and no second secured URL request is
		// made.
		val ip = externalCardDetailsApi.getPublicIp()
			.map { it.ip }
			.getOrElse { exception -> return Result.failure(exception) }
		// This onFailure hands the failure straight back, which stops the recursion: a failed
		// details fetch, then an IP lookup, then a second failed fetch returns that second
		// failure.
		return loadCardDetails(cardId, ip) { exception -> Result.failure(exception) }
	}
}
