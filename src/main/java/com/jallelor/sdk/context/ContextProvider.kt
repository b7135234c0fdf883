/*
 * Supplies an Android Context and a NetworkClient; getting the client can throw
 * UnexpectedErrorException.
 */
package com.jallelor.sdk.context

import android.content.Context
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.result.NetworkClient

interface ContextProvider {
    fun context(): Context

    @Throws(UnexpectedErrorException::class)
    fun networkClient(): NetworkClient
}
