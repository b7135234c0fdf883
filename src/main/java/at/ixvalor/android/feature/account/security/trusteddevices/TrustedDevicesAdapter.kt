/*
 * Shows DeviceUiModel rows in a RecyclerView through ListAdapter, so lists are handed over with
 * submitList and compared with DeviceDiffCallback. Each row inflates a CardContentBinding. Its
 * holder turns the title and description text resources into strings against the row's context
 * only at bind time, then sets the icon and hides the arrow.
 */
package at.ixvalor.android.feature.account.security.trusteddevices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.feature.account.security.trusteddevices.TrustedDevicesViewModel.DeviceUiModel
import app.binding2.CardContentBinding

internal class TrustedDevicesAdapter :
    ListAdapter<DeviceUiModel, TrustedDevicesAdapter.DeviceViewHolder>(TrustedDevicesAdapter.DeviceDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself, and inflating
        // against the parent still applies its layout params.
        val cardContentBinding = CardContentBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context), /* parent = */ parent, /* attachToParent = */ false
        )
        return DeviceViewHolder(cardContentBinding)
    }

    override fun onBindViewHolder(
        holder: DeviceViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Both checks return false, so DiffUtil treats every row of a new list as a different item and
     * rebinds all of them.
     */
    object DeviceDiffCallback : DiffUtil.ItemCallback<DeviceUiModel>() {
        override fun areItemsTheSame(
            oldItem: DeviceUiModel,
            newItem: DeviceUiModel
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: DeviceUiModel,
            newItem: DeviceUiModel
        ): Boolean {
            return false
        }
    }

    class DeviceViewHolder(
        private val binding: CardContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * TextResource values are stored unresolved in the model and become strings here, using
         * the context of the row's own view.
         */
        fun bind(
            item: DeviceUiModel
        ) {
            binding.contentView.setShowArrow(false)
            binding.contentView.setTitle(item.titleTextResource.formatTextResource(binding.contentView.binding.root.context))
            binding.contentView.setSubtitle(item.descriptionTextResource.formatTextResource(binding.contentView.binding.root.context))
            binding.contentView.setIcon(item.icon)
        }
    }

}
