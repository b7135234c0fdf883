/*
 * Enumerates the sign-in methods and turns stored names back into constants by exact,
 * case-sensitive name.
 */
package at.ixvalor.android.core.common.authentication.shared

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
enum class AuthenticationMethod {
    USERNAME_PASSWORD,
    BIOMETRIC,
    UNKNOWN;

    companion object {
        // Unmatched or null values map to UNKNOWN
        @JvmStatic
        fun fromValue(value: String?): AuthenticationMethod =
            values().find { it.name == value } ?: UNKNOWN
    }
}
