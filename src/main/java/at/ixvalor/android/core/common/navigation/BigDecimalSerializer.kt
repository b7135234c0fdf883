/*
 * Lets kotlinx.serialization carry BigDecimal as a primitive string, so navigation arguments keep
 * exact decimal values.
 */
package at.ixvalor.android.core.common.navigation

import java.math.BigDecimal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer: KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BigDecimal {
        return decoder.decodeString().toBigDecimal()
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids scientific notation, so 1E+3 is written as "1000"; reading back
        // uses toBigDecimal, which throws NumberFormatException on malformed text.
        encoder.encodeString(value.toPlainString())
    }
}
