package at.ixvalor.android.core.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.ProgressTextBinding
import app.res.ids.AttrIds
import app.res.ids.DimenIds

/**
 * A blocking loading view that consumes all touches and shows an optional message.
 * <br></br>
 * You can customize this by adjusting the parameters in the XML.
 * <pre>
 * text="[String]" -> Text that is shown in the label
 * background color attribute -> Used when no background is set, defaults to black
 * </pre>
 */
class BlockingOverlayLoadingView @JvmOverloads constructor(
  context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var message: String? = null
    var binding: ProgressTextBinding
    private var backgroundColor: Int = 0

    init {
        // Attaches the inflated layout directly to this view.
        binding = ProgressTextBinding.inflate(LayoutInflater.from(this.context), this)

        // Must run before setupView, which reads message and backgroundColor.
        readAttributes(attrs)
        setupView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        // A background set in XML takes precedence. The attribute colour, black by default, is
        // only used when none is set.
        if (background == null) {
            setBackgroundColor(backgroundColor)
        }

        // same vertical padding at the top and the bottom
        val padding = resources.getDimensionPixelSize(DimenIds.overlayVerticalPadding)
        setPadding(0, padding, 0, padding)
        // consume any touch events to prevent user interaction
        setOnTouchListener { v, event -> true }
        // Keeps the overlay drawn above siblings that have elevation.
        translationZ = Int.MAX_VALUE.toFloat()
        binding.labelView.text = message
        // The label is hidden when the text attribute is missing or empty.
        binding.labelView.visibility = if (TextUtils.isEmpty(message)) GONE else VISIBLE
    }

    @SuppressLint("ResourceType")
    private fun readAttributes(attrs: AttributeSet?) {
        val a = context
          .obtainStyledAttributes(
            attrs,
            intArrayOf(
              android.R.attr.text,
              AttrIds.overlayBackgroundColor
            )
          )

        // Indices follow the order of the attribute array: 0 is text, 1 is the overlay background
        // colour.
        if (a.getText(0) != null) {
            this.message = a.getText(0).toString()
        }
        backgroundColor = a.getColor(1, Color.BLACK)
        // The TypedArray must not be read after recycle.
        a.recycle()
    }
}
