// Stand-in for the identity-verification SDK (KYC SDK): the SDK's verification screen. The vendor's verification servers cannot be reached
// from this app, so the screen ends at once: without a token with the SDK's "missing token" error, else with
// its network error; EXTRA_RESULT carries that IxrerexResult.
package com.ixrerex.defaultui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrerex.sdk.result.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult

class IxrerexActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val error = if (token.isNullOrBlank()) {
            IxrerexError("E000000", "No verification token was given.")
        } else {
            IxrerexError("A000000", "The verification service could not be reached.")
        }
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_RESULT, IxrerexResult(isSuccess = false, error = error)))
        finish()
    }

    companion object {
        const val EXTRA_TOKEN = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN"
        const val EXTRA_RESULT = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT"
    }
}
