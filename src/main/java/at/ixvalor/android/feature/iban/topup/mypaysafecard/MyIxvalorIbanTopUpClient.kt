package at.ixvalor.android.feature.iban.topup.mypaysafecard

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.ui.components.topup.FeeCalculator
import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel
import at.ixvalor.android.feature.iban.AccountBalanceApi
import at.ixvalor.android.feature.iban.topup.IbanTopUpApi
import at.ixvalor.android.feature.iban.topup.IbanTopUpRequest
import java.math.BigDecimal
import java.math.RoundingMode

class MyIxvalorIbanTopUpClient(
    private val pscSessionIdRequester: SessionIdSource,
    private val topUpApi: IbanTopUpApi,
    private val accountApi: AccountBalanceApi,
) : MyIxvalorBaseTopUpViewModel.TopUpClient {

    /**
     * Only amount and currency reach the request. The fee and total arguments are ignored here.
     */
    override suspend fun topUp(
        amount: BigDecimal,
        currency: String,
        feePercentage: BigDecimal,
        feeAmount: BigDecimal,
        totalAmount: BigDecimal,
    ): Result<Unit> {
        // A fresh session id is requested on every submission, before the top-up request is sent.
        val sessionId = pscSessionIdRequester.fetchSessionId()
        return topUpApi.submitTopUp(
            IbanTopUpRequest(amount, currency),
            sessionId
        )
    }

    override suspend fun fetchTopUpInit(): Result<MyIxvalorBaseTopUpViewModel.TopUpInitResponse> {
        // Needs a "ixvalor" entry in the options. The balance is fetched only after the
        // options succeed, and either failure is passed through as is. The divisions keep the
        // dividend's scale: a limit of 100.00 with a fee of 0.02 gives 100.00 / 1.02 = 98.04.
        return topUpApi.fetchTopUpOptions().fold(onSuccess = { optionsMap ->
            if (!optionsMap.containsKey("ixvalor")) return Result.failure(
                IllegalStateException("ixvalor top up options not found")
            )

            val option = optionsMap["ixvalor"]!!
            accountApi.fetchAccountBalance().map { balance ->
                MyIxvalorBaseTopUpViewModel.TopUpInitResponse(
                    balance.myPinsBalance,
                    balance.accountBalance,
                    option.feePercentage,
                    option.amountMinimal,
                    // Highest net amount whose fee-inclusive total stays within both the limit and the balance
                    minOf(
                        option.amountMaximal.divide(BigDecimal.ONE.plus(option.feePercentage), RoundingMode.HALF_EVEN),
                        balance.myPinsBalance.amount.divide(
                            BigDecimal.ONE.plus(option.feePercentage),
                            RoundingMode.HALF_EVEN
                        ),
                    ).let { net ->
                        // One cent less where the rounded fee would push the total past the limit
                        val limit = minOf(option.amountMaximal, balance.myPinsBalance.amount)
                        if (FeeCalculator.calculateTotal(net, option.feePercentage) > limit) net - net.ulp() else net
                    }
                )
            }
        }, onFailure = {
            Result.failure(it)
        })
    }
}
