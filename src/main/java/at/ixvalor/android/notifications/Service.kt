/*
 * Merges cached and freshly fetched messages into one list, failing as soon as either source
 * fails.
 */
package at.ixvalor.android.notifications

import at.ixvalor.android.modirum.auth.PscObviNorService
import com.obvinor.obvinor_sdk.message.MDMessage
import java.util.Locale

suspend fun PscObviNorService.getMessages(
    languageCode: String = Locale.getDefault().language
): Result<List<MDMessage>> {
    val remoteMessages = getRemoteMessages(languageCode).getOrElse { return Result.failure(it) }
    val localMessages = getCachedMessages().getOrElse { return Result.failure(it) }
    // Cached entries come first, so distinctBy keeps them on ID clashes: cached [A], remote [A',
    // B] gives [A, B].
    val allMessages = (localMessages + remoteMessages).distinctBy { it.messageId }
    return Result.success(allMessages)
}
