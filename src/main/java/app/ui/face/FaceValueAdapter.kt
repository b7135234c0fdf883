/*
 * Shows RequestInfo items as two-text rows, with the name in the second text view and the
 * description in the first. A debounced tap on a row reports that item to the optional listener.
 */
package app.ui.face

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.request.RequestInfo
import adapters.RecyclerAdapter
import app.ui.binding.TextPairBinding
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener

class FaceValueAdapter(
    context: Context
) : RecyclerAdapter<RequestInfo, FaceValueAdapter.FaceValueViewHolder>(context) {

    class FaceValueViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read when a tap happens, not at bind time, so a listener set after binding still receives
     * taps; null drops them.
     */
    var listener: OnFaceValueSelectedListener? = null

    override fun onBindViewHolder(holder: FaceValueViewHolder, position: Int) {
        val faceValue = items[position]

        holder.binding.apply {
            secondTextView.text = faceValue.name
            firstTextView.text = faceValue.description
            contentLayout.setDebouncedClickListener {
                listener?.onSelected(faceValue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceValueViewHolder {
        // Not attached to parent here; RecyclerView adds the row itself.
        val binding = TextPairBinding.inflate(layoutInflater, parent, false)

        return FaceValueViewHolder(binding)
    }

    interface OnFaceValueSelectedListener {
        fun onSelected(requestInfo: RequestInfo)
    }
}
