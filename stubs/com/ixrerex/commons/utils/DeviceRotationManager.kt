// Stand-in for the identity-verification SDK (KYC SDK): device form facts used for capture orientation.
package com.ixrerex.commons.utils

import android.content.Context

object DeviceRotationManager {
    /** A tablet has a smallest screen width of 600 dp or more. */
    fun isTabletDevice(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
