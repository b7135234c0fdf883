/*
 * Turns a CardDeliveryAddress into display strings: a flag and a localized country name from its
 * two-letter code, a single street line, and a multi-line postal block.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import at.ixvalor.android.feature.iban.CardDeliveryAddress

import java.util.Locale

// maps the two-letter country code to regional indicator symbols
internal fun CardDeliveryAddress.countryFlag(): String? {
    // Codes of any other length, such as "AUT", get no flag.
    if (country.length != 2) return null

    val flagOffset = 0x1F1E6
    val asciiOffset = 0x41

    // Uppercases the letter, then shifts 'A' (0x41) onto regional indicator A (0x1F1E6), so "at"
    // gives 0x1F1E6 and 0x1F1F9.
    val first = Character.codePointAt(country.uppercase(Locale.ROOT), 0) - asciiOffset + flagOffset
    val second = Character.codePointAt(country.uppercase(Locale.ROOT), 1) - asciiOffset + flagOffset

    return String(Character.toChars(first)) + String(Character.toChars(second))
}

internal fun CardDeliveryAddress.countryName(): String {
    return Locale("", country).displayCountry
}

internal fun CardDeliveryAddress.combinedStreet(): String {
    // Null lines become empty and trim drops the spare space, so a lone line2 "Top 4" stays "Top
    // 4".
    return "${addressLine1.orEmpty()} ${addressLine2.orEmpty()}".trim()
}

internal fun CardDeliveryAddress.formatAddress(): String {
    val addressBuilder: StringBuilder = StringBuilder()

    if (!addressLine1.isNullOrEmpty()) {
        addressBuilder.append(addressLine1).append('\n')
    }
    if (!addressLine2.isNullOrEmpty()) {
        addressBuilder.append(addressLine2).append('\n')
    }
    if (!addressLine3.isNullOrEmpty()) {
        addressBuilder.append(addressLine3).append('\n')
    }

    val place = when {
        !zipCode.isNullOrEmpty() && !city.isNullOrEmpty() -> "$zipCode $city"
        !zipCode.isNullOrEmpty() -> zipCode
        !city.isNullOrEmpty() -> city
        else -> null
    }

    when {
        // The last line gets no trailing newline: line1 "Main 1", zip "1010", city "Wien" and
        // country "AT" give "Main 1\n1010 Wien, AT".
        !place.isNullOrEmpty() && country.isNotEmpty() -> addressBuilder.append("$place, $country")
        !place.isNullOrEmpty() -> addressBuilder.append(place)
        country.isNotEmpty() -> addressBuilder.append(country)
    }

    return addressBuilder.toString()
}
