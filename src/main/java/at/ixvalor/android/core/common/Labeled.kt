/*
 * Marks types that expose a text label through one read-only property.
 */
package at.ixvalor.android.core.common

interface Labeled {
    val label: String
}
