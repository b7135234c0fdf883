/*
 * Downloads a transaction's PDF and saves it under a pdfDocs folder in the app cache directory.
 * retrievePdf turns call exceptions and non-success statuses into failed Results. On success it
 * passes the response to saveFile, which copies the body on the IO dispatcher and returns the file
 * that retrievePdf converts to a Path.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails

import android.content.Context
import android.webkit.URLUtil
import at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.CancellationException

class PdfDownloadService(
    private val ioDispatcher: CoroutineDispatcher,
    private val api: IbanTransactionsApi.IbanTransactionsRetrofitService,
    private val context: Context,
) {

    /**
     * Builds the file name from the Content-Disposition and Content-Type headers; OkHttp's header
     * lookup ignores case.
     */
    private fun suggestedFileName(response: Response<ResponseBody>): String {
        val contentDisposition = response.headers()["content-disposition"]
        val contentType = response.headers()["content-type"]
        val url = ""
        return URLUtil.guessFileName(url, contentDisposition, contentType)
    }

    private suspend fun saveFile(response: Response<ResponseBody>): Result<File> = withContext(ioDispatcher) {
        kotlin.runCatching {
            val dir = File(context.cacheDir, "pdfDocs").apply { mkdirs() }
            val file = File(dir, suggestedFileName(response))
            // A missing body throws here; runCatching turns that, like any I/O error, into a
            // failed Result.
            response.body()!!.byteStream().use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file
        }
    }

    suspend fun retrievePdf(transactionId: String): Result<Path> {
        val response = try {
            api.getTransactionPdf(transactionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return if (response.isSuccessful) {
            val file = saveFile(response).getOrElse {
                return Result.failure(it)
            }

            Result.success(Paths.get(file.path))
        } else {
            Result.failure(IllegalStateException("Failed to download PDF"))
        }
    }
}
