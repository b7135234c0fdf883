// Stand-in for the identity-verification SDK (KYC SDK, document finder): the on-device document-type classifier model.
package com.ixrerex.core.extraction.docfinder.classifier

import com.ixrerex.core.cdn.CDNEncryptedEntry
import ixrerex.docfinder.DocFinderClassifier

class DocumentClassifier(
    encryptedModel: CDNEncryptedEntry,
    val numThreads: Int,
    modelInitTimeout: Long,
) : DocFinderClassifier(encryptedModel, modelInitTimeout)
