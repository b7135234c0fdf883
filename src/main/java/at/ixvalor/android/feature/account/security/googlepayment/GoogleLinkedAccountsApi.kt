package at.ixvalor.android.feature.account.security.googlepayment

import androidx.annotation.Keep

import at.ixvalor.android.feature.account.security.googlepayment.domain.AccountAssociation

import vi.b_2
import vi.f_2

/**
 * Both calls use the same path, with a {userName} placeholder and no parameter in either
 * signature.
 */
interface GoogleLinkedAccountsApi {
    @f_2("/google-auth/mobile/v1/link/{userName}")
    suspend fun fetchAccountAssociation(): Result<AccountAssociationResponse>

    @b_2("/google-auth/mobile/v1/link/{userName}")
    suspend fun deauthorizeAccount(): Result<Unit>

    @Keep
    data class AccountAssociationResponse(
        val associationStatusDtoList: List<AccountAssociation>,
        val issuedAt: Long
    )
}
