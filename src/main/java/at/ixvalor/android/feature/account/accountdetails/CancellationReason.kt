/*
 * Turns each ProfileApi.CancellableStatusReason into the localized text resource shown when an
 * account cannot be cancelled. The result is handed to the info screen through the cancellation
 * events. Each reason has its own message. NONE falls back to a generic message that carries a
 * support-link resource.
 */
package at.ixvalor.android.feature.account.accountdetails

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.ProfileApi
import resources.StringIds

/**
 * The when is an expression over an enum, so it must be exhaustive. A new reason constant will not
 * compile until it is mapped here.
 */
fun toTextResource(reason: ProfileApi.CancellableStatusReason): TextResource.IdTextResource = when (reason) {
    ProfileApi.CancellableStatusReason.MASTERCARD_IS_ACTIVE -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_mastercard_used)
    ProfileApi.CancellableStatusReason.ACCOUNT_DELETED_OR_CANCELLED -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_already_deleted)
    ProfileApi.CancellableStatusReason.ACCOUNT_NOT_FOUND -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_not_found)
    ProfileApi.CancellableStatusReason.ACCOUNT_PRODUCT_NOT_ACTIVE -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_product_not_active)
    ProfileApi.CancellableStatusReason.ACCOUNT_NOT_ACTIVE -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_not_active)
    ProfileApi.CancellableStatusReason.ACCOUNT_BALANCE_NOT_ZERO -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_balance_not_zero)
    ProfileApi.CancellableStatusReason.ACCOUNT_HAS_OPEN_TRANSACTIONS -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_account_has_open_transactions)
    ProfileApi.CancellableStatusReason.PINSHOP_PENDING_TRANSACTION -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_content_pinshop_is_pending)
    // NONE passes a one-element list holding the support-link text resource alongside the generic
    // content id.
    ProfileApi.CancellableStatusReason.NONE -> TextResource.IdTextResource(StringIds.account_account_details_cancellability_check_error_generic_content, arrayListOf(TextResource.IdTextResource(StringIds.account_account_details_contact_support_link)))
}
