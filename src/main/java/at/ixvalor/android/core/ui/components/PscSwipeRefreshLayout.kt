package at.ixvalor.android.core.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.ids.AttrIds
import app.res.ids.CardContentStyleable

/**
 * Derived [SwipeRefreshLayout] whose progress colors are
 * taken from the styled attributes.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        // attrs may be null here. The colors then come from the theme's swipeRefreshLayoutStyle,
        // or from the fallbacks below.
        val attributes = context.obtainStyledAttributes(
            attrs,
            CardContentStyleable.PscSwipeRefreshLayout,
            AttrIds.swipeRefreshLayoutStyle,
            0
        )
        // A single color is used for the spinner, with black as the fallback.
        setColorSchemeColors(
            attributes.getColor(
                CardContentStyleable.colorScheme,
                Color.BLACK)
        )
        // The spinner background falls back to white.
        setProgressBackgroundColorSchemeColor(
            attributes.getColor(
            CardContentStyleable.progressBackground,
            Color.WHITE))

        attributes.recycle()
    }
}
