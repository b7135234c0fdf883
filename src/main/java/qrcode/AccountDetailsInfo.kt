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
}
