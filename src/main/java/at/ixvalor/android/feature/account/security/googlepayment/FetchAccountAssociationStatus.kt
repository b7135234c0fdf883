/*
 * Calls the linked-accounts API and hands the returned association list to
 * AssociationStatusResolver. It then turns the resolver's numeric code into either the string
 * "AUTHORIZED" or a failed Result carrying a domain exception. A failed network call, or an
 * exception from the resolver, is passed on unchanged as a failure.
 */
package at.ixvalor.android.feature.account.security.googlepayment

import app.account.association.AssociationStatusResolver
import at.ixvalor.android.feature.account.security.googlepayment.domain.AccountAssociation
import at.ixvalor.android.feature.account.security.googlepayment.domain.DeauthorizedAccountAssociationException
import at.ixvalor.android.feature.account.security.googlepayment.domain.ExpiredAccountAssociationException
import at.ixvalor.android.feature.account.security.googlepayment.domain.InvalidAccountAssociationsException

/**
 * Fetches account association status and maps to the matched result.
 */
class FetchAccountAssociationStatus(
    private val api: GoogleLinkedAccountsApi,
    private val mapper: AssociationStatusResolver,
) {
    /**
     * Codes 1 and 3 take their dates from the first entry of the list. The when runs inside fold,
     * outside runCatching, so an unknown code is thrown from this method rather than returned as a
     * failed Result.
     */
    private fun resolveStatus(accountAssociations: List<AccountAssociation>): Result<String> {
        return Result.runCatching { 
            mapper.resolveStatusCode(accountAssociations)
        }.fold(
            onSuccess = { statusCode ->
                // 0 authorized, 1 deauthorized, 3 expired, 4 invalid; anything else is rejected
                when (statusCode) {
                    0 -> Result.success("AUTHORIZED")
                    1 -> Result.failure(DeauthorizedAccountAssociationException(accountAssociations[0].invalidationDate))
                    3 -> Result.failure(ExpiredAccountAssociationException(accountAssociations[0].expirationDate))
                    4 -> Result.failure(InvalidAccountAssociationsException())
                    else -> throw  IllegalArgumentException("Illegal account association state")
                }
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Only a successful response reaches resolveStatus; a failed call is returned as it is.
     */
    suspend fun fetchAccountStatus(): Result<String> {
        return api.fetchAccountAssociation().fold(
            onSuccess = { accountAssociationResponse ->
                resolveStatus(accountAssociationResponse.associationStatusDtoList)
            },
            onFailure = { Result.failure(it) }
        )
    }

}
