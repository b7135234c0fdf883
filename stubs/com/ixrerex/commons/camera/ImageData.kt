// Stand-in for the identity-verification SDK (KYC SDK): a stored image file and its pixel size.
package com.ixrerex.commons.camera

import com.ixrerex.core.util.FileData

class ImageData : FileData() {
    val size: Size = Size()
}
