/*
 * Writes a bitmap as a PNG into the app cache on an IO dispatcher, then turns that file into a
 * FileProvider content URI and opens a share intent with it. Sharing happens only when the write
 * returns a file; a failed write is logged and nothing is shared.
 */
package at.ixvalor.android.feature.iban.share

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import at.ixvalor.android.core.common.util.IntentHelper
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun Bitmap.shareBitmapMedia(scope: CoroutineScope, context: Context) {
    scope.launch {
        // Inside launch, plain this is the CoroutineScope, so the labelled this is needed to pass
        // the bitmap receiver.
        storeBitmapToCacheDir(context.applicationContext, this@shareBitmapMedia)?.let { file ->
            val uri = FileProvider.getUriForFile(
                context,
                "at.ixvalor.android.authorities.fileprovider",
                file,
            )

            IntentHelper.shareImage(context, uri)
        }
    }
}

private suspend fun storeBitmapToCacheDir(
    context: Context,
    bitmap: Bitmap,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): File? = withContext(dispatcher) {
    return@withContext try {
        val directory = File(context.cacheDir, "images")
        directory.mkdirs()

        // The name is fixed, so each share overwrites the previous image.
        val file = File(directory, "qr_code.png")
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
        }

        file
    } catch (e: IOException) {
        Logger.log("IOException while trying to write file for sharing: " + e.message)
        null
    }
}
