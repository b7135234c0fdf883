/*
 * Pairs one hostname with a set of pin strings and converts that pairing into an OkHttp
 * CertificatePinner, prefixing each entry with "sha256/" for the one host; CertificatePin compares
 * by hostname and pin set.
 */
package com.jallelor.sdk.pinning

import okhttp3.CertificatePinner

object CertificatePins {

    class CertificatePin(val hostname: String, private val certs: Set<String>) {

        val certificates: Set<String> get() = certs

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CertificatePin) return false

            if (hostname != other.hostname) return false
            // Set equality ignores order, so {a, b} and {b, a} compare equal.
            return certs == other.certs
        }

        override fun hashCode(): Int {
            var result = hostname.hashCode()
            // Combines both fields used by equals, so equal pins hash alike.
            result = 31 * result + certs.hashCode()
            return result
        }

        override fun toString(): String {
            return "CertificatePin(hostname=$hostname, certs=$certs)"
        }

    }

    // Each certificate entry is pinned to the host as a SHA-256 hash.
    @JvmStatic
    fun toCertificatePinner(pin: CertificatePin): CertificatePinner {
        val builder = CertificatePinner.Builder()
        // Entries must be bare hashes because the prefix is added here; an empty set adds no pins,
        // so the built pinner restricts nothing.
        pin.certificates.forEach { builder.add(pin.hostname, "sha256/$it") }
        return builder.build()
    }
}
