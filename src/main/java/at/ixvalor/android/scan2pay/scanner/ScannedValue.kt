/*
 * Common contract for scanner results that carry a string value.
 */
package at.ixvalor.android.scan2pay.scanner

internal interface ScannedValue {
    val value: String
}
