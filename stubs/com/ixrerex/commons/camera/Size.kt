// Stand-in for the identity-verification SDK (KYC SDK): a mutable width x height.
package com.ixrerex.commons.camera

data class Size(var width: Int = 0, var height: Int = 0) {
    override fun toString(): String = "${width}x$height"
}
