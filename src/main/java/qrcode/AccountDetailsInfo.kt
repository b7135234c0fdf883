package qrcode

/**
 * Account details as a SEPA credit transfer QR code (EPC069-12 "BCD" payload, version 002, UTF-8):
 * one field per line, so a banking app that scans it fills in recipient name, IBAN and BIC.
 */
data class AccountDetailsInfo(
    val bic: String,
    val accountName: String,
    val iban: String,
) {
    fun toQrCodeString(): String =
        listOf("BCD", "002", "1", "SCT", bic, accountName, iban).joinToString("\n")

    companion object {
        /** Reads a "BCD" payload (as written by [toQrCodeString]); null when [code] is not one. */
        fun fromQrCode(code: String): AccountDetailsInfo? {
            val lines = code.lines()
            if (lines.size < 7 || lines[0] != "BCD" || lines[3] != "SCT") return null
            val iban = lines[6].replace(" ", "")
            if (lines[5].isBlank() || iban.isBlank()) return null
            return AccountDetailsInfo(lines[4], lines[5], iban)
        }
    }
}
