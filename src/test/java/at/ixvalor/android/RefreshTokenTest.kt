/*
 * Builds the app's real Dagger graph against a MockWebServer by setting NetworkModule's base-URL
 * system property before building. The session store is seeded with access token "old", the token
 * store with a refresh token, and an in-memory customer is logged in. One request then goes
 * through the authenticated OkHttp client. The dispatcher answers by request content alone, so the
 * recorded calls and their order reveal how the client refreshes.
 */
package at.ixvalor.android

import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import auth.AccessToken
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Date
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session's client refreshes a rejected access token once and retries; a refused refresh ends the session. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Cleared so the next test does not build its graph against this test's stopped server.
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    /** A graph whose session has this access and refresh token; the backend accepts only "new" and refreshes only "r1". */
    private fun loggedInGraph(refreshToken: String): DaggerApplicationComponent.SingletonC {
        // The refresh branch is checked first and reads the body once; only "r1" gets a new token.
        // Any request carrying "new" succeeds, and everything else gets 401 with errorCode 20004,
        // including the first call with "old" and a refresh with any other token.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.requestUrl!!.encodedPath == "/auth/rest/oauth2/token" && request.body.readUtf8() == "refresh_token=r1" ->
                    MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"new"}""")
                request.getHeader("Authorization") == "new" -> MockResponse().setBody("""{"balance":1}""")
                else -> MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json").setBody("""{"errorCode":20004}""")
            }
        }
        server.start()
        // Must be set before build() so the graph's network module picks up this server's URL.
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val graph = DaggerApplicationComponent.builder()
            .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext())).build()
        graph.sessionStoreProvider.get().setSession("old")
        graph.tokenStoreProvider.get().setToken(refreshToken)
        graph.customerInMemorySessionProvider.get().login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT",
            MobilePhoneNumber("+43", "1"), emptyMap(), false, null, "key", "FULL", null, emptyMap(), false, true, false, "ACTIVE"))
        return graph
    }

    private fun balance(graph: DaggerApplicationComponent.SingletonC) = graph.authenticatedOkHttpClientProvider.get()
        .newCall(Request.Builder().url(server.url("/v1/customer/account/balance")).build()).execute()

    @Test
    fun rejectedTokenIsRefreshedAndTheRequestRetried() {
        val graph = loggedInGraph("r1")

        val response = balance(graph)

        assertEquals(200, response.code)
        // Three requests in order: the balance call with "old", the refresh without an
        // Authorization header, and the retry with "new"; takeRequest blocks until each has
        // arrived.
        assertEquals(listOf("old", null, "new"), List(3) { server.takeRequest().getHeader("Authorization") })
        assertEquals("new", graph.sessionStoreProvider.get().state.value)
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        val graph = loggedInGraph("expired")

        val response = balance(graph)

        assertEquals(401, response.code)
        // Only the rejected call and the refused refresh reach the server; the request is not
        // retried.
        assertEquals(2, server.requestCount)
        assertEquals(AccessToken.EMPTY, graph.sessionStoreProvider.get().state)
        assertNull(graph.customerInMemorySessionProvider.get().findCustomer())
    }
}
