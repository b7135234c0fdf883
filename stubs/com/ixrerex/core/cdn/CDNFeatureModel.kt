// Stand-in for the identity-verification SDK (KYC SDK): the model files a session may use, by name (the SDK's
// CDN download, which fills it, is not part of the app, so it holds none).
package com.ixrerex.core.cdn

import com.ixrerex.core.model.StaticModel
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class CDNFeatureModel : StaticModel {
    private val entries = ConcurrentHashMap<String, CDNEncryptedEntry>()

    fun has(name: String): Boolean = entries.containsKey(name)

    fun get(name: String): CDNEncryptedEntry? = entries[name]

    /** Drops a broken entry; a downloaded file is deleted so it is fetched anew next time. */
    fun clean(name: String) {
        val entry = entries.remove(name) ?: return
        if (!entry.isAssetFile && !entry.isPreloadedFile) File(entry.file).delete()
    }
}
