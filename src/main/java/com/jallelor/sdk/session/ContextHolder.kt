/*
 * Wraps an Android Context as a ContextProvider and decides, each time checkDevice is called,
 * which NetworkClient implementation to build for that context.
 */
package com.jallelor.sdk.session

import android.content.Context
import com.jallelor.sdk.Describer
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.context.ContextProvider
import com.jallelor.sdk.flow.SignerScope
import com.jallelor.sdk.flow.SigningScope
import com.jallelor.sdk.result.NetworkClient

/**
 * The context is fixed at construction and passed unchanged to whichever scope checkDevice
 * creates.
 */
class ContextHolder(override val context: Context) : ContextProvider {

    /**
     * Returns a [SignerScope] when [Describer.isSupported] holds for the context,
     * otherwise a [SigningScope].
     */
    @Throws(UnexpectedErrorException::class)
    override fun checkDevice(): NetworkClient {
        // A new scope is constructed on every call and nothing is cached, so repeated calls return
        // distinct instances.
        return if (!Describer.isSupported(context)) {
            SigningScope(context)
        } else {
            SignerScope(context)
        }
    }

}
