// Stand-in for the identity-verification SDK (KYC SDK, document finder): a model read from its (downloaded or shipped) file.
// The app has no on-device inference engine; a missing or unreadable file fails at creation.
package ixrerex.docfinder

import com.ixrerex.core.cdn.CDNEncryptedEntry
import java.io.File
import java.io.IOException

abstract class DocFinderClassifier(val encryptedModel: CDNEncryptedEntry, val modelInitTimeout: Long) {
    protected val model: ByteArray

    @Volatile
    var isActive: Boolean = false
        private set

    init {
        val file = File(encryptedModel.file)
        if (!file.canRead()) throw IOException("Model file ${encryptedModel.file} not readable")
        model = file.readBytes()
        isActive = true
    }

    fun cancel() {
        isActive = false
    }

    fun destroy() {
        isActive = false
    }

    companion object {
        const val TAG = "DocFinderClassifier"
    }
}
