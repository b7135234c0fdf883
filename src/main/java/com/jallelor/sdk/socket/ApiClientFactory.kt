/*
 * Builds a WebSocketClient from an OkHttpClient and a Request that both target baseUrl, with the
 * connect timeout taken in seconds from the config. When the config lists pins, the client builder
 * first gets a certificate pinner bound to the host that HostExtractor takes from baseUrl;
 * otherwise a plain builder is used.
 */
package com.jallelor.sdk.socket

import android.content.Context
import com.jallelor.sdk.flow.SdkConfig
import com.jallelor.sdk.pinning.CertificatePins
import com.jallelor.sdk.public_.WebSocketClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

internal object ApiClientFactory {

    private fun buildPinnedClientBuilder(
        baseUrl: String,
        pins: Set<String>
    ) =
        OkHttpClient.Builder().certificatePinner(
            CertificatePins.toCertificatePinner(
                CertificatePins.CertificatePin(
                    HostExtractor.extractHost(baseUrl),
                    pins
                )
            )
        )

    // Certificate pinning is applied only when the config supplies pins.
    private fun buildClientBuilder(baseUrl: String, timeoutSeconds: SdkConfig.TimeoutConfig): OkHttpClient.Builder {
        // Duplicate pin values collapse into one set entry, and an empty set becomes null so that
        // the elvis below falls back to an unpinned builder.
        val pins = timeoutSeconds.pins().map { pin -> pin.value() }.toSet().ifEmpty { null }
        return pins?.let {
            buildPinnedClientBuilder(baseUrl, it)
        } ?: OkHttpClient.Builder()
    }

    private fun buildRequest(url: String) = Request.Builder().url(url).build()

    fun createTransport(
        baseUrl: String,
        context: Context,
        timeoutSeconds: SdkConfig.TimeoutConfig
    ) =
        WebSocketClient(
            buildClientBuilder(baseUrl, timeoutSeconds)
                .connectTimeout(timeoutSeconds.timeoutSeconds(), TimeUnit.SECONDS)
                .build(),
            buildRequest(baseUrl)
        )
}
