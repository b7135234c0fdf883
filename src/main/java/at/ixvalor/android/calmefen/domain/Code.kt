/*
 * Holds one code with its money amount and validity data as an immutable value that Java
 * serialization can write and read.
 */
package at.ixvalor.android.calmefen.domain

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class Code(
    val value: String,
    val checkdigit: String,
    val amount: BigDecimal,
    val currency: String,
    val visualizations: List<String>,
    val lifeSpan: Int,
    val status: String,
    val expireTimeStamp: Long
) : Serializable {
    companion object {
        /**
         * Pinned so the serialized identity does not depend on a computed default.
         */
        private const val serialVersionUID = 3727937433754515356L
    }
}
