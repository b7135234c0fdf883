/*
 * Extension functions that turn a CardDeliveryOption into TextResource values for display: a title
 * built from its type, a date range offset from a base date, and a price with its currency.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.plusWorkdays
import at.ixvalor.android.core.common.extensions.toDate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.CardDeliveryOption
import java.time.LocalDate
import java.util.Locale

fun CardDeliveryOption.toTitleResource(): TextResource {
    return TextResource.IdTextResource(
        ResourceIds.deliveryOptionTitle,
        arrayListOf(TextResource.SimpleTextResource(formatType()))
    )
}

fun CardDeliveryOption.formatType(): String {
    // The whole type is lowercased, then only its first character is capitalised, so "EXPRESS"
    // becomes "Express".
    return type.lowercase().replaceFirstChar {
        it.titlecase(Locale.getDefault())
    }
}

fun CardDeliveryOption.toDateRangeResource(
    date: LocalDate = LocalDate.now()
): TextResource {
    // Both ends are offset from the same base date, which defaults to today, by minNoOfDays and
    // maxNoOfDays through plusWorkdays. The end date's formatter includes the year.
    val minProcessingDate = date.plusWorkdays(minNoOfDays).toDate()
    val maxProcessingDate = date.plusWorkdays(maxNoOfDays).toDate()
    return TextResource.DateRangeTextResource(
        minProcessingDate,
        TextResource.DateTextResource.Formatter.DAY_MONTH_ABB,
        maxProcessingDate,
        TextResource.DateTextResource.Formatter.DAY_MONTH_YEAR_ABB
    )
}

fun CardDeliveryOption.toPriceResource(): TextResource {
    return TextResource.PriceTextResource(
        price,
        currency
    )
}
