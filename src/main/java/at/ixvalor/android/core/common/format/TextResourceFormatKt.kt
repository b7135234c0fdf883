/*
 * Turns TextResource values into display strings and applies them to Android views.
 * formatTextResource picks a private formatter for each subtype. Monetary amounts, prices and
 * percentages all end in formatNumber. Id resources resolve their arguments through formatAny
 * before the string lookup. The view extensions format with the view's own context, while number
 * formats use the JVM default locale.
 */
package at.ixvalor.android.core.common.format

import android.content.Context
import android.text.format.DateFormat
import android.widget.Button
import android.widget.TextView
import app.resources2.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import util.stringByResName
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.floor

/**
 * Converts a [TextResource] instance to a formatted [String].
 */
fun TextResource.formatTextResource(context: Context): String {
    // The when is an expression with no else branch, so each TextResource subtype needs its own
    // branch here for the code to compile.
    return when (this) {
        is TextResource.SimpleTextResource -> formatSimpleText(this)
        is TextResource.IdTextResource -> formatIdResource(this, context)
        is TextResource.MonetaryAmountTextResource -> formatMonetaryAmount(this)
        is TextResource.PriceTextResource -> formatPrice(this, context)
        is TextResource.DateTextResource -> formatDate(this, context)
        is TextResource.DateTimeTextResource -> formatDateTime(this, context)
        is TextResource.DateRangeTextResource -> formatDateRange(this, context)
        is TextResource.PercentageTextResource -> formatPercentage(this)
        is TextResource.IbanTextResource -> formatIban(this)
        is TextResource.ResourceNameTextResource -> formatResourceName(this, context)
        is TextResource.BankCardNumberTextResource -> formatBankCardNumber(this)
        is TextResource.PhoneNumberTextResource -> formatPhoneNumber(this)
        is TextResource.NumberTextResource -> formatNumber(this)
    }
}

private fun formatSimpleText(resource: TextResource.SimpleTextResource): String = resource.text

private fun formatIdResource(resource: TextResource.IdTextResource, context: Context): String {
    // Arguments that are themselves TextResources are formatted first, so nested resources work;
    // all other arguments reach getString unchanged.
    val formattedArgs = resource.args.map { it.formatAny(context) }.toTypedArray()
    return context.getString(resource.id, *formattedArgs)
}

private fun formatMonetaryAmount(resource: TextResource.MonetaryAmountTextResource): String {
    val zeroString = resource.options.zeroAmountString

    // if zero string is provided, return it instead of the formatted amount
    if (resource.amount.compareTo(BigDecimal.ZERO) == 0 && zeroString != null) {
        return zeroString
    }

    // get number of digits from provided fraction digits
    val fractionDigits = resource.options.fractionDigits ?: try {
        // if no fraction digits provided, get it from the currency
        // If no currency code is set, use the default currency based on current Locale
        (resource.currency?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.getDefault()))
            .defaultFractionDigits
    } catch (e: RuntimeException) {
        // unknown currency: fall back to two fraction digits
        2
    }

    // Re-enters formatNumber with the chosen digit count, e.g. amount 5 with no set digits in a
    // currency whose default is 2 becomes 5.00.
    return formatNumber(
        TextResource.NumberTextResource(
            amount = resource.amount,
            options = resource.options.copy(fractionDigits = fractionDigits),
            signed = resource.signed
        )
    )
}

private fun formatNumber(resource: TextResource.NumberTextResource): String {
    // Without explicit digits the BigDecimal scale is kept, e.g. 12.50 (scale 2) shows two
    // decimals; a negative scale such as 1E+3 yields 0 digits.
    val fractionDigits = resource.options.fractionDigits
        ?: resource.amount.scale().takeIf { it >= 0 }
        ?: 0

    return if (resource.signed) {
        // The positive pattern adds a '+' prefix (zero included) and the '-#' subpattern a '-'
        // prefix; the digit settings below override the pattern's '.00', so 1234.5 with two digits
        // and grouping gives '+1,234.50' in an English locale.
        DecimalFormat("+#,##0.00;-#").apply {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
            isGroupingUsed = resource.options.isGroupingUsed
        }.format(resource.amount)
    } else {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
            isGroupingUsed = resource.options.isGroupingUsed
        }.format(resource.amount)
    }
}

private fun formatPrice(resource: TextResource.PriceTextResource, context: Context): String {
    // if price is zero, return zero string instead of the formatted price
    if (resource.amount.compareTo(BigDecimal.ZERO) == 0) {
        // A zero price never reaches formatMonetaryAmount: options.zeroAmountString wins, else the
        // zeroPriceText resource is used.
        return resource.options.zeroAmountString ?: context.getString(ResourceIds.zeroPriceText)
    }

    val formattedAmount = formatMonetaryAmount(
        TextResource.MonetaryAmountTextResource(
            resource.amount,
            resource.currency,
            resource.options,
            resource.signed
        )
    )

    return "$formattedAmount ${resource.currency}"
}

private fun formatDate(resource: TextResource.DateTextResource, context: Context): String {
    val formatter = resource.formatter.format(context)
    return formatter.format(resource.date)
}

private fun formatDateTime(resource: TextResource.DateTimeTextResource, context: Context): String {
    val dateFormat = DateFormat.getDateFormat(context)
    // These follow the device's locale and 12/24-hour setting; date and time are joined by a
    // single space.
    val timeFormat = DateFormat.getTimeFormat(context)
    return "${dateFormat.format(resource.date)} ${timeFormat.format(resource.date)}"
}

private fun formatDateRange(resource: TextResource.DateRangeTextResource, context: Context): String {
    val startDate = resource.startDateFormatter.format(context).format(resource.startDate)
    val endDate = resource.endDateFormatter.format(context).format(resource.endDate)
    return "$startDate - $endDate"
}

private fun formatPercentage(resource: TextResource.PercentageTextResource): String {
    // movePointRight lowers the scale by 2, e.g. 0.125 (scale 3) becomes 12.5 (scale 1), which
    // formatNumber then uses when no fraction digits are set.
    val number = resource.percentage.movePointRight(2)
    return formatNumber(TextResource.NumberTextResource(number))
}

private fun formatIban(resource: TextResource.IbanTextResource): String {
    if (resource.iban.isEmpty()) return ""

    val formattedIban = StringBuilder(resource.iban)
    val blocks = floor(resource.iban.length / 4f).toInt()

    for (i in 0 until blocks) {
        // Each earlier insertion shifts later positions by one, hence the added i: for
        // 'ABCDEFGHIJ' (2 full blocks) spaces go at 4 then 9, giving 'ABCD EFGH IJ'.
        val spacePosition = (i + 1) * 4 + i
        // Skips a space after the final block when the length is a multiple of 4, so 'ABCDEFGH'
        // becomes 'ABCD EFGH' with no trailing space.
        if (spacePosition < formattedIban.length) {
            formattedIban.insert(spacePosition, ' ')
        }
    }

    return formattedIban.toString()
}

private fun formatResourceName(resource: TextResource.ResourceNameTextResource, context: Context): String {
    return context.stringByResName(resource.resName, resource.defaultResId)
}

private fun formatBankCardNumber(resource: TextResource.BankCardNumberTextResource): String {
    if (resource.raw.isEmpty()) return ""

    // Each 4-character run not ending the string gets a trailing space, so 16 digits become four
    // groups and '123456' becomes '1234 56'.
    return resource.raw.replace(".{4}(?!$)".toRegex(), "$0 ")
}

/**
 * Stripping one leading '+' first means prefixes '43' and '+43' both produce '+43'.
 */
private fun formatPhoneNumber(resource: TextResource.PhoneNumberTextResource): String = "+${resource.prefix.removePrefix("+")} ${resource.number}"

/**
 * Helper function that automatically formats any [TextResource] instances it encounters.
 */
private fun Any?.formatAny(context: Context): Any? = if (this is TextResource) {
    this.formatTextResource(context)
} else {
    this
}

/**
 * Extension function to simplify the use case of setting the error message text on a text input layout
 * based on whether the Textresource is valid or not.
 *
 * @param textResource error message to be shown, text will be cleared at error set to null
 */
fun TextInputLayout.setTextInputError(textResource: TextResource?) {
    // A null resource yields null, which clears the shown error.
    val errorText = textResource?.formatTextResource(context)
    error = errorText
}

fun Button.setButtonText(text: TextResource?) {
    // A null resource falls back to IdTextResource.DEFAULT rather than clearing the text.
    val validTextResource = text ?: TextResource.IdTextResource.DEFAULT
    val resolvedText = validTextResource.formatTextResource(context)
    setText(resolvedText)
}

/**
 * Sets text view text
 */
fun TextView.setTextViewText(text: TextResource?) {
    val validTextResource = text ?: TextResource.IdTextResource.DEFAULT
    val resolvedText = validTextResource.formatTextResource(context)
    setText(resolvedText)
}
