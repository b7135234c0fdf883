package at.ixvalor.android.feature.iban.deliveryaddress

/**
 * Each address field carries the name the address validation reports its errors under.
 */
enum class Field(val tag: String) {
    ADDRESS_LINE_1("addressLine1"),
    ADDRESS_LINE_2("addressLine2"),
    ADDRESS_LINE_3("addressLine3"),
    CITY("city"),
    ZIP_CODE("zipCode")
}
