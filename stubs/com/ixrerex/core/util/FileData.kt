// Stand-in for the identity-verification SDK (KYC SDK): a stored file: its path and type.
package com.ixrerex.core.util

open class FileData {
    var path: String = ""
    var mimeType: String = ""
    var fileType: String = ""
}
