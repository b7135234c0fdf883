/*
 * Converts a payment code to and from one semicolon-separated string, with fields in the order
 * value, lifeSpan, status, expireTimeStamp, amount, currency, checkdigit, visualization.
 */
package calmefen.codec

import at.ixvalor.android.calmefen.domain.Code
import java.math.BigDecimal

class CodeConverter : EntityConverter<String> {
    override fun decode(codeEntity: String?): Code? {
        if (codeEntity == null) return null
        val split = codeEntity.split(";").toTypedArray()
        // An eighth field sets the visualization; any other count gives CODE128, e.g.
        // "X;30;A;1000;9.50;USD;7". Under seven fields or non-numeric numbers throw.
        val visualizations = listOf(if (split.size == 8) split[7] else "CODE128")
        return Code(
            split[0],
            split[6],
            BigDecimal(split[4]),
            split[5],
            visualizations,
            split[1].toInt(),
            split[2],
            split[3].toLong()
        )
    }

    override fun encode(code: Code?): String? {
        if (code == null) return null
        // Only the first visualization is written, so decoding this output yields a one-item list.
        return ((((code.value + ";" + code.lifeSpan + ";"
                + code.status) + ";" + code.expireTimeStamp) + ";" + code.amount)
                + ";" + code.currency) + ";" + code.checkdigit + ";" + code.visualizations[0]
    }

    companion object
}
