package com.jallelor.sdk.socket

import com.jallelor.sdk.doubles.Value2.PairValue

internal object CacheWriteLambda : Function1<PairValue<Exception?, String?>, Unit> {
    /**
     * Neither the exception nor the string in the pair is read; only SocketConnection.TAG is
     * read.
     */
    fun onResult(value: PairValue<Exception?, String?>) {
        SocketConnection.TAG
    }

    override fun invoke(value: PairValue<Exception?, String?>) {
        onResult(value)
    }
}
