/*
 * One classifier label with its confidence and its above-threshold flag.
 */
package ixrerex.docfinder

internal data class DocumentClassifierResultEntry (
    val label: String,
    val confidence: Float,
    val aboveThreshold: Boolean
)
