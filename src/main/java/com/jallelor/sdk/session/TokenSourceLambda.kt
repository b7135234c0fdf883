/*
 * Provides a zero-argument factory object that looks up the token source on demand rather than
 * storing it.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.token.TokenSource
import com.jallelor.sdk.token.TokenSourceHolder

/**
 * Supplies the [TokenSource] held by the shared [TokenSourceHolder].
 */
internal object TokenSourceLambda : () -> TokenSource {

    override fun invoke(): TokenSource {
        val obj = createTokenSource()
        return obj
    }

    fun createTokenSource(): TokenSource {
        // The lookup runs on every invoke, so callers get whatever the holder currently returns.
        return TokenSourceHolder.getInstance().getTokenSource()
    }

}
