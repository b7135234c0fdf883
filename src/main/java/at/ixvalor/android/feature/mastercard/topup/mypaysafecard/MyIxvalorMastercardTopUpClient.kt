/*
 * Supplies the Mastercard data behind the shared top-up flow. fetchTopUpInit gathers the account
 * balance, the card balance and the load limits, and folds them into one init response. topUp
 * sends a chosen amount and its fee figures to the top-up API along with a freshly fetched session
 * id.
 */
package at.ixvalor.android.feature.mastercard.topup.mypaysafecard

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel
import at.ixvalor.android.feature.mastercard.topup.MasterCardBalanceApi
import at.ixvalor.android.feature.mastercard.topup.MasterCardTopUpApi
import java.math.BigDecimal

/**
 * Feeds the shared myIxvalor top-up screen with Mastercard balances, load limits and the
 * top-up call.
 */
class MyIxvalorMastercardTopUpClient(
    private val pscSessionIdRequester: SessionIdSource,
    private val topUpApi: MasterCardTopUpApi,
    private val balanceApi: MasterCardBalanceApi,
) : MyIxvalorBaseTopUpViewModel.TopUpClient {
    override suspend fun topUp(
        amount: BigDecimal,
        currency: String,
        feePercentage: BigDecimal,
        feeAmount: BigDecimal,
        totalAmount: BigDecimal,
    ): Result<Any> {
        // A session id is fetched on every top-up call rather than kept, so each request carries
        // its own.
        val sessionId = pscSessionIdRequester.fetchSessionId()
        return topUpApi.topUp(
            tmSessionId = sessionId,
            currency = currency,
            loadAmount = amount,
            feeAmount = feeAmount,
            totalAmount = totalAmount,
        )
    }

    override suspend fun fetchTopUpInit(): Result<MyIxvalorBaseTopUpViewModel.TopUpInitResponse> {
        // The three lookups run one after another. The first failure is returned at once and the
        // remaining calls are skipped.
        val accountBalance = balanceApi.getAccountBalance().getOrElse {
            return Result.failure(it)
        }
        val masterCardBalance = balanceApi.getMasterCardBalance().getOrElse {
            return Result.failure(it)
        }
        val loadInfo = topUpApi.getLoadInfo().getOrElse {
            return Result.failure(it)
        }
        // Shifts the decimal point two places to turn the percentage into a fraction, so 2.5
        // becomes 0.025.
        val feePercent = loadInfo.feePercentage.movePointLeft(2)
        val minLoadAmount = loadInfo.minAmount
        val maxLoadAmount = loadInfo.maxAmount
        // The account's remaining balance becomes the source balance and the card balance becomes
        // the target; the load limits pass through unchanged.
        return Result.success(
            MyIxvalorBaseTopUpViewModel.TopUpInitResponse(
                myPinsBalance = MasterCardTopUpApi.MonetaryAmount(
                    amount = accountBalance.remainingBalance(),
                    currency = accountBalance.currency(),
                ),
                targetBalance = MasterCardTopUpApi.MonetaryAmount(
                    amount = masterCardBalance.amount,
                    currency = masterCardBalance.currency,
                ),
                feePercentage = feePercent,
                amountMinimal = minLoadAmount,
                amountMaximal = maxLoadAmount,
            ),
        )
    }
}
