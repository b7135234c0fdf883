/*
 * Builds a Google Pay push-provisioning request for one card. It first reads the active wallet ID
 * and then the stable hardware ID from the tap-and-pay client, stopping at the first failure. Both
 * values are wrapped in a security object and sent with the card ID to the token API. The
 * response's request data, including its address, is then copied into a PushTokenizeRequest. Each
 * failure is logged and returned as Result.failure.
 */
package at.ixvalor.android.feature.googlepay.provisioning.service

import android.content.Context
import at.ixvalor.android.core.common.extensions.AppVersions
import at.ixvalor.android.feature.googlepay.provisioning.api.PushTokenizeRequestBody
import at.ixvalor.android.feature.googlepay.provisioning.api.PushTokenizeResponse
import at.ixvalor.android.feature.googlepay.provisioning.api.SecurityObject
import at.ixvalor.android.feature.googlepay.provisioning.api.XPayUserAddress
import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import logging.Logger2
import googlepay.GooglePayTokenApi

class PushTokenizationService(
    private val api: GooglePayTokenApi,
    private val client: PscTapAndPayClient,
    private val applicationContext: Context
) {
    /**
     * Holds the app's version name, read once when the service is built and sent as
     * provisioningAppVersion in every request.
     */
    private val deviceId: String = AppVersions.getVersionName(applicationContext)

    suspend fun prepareRequest(cardId: String): Result<PushTokenizeRequest> {
        // A successful result without a value counts as a failure.
        val walletId = client.getActiveWalletId()
        if (walletId.isFailure || walletId.getOrNull() == null) {
            Logger2.log("getActiveWalletId failed")
            Logger2.logException(walletId.exceptionOrNull())
            // When the call succeeded but gave null, there is no exception to pass on, so a
            // generic Throwable is returned instead.
            return Result.failure(walletId.exceptionOrNull() ?: Throwable("Unknown Error"))
        }
        val hardwareId = client.getStableHardwareId()
        if (hardwareId.isFailure || hardwareId.getOrNull() == null) {
            Logger2.log("getStableHardwareId failed")
            Logger2.logException(hardwareId.exceptionOrNull())
            return Result.failure(hardwareId.exceptionOrNull() ?: Throwable("Unknown Error"))
        }

        // The !! calls cannot throw here because both results were checked for failure and null
        // above.
        val securityObject = SecurityObject(
            walletAccountId = walletId.getOrNull()!!, deviceId = hardwareId.getOrNull()!!
        )

        val request = PushTokenizeRequestBody(provisioningAppVersion = deviceId, securityObject)

        val pushTokenizeResponse = api.tokenize(cardId, request)
        // Only the presence of an exception is checked, so a successful response goes straight on
        // to conversion.
        val error = pushTokenizeResponse.exceptionOrNull()
        if (error != null) {
            Logger2.log("opc call failed")
            Logger2.logException(error)
            return Result.failure(error)
        }
        return Result.success(pushTokenizeResponse.getOrNull()!!.toPushTokenizeRequest())
    }

    private fun PushTokenizeResponse.toPushTokenizeRequest(): PushTokenizeRequest {
        val requestData = googleCardProvisioningTokenResponse.pushTokenizeRequestData
        return PushTokenizeRequest.Builder().apply {
            setDisplayName(requestData.displayName)
            setLastDigits(requestData.lastDigits)
            // The opaque payment card string is passed on as its UTF-8 bytes.
            setOpaquePaymentCard(requestData.opaquePaymentCard.encodeToByteArray())
            setUserAddress(requestData.userAddress.toUserAddress())
            setNetwork(3)
            setTokenServiceProvider(3)
        }.build()
    }

    /**
     * Copies the fields across by meaning: city becomes locality, state becomes administrative
     * area, and country becomes the country code.
     */
    private fun XPayUserAddress.toUserAddress(): UserAddress {
        return UserAddress.newBuilder().apply {
            setName(name)
            setCountryCode(country)
            setPostalCode(postalCode)
            setAddress1(address1)
            setAddress2(address2)
            setPhoneNumber(phone)
            setLocality(city)
            setAdministrativeArea(state)
        }.build()
    }
}
