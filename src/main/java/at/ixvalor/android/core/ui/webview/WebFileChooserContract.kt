package at.ixvalor.android.core.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import app.resources2.ResourceIds

/**
 * [ActivityResultContract] that launches a file chooser to choose or capture an image.
 */
class WebFileChooserContract : ActivityResultContract<WebFileChooserContract.ShowWebFileChooserParams, Array<Uri?>?>() {

    data class ShowWebFileChooserParams(val capturedImage: Uri?)

    /**
     * Returns a one-element array holding intent.data on RESULT_OK, or an empty array when the
     * intent or its data is null. Any other result code, such as a cancel, returns null, so a
     * caller can tell a cancel from an empty success.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri?>? {
        if (resultCode == Activity.RESULT_OK) {
            val result: Uri? = intent?.data
            return if (result != null) arrayOf(result)
            else arrayOf()
        } else {
            return null
        }
    }


    override fun createIntent(context: Context, input: ShowWebFileChooserParams): Intent {
        val captureIntent: Intent? = createCaptureIntent(context, input.capturedImage)
        val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        val chooserTitle = context.getString(ResourceIds.chooserTitle)
        return Intent.createChooser(filePickerIntent, chooserTitle).apply {
            // The chooser rejects a null initial intent, so the camera option is only offered when available
            if (captureIntent != null) {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(captureIntent))
            }
        }
    }


    /**
     * Returns null when no installed activity resolves ACTION_IMAGE_CAPTURE. A null capturedImage
     * is still put as EXTRA_OUTPUT.
     */
    private fun createCaptureIntent(context: Context, capturedImage: Uri?): Intent? =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .takeIf { intent -> intent.resolveActivity(context.packageManager) != null }?.apply {
                putExtra(MediaStore.EXTRA_OUTPUT, capturedImage)
            }
}
