/*
 * Pairs a title with one of four styles and maps the style to theme colour attributes for an
 * accent colour and a text colour. Both colours are resolved through the given Context on each
 * call, so they follow the caller's theme. Equality, hashing and the string form all cover title
 * and style, so two instances with the same values compare equal, as a data class would.
 */
package at.ixvalor.android.core.ui.components.detailCards

import android.content.Context
import androidx.annotation.ColorInt
import app.res.ids.AttrIds
import at.ixvalor.android.core.common.extensions.resolveColorAttr
import at.ixvalor.android.core.common.format.TextResource

public class DetailCardsViewItemState(
    public val title: TextResource,
    private val style: Style
) {

    enum class Style {
        SUCCESS,
        WARNING,
        ERROR,
        NEUTRAL,
    }

    /**
     * ERROR has no branch of its own and falls to else, as it does in getTextColor.
     */
    @ColorInt
    fun getAccentColor(context: Context): Int = when (style) {
        Style.SUCCESS -> context.resolveColorAttr(AttrIds.attrIdS)
        Style.WARNING -> context.resolveColorAttr(AttrIds.attrIdU)
        Style.NEUTRAL -> context.resolveColorAttr(AttrIds.attrIdQ)
        else -> context.resolveColorAttr(AttrIds.attrIdO)
    }

    @ColorInt
    fun getTextColor(context: Context): Int = when (style) {
        Style.SUCCESS -> context.resolveColorAttr(AttrIds.attrIdR)
        Style.WARNING -> context.resolveColorAttr(AttrIds.attrIdT)
        Style.NEUTRAL -> context.resolveColorAttr(AttrIds.attrIdP)
        else -> context.resolveColorAttr(AttrIds.attrIdN)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailCardsViewItemState) return false

        if (title != other.title) return false
        return style == other.style
    }

    /**
     * The hash combines the same two fields that equals compares, using the common 31 multiplier,
     * so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailCardsViewItemState(title=$title, style=$style)"
    }
}
