// Stand-in for the identity-verification SDK (KYC SDK, document finder): the corner model (input inputWidth x inputHeight). Without an
// inference engine it finds no corners: the finder then waits for the user's manual capture.
package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.core.cdn.CDNEncryptedEntry

class CornerDetectionClassifier(
    encryptedModel: CDNEncryptedEntry,
    val inputWidth: Int,
    val inputHeight: Int,
    modelInitTimeout: Long,
) : DocFinderClassifier(encryptedModel, modelInitTimeout) {

    /** The model's eight outputs (x, y of four corners); none without an inference engine. */
    fun doInference(bitmap: Bitmap): List<Detection> = emptyList()

    /** Runs the model on a bitmap already sized inputWidth x inputHeight. */
    fun detect(bitmap: Bitmap): List<Detection> = doInference(bitmap)
}
