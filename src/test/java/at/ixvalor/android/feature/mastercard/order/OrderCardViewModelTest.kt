/*
 * Tests the order view model with a fake OrderCardApi that records every OrderRequest passed to
 * orderCard and returns a fixed result. loadCardInfo always fails, so only the submit path is
 * exercised. state() drains the main looper and then reads the first value of getState. The tests
 * cover the gating by both acceptances and how failure codes map to statuses.
 */
package at.ixvalor.android.feature.mastercard.order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.SuccessTracking
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.OrderCardStatus
import at.ixvalor.android.feature.mastercard.topup.MasterCardLoadInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderCardViewModelTest {

    private class FakeApi(private val result: Result<OrderCardApi.OrderRequest>) : OrderCardApi {
        val sent = mutableListOf<OrderCardApi.OrderRequest>()
        override suspend fun loadCardInfo(): Result<MasterCardLoadInfo> = Result.failure(IllegalStateException())
        override suspend fun orderCard(orderRequest: OrderCardApi.OrderRequest): Result<OrderCardApi.OrderRequest> {
            sent += orderRequest
            return result
        }
    }

    /**
     * Each model gets an empty SavedStateHandle and a success tracker that does nothing, so no
     * state carries over from another test.
     */
    private fun viewModel(api: OrderCardApi) =
        OrderCardViewModel(api, object : SuccessTracking { override fun trackSuccess() = Unit }, SavedStateHandle())

    private fun state(viewModel: OrderCardViewModel) = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getState().first()
    }

    @Test
    fun bothAcceptancesAreNeededAndSent() {
        val api = FakeApi(Result.success(OrderCardApi.OrderRequest()))
        val viewModel = viewModel(api)
        viewModel.setTcsAccepted(true)
        // Accepting only the terms keeps canSubmit false. It becomes true only once the fee is
        // accepted too.
        assertFalse(state(viewModel).canSubmit)
        viewModel.setFeeAccepted(true)
        assertTrue(state(viewModel).canSubmit)

        viewModel.submit()
        assertEquals(OrderCardStatus.Success, state(viewModel).viewState)
        // The request that was sent carries both acceptances as true, the same two flags that were
        // set before submit.
        assertEquals(listOf(OrderCardApi.OrderRequest(acceptedTermsAndConditions = true, acceptedFee = true)), api.sent)
    }

    @Test
    fun alreadyOrderedIsNotAnError() {
        // submit runs here without any acceptance set and still receives the fake's failure. Code
        // 400220502 becomes AlreadyOrdered, while 500 below becomes Error.
        val viewModel = viewModel(FakeApi(Result.failure(PscError(400220502))))
        viewModel.submit()
        assertEquals(OrderCardStatus.AlreadyOrdered, state(viewModel).viewState)

        val other = viewModel(FakeApi(Result.failure(PscError(500))))
        other.submit()
        assertTrue(state(other).viewState is OrderCardStatus.Error)
    }
}
