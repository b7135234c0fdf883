// Stand-in for the identity-verification SDK (KYC SDK): quality-assurance helpers; debugPerformance logs how long a block took.
package com.ixrerex.core.util

import android.os.SystemClock
import com.ixrerex.commons.log.Log

class QA {
    inline fun <T> debugPerformance(block: () -> T): T {
        val start = SystemClock.uptimeMillis()
        val result = block()
        Log.d("QA", "took ${SystemClock.uptimeMillis() - start} ms")
        return result
    }
}

private val qa = QA()

fun getQA(): QA = qa
