/*
 * Shows the face-value choices as chips in a RecyclerView and reports a tapped choice through the
 * constructor callback. ListAdapter compares each submitted list using FaceValueDiffCallback. It
 * creates holders that inflate a chip binding and share that one callback. Each bind writes the
 * item's value as the chip label and installs a fresh click listener for the item now shown.
 */
package at.ixvalor.android.feature.pinshop.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.accessibleTouchTarget as expandTouchTarget
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setButtonText
import viewbinding.pinshop.ChipBinding

internal class FaceValueSelectionAdapter(
    private val onFaceValueSelected: (faceValue: ViewState.FaceValueSelectionButtonUiModel) -> Unit,
) : ListAdapter<ViewState.FaceValueSelectionButtonUiModel, FaceValueSelectionAdapter.FaceValueViewHolder>(
    FaceValueDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceValueViewHolder {
        val binding = ChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same callback reference, so taps on all chips report to one place.
        return FaceValueViewHolder(binding, onFaceValueSelected)
    }

    override fun onBindViewHolder(holder: FaceValueViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class FaceValueViewHolder(
        private val binding: ChipBinding,
        private val onFaceValueSelected: (faceValue: ViewState.FaceValueSelectionButtonUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ViewState.FaceValueSelectionButtonUiModel) {
            with(binding) {
                // This is set on every bind because holders are recycled. The lambda captures this
                // item, so a reused chip must overwrite the previous listener or it would report
                // its old value.
                chip.setDebouncedClickListener { onSelectClicked(item, it) }

                chip.setButtonText(item.value)
                chip.expandTouchTarget()
            }
        }

        private fun onSelectClicked(item: ViewState.FaceValueSelectionButtonUiModel, view: View) {
            onFaceValueSelected(item)
        }
    }

    class FaceValueDiffCallback :
        DiffUtil.ItemCallback<ViewState.FaceValueSelectionButtonUiModel>() {
        override fun areItemsTheSame(
            oldItem: ViewState.FaceValueSelectionButtonUiModel,
            newItem: ViewState.FaceValueSelectionButtonUiModel,
        ): Boolean {
            // Rows are identified by their displayed value alone. For example, going from [10, 20]
            // to [10, 20, 50] keeps both existing chips and only inserts 50.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: ViewState.FaceValueSelectionButtonUiModel,
            newItem: ViewState.FaceValueSelectionButtonUiModel,
        ): Boolean {
            // This compares with the model's equals. A row with the same value whose equals
            // returns false is rebound in place rather than moved.
            return oldItem == newItem
        }
    }
}
