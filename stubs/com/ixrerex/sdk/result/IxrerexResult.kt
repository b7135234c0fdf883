// Stand-in for the identity-verification SDK (KYC SDK): the result a verification returns to the app.
package com.ixrerex.sdk.result

import java.io.Serializable

class IxrerexResult(val isSuccess: Boolean, val error: IxrerexError? = null) : Serializable

/** code: the SDK's error code ("G000000": cancelled by the user); message: text for the user. */
class IxrerexError(val code: String, val message: String) : Serializable
