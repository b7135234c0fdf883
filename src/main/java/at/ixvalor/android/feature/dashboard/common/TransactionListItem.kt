/*
 * Holds the display values of one transaction row together with the Transaction it came from.
 * Visibility fields default from their content: an amount2, icon or inactive text left at its
 * default is GONE, otherwise VISIBLE. equals, hashCode and toString are written by hand over every
 * constructor property, including the private content description. Two items are therefore equal
 * only when all shown values and the transaction match.
 */
package at.ixvalor.android.feature.dashboard.common

import android.content.Context
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.res.ids.ColorIds

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.common.model.Transaction

class TransactionListItem @JvmOverloads constructor(
    val amountColor: AmountColor,
    val amountFormatted: TextResource,
    val amount2Color: AmountColor = AmountColor.OUTGOING,
    val amount2Formatted: TextResource = TextResource.IdTextResource.DEFAULT,
    val amount2Visibility: Int = if (amount2Formatted == TextResource.IdTextResource.DEFAULT) View.GONE else View.VISIBLE,
    val date: String = "",
    val time: String = "",
    val description: TextResource,
    val icon: Int = 0,
    val iconVisibility: Int = if (icon == 0) View.GONE else View.VISIBLE,
    private val iconContentDescription: String = "",
    val inactiveText: TextResource = TextResource.IdTextResource.DEFAULT,
    val inactiveTextVisibility: Int = if (inactiveText == TextResource.IdTextResource.DEFAULT) View.GONE else View.VISIBLE,
    val enableInactiveTextCopy: Boolean = false,
    val transaction: Transaction
) {

    /**
     * Each constant resolves its color from resources through the given context; OUTGOING and
     * NEUTRAL map to the same amountDefault color, and only INCOMING uses amountIncoming.
     */
    enum class AmountColor {
        OUTGOING {
            @ColorInt
            override fun getColor(context: Context): Int {
                return ContextCompat.getColor(context, ColorIds.amountDefault)
            }
        },
        NEUTRAL {
            @ColorInt
            override fun getColor(context: Context): Int {
                return ContextCompat.getColor(context, ColorIds.amountDefault)
            }
        },
        INCOMING {
            @ColorInt
            override fun getColor(context: Context): Int {
                return ContextCompat.getColor(context, ColorIds.amountIncoming)
            }
        };

        @ColorInt
        abstract fun getColor(context: Context): Int
    }

    /**
     * Compares every property in declaration order and stops at the first difference; it must
     * cover the same properties as hashCode so that equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionListItem) return false

        if (amountColor != other.amountColor) return false
        if (amountFormatted != other.amountFormatted) return false
        if (amount2Color != other.amount2Color) return false
        if (amount2Formatted != other.amount2Formatted) return false
        if (amount2Visibility != other.amount2Visibility) return false
        if (date != other.date) return false
        if (time != other.time) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (iconVisibility != other.iconVisibility) return false
        if (iconContentDescription != other.iconContentDescription) return false
        if (inactiveText != other.inactiveText) return false
        if (inactiveTextVisibility != other.inactiveTextVisibility) return false
        if (enableInactiveTextCopy != other.enableInactiveTextCopy) return false
        if (transaction != other.transaction) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same properties as equals, with Int fields
     * such as icon and the visibilities added directly. Example: with amountColor hash h and
     * amountFormatted hash a, the first two steps give 31 * h + a.
     */
    override fun hashCode(): Int {
        var result = amountColor.hashCode()
        result = 31 * result + amountFormatted.hashCode()
        result = 31 * result + amount2Color.hashCode()
        result = 31 * result + amount2Formatted.hashCode()
        result = 31 * result + amount2Visibility
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + icon
        result = 31 * result + iconVisibility
        result = 31 * result + iconContentDescription.hashCode()
        result = 31 * result + inactiveText.hashCode()
        result = 31 * result + inactiveTextVisibility
        result = 31 * result + enableInactiveTextCopy.hashCode()
        result = 31 * result + transaction.hashCode()
        return result
    }

    /**
     * Includes the private iconContentDescription, so the output shows every property.
     */
    override fun toString(): String {
        return "TransactionListItem(amountColor=$amountColor, amountFormatted=$amountFormatted, amount2Color=$amount2Color, amount2Formatted=$amount2Formatted, amount2Visibility=$amount2Visibility, date=$date, time=$time, description=$description, icon=$icon, iconVisibility=$iconVisibility, iconContentDescription=$iconContentDescription, inactiveText=$inactiveText, inactiveTextVisibility=$inactiveTextVisibility, enableInactiveTextCopy=$enableInactiveTextCopy, transaction=$transaction)"
    }
}
