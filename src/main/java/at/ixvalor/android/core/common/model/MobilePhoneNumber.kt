/*
 * Immutable value holding a mobile number as separate prefix and number strings.
 */
package at.ixvalor.android.core.common.model

import androidx.annotation.Keep

@Keep
data class MobilePhoneNumber(
    val prefix: String,
    val number: String
)
