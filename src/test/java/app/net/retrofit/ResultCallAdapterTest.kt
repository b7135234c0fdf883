package app.net.retrofit

import app.format.FormattedLabel
import app.payment.sepa.SepaTransferApi
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.common.net.NotConnected
import com.google.gson.Gson
import java.io.InterruptedIOException
import java.net.ServerSocket
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's main Retrofit (NetworkModule) hands a suspend service that fails one Result, however early it fails. */
class ResultCallAdapterTest {

    private fun beneficiaries(baseUrl: String, client: OkHttpClient): Result<*> {
        val retrofit = NetworkModule.provideMainRetrofit(FormattedLabel.Builder().setLabel(baseUrl).build(), { client }, Gson())
        return runBlocking { retrofit.create(SepaTransferApi::class.java).getBeneficiaries() }
    }

    @Test
    fun failuresBeforeAnyAnswerAreOneFailedResult() {
        // a dispatcher whose executor is shut down refuses the call inside enqueue, before the coroutine suspends
        val stopped = Executors.newSingleThreadExecutor().apply { shutdown() }
        val refused = beneficiaries("http://localhost:1/", OkHttpClient.Builder().dispatcher(Dispatcher(stopped)).build())
        assertTrue(refused.toString(), refused.exceptionOrNull() is InterruptedIOException)

        // nothing listens on the port: the connection is refused on OkHttp's thread
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = beneficiaries("http://localhost:$closedPort/", OkHttpClient())
        assertTrue(unreachable.toString(), unreachable.exceptionOrNull() is NotConnected)
    }
}
