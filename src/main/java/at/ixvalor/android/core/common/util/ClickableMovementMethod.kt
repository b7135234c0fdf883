package at.ixvalor.android.core.common.util

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A [MovementMethod] that allows for clickable spans to receive focus and show selection.
 *
 * This class overrides the default behavior of [BaseMovementMethod] to handle touch events
 * and manage selections, particularly for [ClickableSpan]s. It is used internally by
 * [ClickablePartsAndroidHelper].
 */
internal class ClickableMovementMethod private constructor() : BaseMovementMethod() {

    /**
     * Finds all [ClickableSpan]s at the given touch coordinates.
     */
    private fun findClickableSpans(
        widget: TextView,
        verticalPosition: Int,
        horizontalPosition: Int,
        buffer: Spannable,
    ): Array<ClickableSpan> {
        val offset = widget.layout.getOffsetForHorizontal(
            widget.layout.getLineForVertical(verticalPosition),
            horizontalPosition.toFloat(),
        )
        // The empty range asks only for spans at the one touched character offset.
        return buffer.getSpans(offset, offset, ClickableSpan::class.java)
    }

    /**
     * Clicks the first link on [MotionEvent.ACTION_UP], otherwise selects it.
     */
    private fun handleSpanAction(
        action: Int,
        links: Array<ClickableSpan>,
        widget: TextView,
        buffer: Spannable,
    ) {
        when (action) {
            MotionEvent.ACTION_UP -> {
                // Only the first span gets the click, even if several spans overlap at the touched
                // offset.
                links.first().onClick(widget)
            }
            else -> {
                // On ACTION_DOWN the touched span is selected, so it shows as highlighted until
                // the finger lifts.
                Selection.setSelection(
                    buffer,
                    buffer.getSpanStart(links.first()),
                    buffer.getSpanEnd(links.first()),
                )
            }
        }
    }

    /**
     * Any selection left from earlier text is cleared when this method is attached, so no span
     * starts out highlighted.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view touch coordinates into layout coordinates by removing padding and
            // adding scroll. For example, x = 50 with a left padding of 16 and no scroll gives 34.
            val horizontalPosition = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val verticalPosition = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val links = findClickableSpans(widget, verticalPosition, horizontalPosition, buffer)
            if (links.isNotEmpty()) {
                handleSpanAction(action, links, widget, buffer)
                // Returning true tells the TextView that the touch was consumed by a span.
                return true
            }
            // A touch outside every span clears any highlight left by an earlier ACTION_DOWN.
            Selection.removeSelection(buffer)
        }
        // Only ACTION_DOWN and ACTION_UP are handled; every other action is passed back unhandled.
        return false
    }

    /**
     * The class holds no state, so one lazily created instance is shared by all TextViews.
     */
    companion object {
        /**
         * Singleton instance of [ClickableMovementMethod].
         */
        val instance: ClickableMovementMethod by lazy { ClickableMovementMethod() }
    }
}
