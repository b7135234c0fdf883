// Stand-in for the identity-verification SDK (KYC SDK): the SDK entry; tells whether a device can run a verification.
package com.ixrerex.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class IxrerexSDK private constructor() {
    companion object {
        /** A device can run a verification when it has a camera and runs Android 7.0 or newer. */
        fun isSupportedPlatform(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }
}
