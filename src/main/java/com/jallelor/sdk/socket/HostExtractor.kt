package com.jallelor.sdk.socket

internal object HostExtractor {

    fun extractHost(url: String): String {
        val stripped =
            url
                .replace("https://", "")
                .replace("wss://", "")
        return stripped.split("/")[0]
    }
}
