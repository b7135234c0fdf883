/*
 * Wraps the TapAndPay client so that each wallet query suspends on its Task and returns a Result.
 * Errors become Result.failure, while cancellation is rethrown. getTokensInWallet converts each
 * listed token through GoogleWalletTokenInfo.fromTokenInfo. pushToken returns nothing, so its
 * outcome is not observed here.
 */
package at.ixvalor.android.feature.googlepay.service

import android.app.Activity
import android.content.Context
import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenInfo
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class PscTapAndPayClient(private val context: Context) {
    /**
     * Created once from the constructor's context and shared by every call.
     */
    private val tapAndPayClient = TapAndPay.getClient(context)

    suspend fun getActiveWalletId(): Result<String> {
        return try {
            val result = tapAndPayClient.getActiveWalletId().await()
            Result.success(result)
        } catch (e: CancellationException) {
            // This catch must precede the Exception catch, because CancellationException is an
            // Exception subtype and would otherwise be swallowed as a failure, breaking coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getStableHardwareId(): Result<String> {
        return try {
            val result2 = tapAndPayClient.getStableHardwareId().await()
            Result.success(result2)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getTokensInWallet(): Result<List<GoogleWalletTokenInfo>> {
        return try {
            val result = tapAndPayClient.listTokens().await()
            // Mapping inside the try means a conversion error is also returned as a failure.
            Result.success(result.map { GoogleWalletTokenInfo.fromTokenInfo(it) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun pushToken(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        tapAndPayClient.pushTokenize(activity, request, requestCode)
    }
}
