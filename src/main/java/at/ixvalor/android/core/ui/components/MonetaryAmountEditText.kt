package at.ixvalor.android.core.ui.components

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import at.ixvalor.android.core.common.extensions.parseBigDecimalOrZero
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.MonetaryAmountTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.util.RegexInputFilter
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

/**
 * A specialized EditText for entering monetary amounts.
 *
 * Features specific to monetary input:
 * 1. **Input Restriction**: Only allows digits and a single decimal separator with up to two decimal places.
 * 2. **Formatting on Focus Loss**: Uses [FormatOnLostFocusEditText] to format the value when the user leaves the field.
 */
class MonetaryAmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FormatOnLostFocusEditText(context, attrs) {
    /**
     * When true, all typed input is rejected.
     */
    var setBlockInput: Boolean = false

    private var amountChangedListener: AmountChangedListener? = null

    /**
     * Only a match at the start of the text is kept, because both alternatives of the first group
     * are anchored. Anything after it is dropped. Examples: "12,345" keeps "12,34", "1,234.50"
     * keeps "1,23", and "abc" keeps "".
     */
    private val regex = Regex("(^[0-9]+|^)(\\.|,)?[0-9]{0,2}")

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The first dot or comma in typed input is rewritten to this locale separator, so the text
        // holds one kind of separator.
        val separatorChar = DecimalFormatSymbols.getInstance().monetaryDecimalSeparator
        // Both separators are accepted so either can be typed. The filter below normalizes them.
        keyListener = DigitsKeyListener.getInstance("0123456789.,")
        // Filters run in array order, each on the previous one's result.
        filters =
            arrayOf(
                RegexInputFilter(regex),
                // Replaces the first non-digit character with the locale's monetary decimal separator
                InputFilter { source, start, end, _, _, _ ->
                    (start until end).firstOrNull { !source[it].isDigit() }?.let {
                        // Only the first non-digit of the inserted text is replaced. An all-digit
                        // insertion returns null, which leaves it unchanged.
                        StringBuilder(source).apply {
                            this[it] = separatorChar
                        }
                    }
                },
                InputFilter { source, _, _, _, _, _ -> if (!setBlockInput) source else "" },
            )
        maxLines = 1
        setFocusFormatAwareListener(
            object : FormatOnLostFocusEditText.FocusFormatListener {
                // The listener receives the text produced by focus-loss formatting, not the raw
                // keystrokes.
                override fun onTextFormatted(text: CharSequence) {
                    amountChangedListener?.onAmountChanged(text.toString())
                }
            },
        )
    }

    /**
     * Display formatting uses grouping separators. applyAmount formats without them because a
     * grouping comma would cut the pattern match short ("1,234.50" keeps only "1,23").
     */
    public override fun formatValue(text: CharSequence?): String {
        return when {
            // Empty input stays empty instead of being shown as a formatted zero.
            text.isNullOrEmpty() -> ""
            else ->
                MonetaryAmountTextResource(
                        amount = text.toString().parseBigDecimalOrZero(),
                        options = TextResource.TextResourceFormatOptions(
                            isGroupingUsed = true,
                        ),
                    ).formatTextResource(context)
        }
    }

    /**
     * Updates the displayed value with a formatted monetary amount.
     *
     * @param amount The monetary amount value to display. Pass null to clear the text.
     * @param keepState True if the current selection should be restored (to prevent the cursor from jumping).
     */
    fun applyMonetaryAmount(amount: MonetaryAmountTextResource?, keepState: Boolean = true) {
        applyAmount(amount?.amount, amount?.currency, keepState)
    }

    /**
     * Updates the displayed value with a formatted price.
     *
     * Both types are handled in the same way.
     *
     * @param amount The price value to display. Pass null to clear the text.
     * @param keepState True if the current selection should be restored (to prevent the cursor from jumping).
     */
    fun applyPriceAmount(amount: PriceTextResource?, keepState: Boolean = true) {
        applyAmount(amount?.amount, amount?.currency, keepState)
    }

    /**
     * Sets the text, keeping only the parts that match the amount pattern.
     */
    fun applyAmountText(
        amount: String?,
        keepState: Boolean,
    ) {
        // A null amount clears the text.
        setOriginalText(
            (amount?.let {
                regex
                    .findAll(amount)
                    .map { match -> match.value }
                    .joinToString("")
            } ?: ""),
            keepState = keepState,
        )
    }

    fun setAmountChangedListener(onChange: (String) -> Unit) {
        setAmountChangedListener(
            object : AmountChangedListener {
                override fun onAmountChanged(rawAmount: String) = onChange(rawAmount)
            },
        )
    }

    fun setAmountChangedListener(listener: AmountChangedListener) {
        this.amountChangedListener = listener
    }

    /**
     * A null amount clears the field. The currency is passed to formatting, but only the leading
     * number part that matches the pattern is kept.
     */
    fun applyAmount(
        amount: BigDecimal?,
        currency: String?,
        keepState: Boolean,
    ) {
        applyAmountText(
            amount =
            amount?.let {
                MonetaryAmountTextResource(
                        amount = it,
                        currency = currency,
                        options =
                        TextResource.TextResourceFormatOptions(
                            isGroupingUsed = false,
                        ),
                    ).formatTextResource(context)
            },
            keepState = keepState,
        )
    }

    interface AmountChangedListener {
        fun onAmountChanged(rawAmount: String)
    }

    private companion object
}
