package at.ixvalor.android.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.ProgressLabelBinding
import resources.CheckboxLabelStyleable

/**
 * A simple vertical loading view with an optional message loaded from the attributes.
 *
 * @param context The Context used to inflate the view
 * @param attrs The attributes of the XML tag that is inflating the view
 */
class PscLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Binding for this view.
     */
    val binding = ProgressLabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Vertical orientation stacks the label under the progress indicator.
        orientation = VERTICAL

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, CheckboxLabelStyleable.PscLoadingView, 0, 0)
            val label = attributes.getString(CheckboxLabelStyleable.PscLoadingView_message)
            // A missing message leaves the label empty. setMessage can set it later.
            binding.labelView.text = label
            attributes.recycle()
        }
    }

    fun setMessage(message: String?) {
        binding.labelView.text = message
    }
}
