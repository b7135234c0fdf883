// Stand-in for the identity-verification SDK (KYC SDK): a downloaded (or shipped) model file: its name and path.
package com.ixrerex.core.cdn

data class CDNEncryptedEntry(
    val name: String,
    val file: String,
    val isAssetFile: Boolean = false,
    val isPreloadedFile: Boolean = false,
) : java.io.Serializable
