// Stand-in for the identity-verification SDK (KYC SDK): facts about the device and the app build.
package com.ixrerex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo

class DeviceUtil {
    fun isDebug(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

private val deviceUtil = DeviceUtil()

fun getDeviceUtil(): DeviceUtil = deviceUtil
