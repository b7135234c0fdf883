package at.ixvalor.android.feature.iban.deliveryaddress

/**
 * Each address field carries a short, distinct tag.
 */
enum class Field(val tag: String) {
    ADDRESS_LINE_1("line1"),
    ADDRESS_LINE_2("line2"),
    ADDRESS_LINE_3("line3"),
    CITY("city"),
    ZIP_CODE("zip")
}
