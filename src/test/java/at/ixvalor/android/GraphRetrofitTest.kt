/*
 * Builds the app's Dagger component directly, with the base URL property pointing at a
 * MockWebServer, and logs a customer in. It then obtains the card dashboard view model from the
 * view-model component. Loading the dashboard makes two requests, for the balance and for the
 * transactions, and the dispatcher answers each by its path. The first state collected is then
 * checked against both answers. tearDown clears the property and stops the server afterwards.
 */
package at.ixvalor.android

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dashboard view model made by the graph loads its data through the graph's Retrofit from the configured backend. */
@RunWith(RobolectricTestRunner::class)
class GraphRetrofitTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The property is process-wide. Leaving it set would send graphs built by later tests to a
        // server that has already been shut down.
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun mastercardDashboardLoadsFromConfiguredBackend() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            // Matching by path rather than by queue order means the two loads may arrive in either
            // order. Any other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v1/customer/mastercard/balance" -> MockResponse().setBody("""{"balance":12.50,"currency":"eur"}""")
                "/v1/customer/mastercard/transactions" -> MockResponse().setBody("""{"transactions":[],"has_more":true}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val graph = DaggerApplicationComponent.builder()
            .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext())).build()
        // a logged-in customer: the graph's Retrofit sends the session's token
        graph.sessionStoreProvider.get().setSession("tok-1")
        graph.customerInMemorySessionProvider.get().login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT",
            MobilePhoneNumber("+43", "1"), emptyMap(), false, null, "key", "FULL", null, emptyMap(), false, true, false, "ACTIVE"))
        val viewModels = DaggerApplicationComponent.ViewModelCBuilder(graph, null).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as DaggerApplicationComponent.ViewModelC

        // hiltViewModelMap maps each view model class to its provider, so the instance comes with
        // the graph's Retrofit injected.
        val viewModel = viewModels.hiltViewModelMap[MastercardDashboardViewModel::class.java]!!.get() as MastercardDashboardViewModel
        viewModel.loadDashboard(force = true)

        // The assertions require that the first state collected already holds the loaded values.
        val state = viewModel.state.first()
        // BigDecimal equality depends on scale, so the JSON value 12.50 must keep both decimals.
        // The lower-case "eur" must come out upper-cased, and has_more set to true turns on the
        // history button.
        assertEquals(BigDecimal("12.50"), (state.balanceAmount as TextResource.MonetaryAmountTextResource).amount)
        assertEquals(TextResource.SimpleTextResource("EUR"), state.currency)
        assertTrue(state.showHistoryButton)
        // Exactly two requests, one per path, so a repeated load would fail here.
        assertEquals(2, server.requestCount)
    }
}
