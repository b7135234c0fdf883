/*
 * Builds a horizontal card row from a layout holding two texts and two icons, configured from XML
 * attributes and later through setters. Init inflates the given layout, or a default, into this
 * view. Only when attributes are supplied does it read title, subtitle, icon, icon size, icon
 * position and arrow flag and apply them. secondText holds the title, firstText the subtitle,
 * secondIcon the icon and firstIcon the arrow, and each text setter hides its view when passed
 * null.
 */
package at.ixvalor.android.core.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import at.ixvalor.android.core.common.extensions.dpToPx
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import res.CardContentLayouts
import app.binding2.TwoImagesTextsBinding
import app.res.ids.CardContentStyleable

/**
 * A customizable content view for displaying card-like content.
 *
 * This component inflates a layout containing texts and optional icons.
 * It supports setting a title, subtitle and icon, and controlling the visibility of the arrow icon.
 * Attributes can be configured via XML attributes or programmatically.
 */
open class PscCardContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @LayoutRes layoutRes: Int? = null,
) : LinearLayout(context, attrs) {
    val binding: TwoImagesTextsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The inflated layout is attached to this view and must contain every id
        // TwoImagesTextsBinding expects, whether it comes from layoutRes or the default, or
        // binding fails.
        binding = TwoImagesTextsBinding.bind(
            inflater.inflate(layoutRes ?: CardContentLayouts.defaultLayout, this, true),
        )

        orientation = HORIZONTAL

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                CardContentStyleable.attributes,
                0,
                0,
            )

            val attrTitle = attributes.getString(CardContentStyleable.title)
            // Unlike the title, a subtitle given as integer 0 becomes an empty string. setSubtitle
            // treats it as non-null and keeps the subtitle view shown with no text.
            val attrSubtitle = attributes.getStringOrEmpty(CardContentStyleable.subtitle)
            val attrIcon = attributes.getDrawable(CardContentStyleable.icon)
            // -1 marks an unset size, so the check below keeps the layout's own dimensions. A size
            // of 0 is still applied.
            val attrIconSize = attributes.getDimensionPixelSize(CardContentStyleable.iconSize, -1)
            // 0, or an absent attribute, centers the icon. 1 top-aligns it and adds dpToPx(3) to
            // the title's top padding.
            val attrIconPosition = attributes.getInt(CardContentStyleable.iconPosition, 0)
            val attrShowArrow = attributes.getBoolean(CardContentStyleable.showArrow, true)

            setTitle(attrTitle)
            setSubtitle(attrSubtitle)
            if (attrIconSize >= 0) {
                binding.secondIcon.layoutParams.width = attrIconSize
                binding.secondIcon.layoutParams.height = attrIconSize
            }
            when (attrIconPosition) {
                1 -> {
                    (binding.secondIcon.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.TOP
                    binding.secondText.setPadding(
                        binding.secondText.paddingLeft,
                        binding.secondText.paddingTop + context.dpToPx(3).toInt(),
                        binding.secondText.paddingRight,
                        binding.secondText.paddingBottom,
                    )
                }
                else -> {
                    (binding.secondIcon.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
                }
            }
            // A null drawable clears the icon, and the visibility call two lines down then hides
            // the icon view.
            binding.secondIcon.setImageDrawable(attrIcon)
            // showArrow defaults to true, so the arrow is shown unless the attribute turns it off.
            binding.firstIcon.setVisibleOrGone(attrShowArrow)
            binding.secondIcon.setVisibleOrGone(attrIcon != null)
            // Recycled last because the TypedArray must not be read after recycle.
            attributes.recycle()
        }
    }

    // A string attribute yields its text, an integer 0 yields an empty string, anything else null
    private fun TypedArray.getStringOrEmpty(@StyleableRes index: Int): String? = if (getType(index) == TypedValue.TYPE_STRING) {
        getString(index)
    } else if (getInt(index, -1) == 0) {
        ""
    } else {
        // Any other type, including an absent attribute where getInt returns -1, gives null, which
        // hides the subtitle.
        null
    }

    /**
     * Makes the icon visible before loading it. AppCompatResources also resolves vector drawables
     * on older platform versions.
     */
    fun setIcon(@DrawableRes iconId: Int) {
        binding.secondIcon.visibility = VISIBLE
        binding.secondIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconId))
    }

    fun setShowArrow(show: Boolean) {
        // GONE, not INVISIBLE, so a hidden arrow takes no space in the row.
        binding.firstIcon.visibility = if (show) VISIBLE else GONE
    }

    fun setSubtitle(subtitle: String?) {
        binding.firstText.text = subtitle
        binding.firstText.setVisibleOrGone(subtitle != null)
    }

    /**
     * The title sits next to secondIcon, whose top-gravity option in init also raises this text's
     * top padding.
     */
    fun setTitle(title: String?) {
        binding.secondText.text = title
        binding.secondText.setVisibleOrGone(title != null)
    }
}
