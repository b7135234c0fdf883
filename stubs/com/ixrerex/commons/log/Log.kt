// Stand-in for the identity-verification SDK (KYC SDK): its logger, written to android.util.Log under the tag "Ixrerex" unless a tag is given.
package com.ixrerex.commons.log

object Log {
    private const val TAG = "Ixrerex"

    fun v(message: String) {
        android.util.Log.v(TAG, message)
    }

    fun v(tag: String, message: String) {
        android.util.Log.v(tag, message)
    }

    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    fun w(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }

    fun e(tag: String, throwable: Throwable) {
        android.util.Log.e(tag, throwable.message ?: throwable.toString(), throwable)
    }

    fun printStackTrace(throwable: Throwable) {
        android.util.Log.w(TAG, throwable.toString(), throwable)
    }
}
