/*
 * Reports whether a server failure's reason is exactly "user_timeout" or "not_supported", compared
 * case-sensitively.
 */
package com.jallelor.sdk.importer

import com.jallelor.sdk.doubles.ServerResult

public fun isTimeoutOrUnsupported(error: ServerResult.Failure): Boolean {
    if (error.reason == "user_timeout") {
        return true
    }
    return error.reason == "not_supported"
}
