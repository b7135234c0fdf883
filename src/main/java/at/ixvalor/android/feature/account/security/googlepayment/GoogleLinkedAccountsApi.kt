/*
 * Declares the Retrofit endpoints for reading and deleting the Google account link, each wrapped
 * in a Result.
 */
package at.ixvalor.android.feature.account.security.googlepayment

import androidx.annotation.Keep

import at.ixvalor.android.feature.account.security.googlepayment.domain.AccountAssociation

import retrofit2.http.DELETE
import retrofit2.http.GET

interface GoogleLinkedAccountsApi {
    @GET("/google-auth/mobile/v1/link/{userName}")
    suspend fun fetchAccountAssociation(): Result<AccountAssociationResponse>

    @DELETE("/google-auth/mobile/v1/link/{userName}")
    suspend fun deauthorizeAccount(): Result<Unit>

    @Keep
    data class AccountAssociationResponse(
        val associationStatusDtoList: List<AccountAssociation>,
        val issuedAt: Long
    )
}
