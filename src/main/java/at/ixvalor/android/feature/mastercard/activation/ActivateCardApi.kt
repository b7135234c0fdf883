package at.ixvalor.android.feature.mastercard.activation

import androidx.annotation.Keep
import http.HttpBody
import http.HttpGet
import http.HttpPost
import kotlin.Result

/**
 * No parameter binds {userName} in either path, so it has to be filled in outside these calls.
 */
internal interface ActivateCardApi {
    /**
     * Request the PIN of the master card.
     */
    @HttpGet("/api/v1/customers/{userName}/mastercard/pin")
    suspend fun requestPin(): Result<Unit>

    /**
     * Activate the master card.
     */
    @HttpPost("/api/v1/customers/{userName}/mastercard")
    suspend fun activateCard(@HttpBody request: ActivateRequest): Result<Unit>

    @Keep
    data class ActivateRequest(
        val masterCardNumberLastDigits: String,
    )
}
