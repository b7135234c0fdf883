/*
 * Shows each marketing preference as a PscPreferenceView with a title, a description and a switch,
 * and writes switch changes straight into the held UI models. setPreferences replaces the whole
 * list and redraws it. getPreferences returns that same list, including the edits, so it can be
 * saved.
 */
package at.ixvalor.android.feature.account.notifications.marketing

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.PscPreferenceView

class PreferencesAdapter(
    preferences: List<MarketingPreferencesViewModel.MarketingPreferenceUiModel> = emptyList()
) : RecyclerView.Adapter<PreferencesAdapter.PreferenceViewHolder>() {

    private var preferences =
        preferences

    class PreferenceViewHolder(
        val view: PscPreferenceView,
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PreferenceViewHolder {
        val view = PscPreferenceView(
            context = parent.context,
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        return PreferenceViewHolder(view).apply {
            // The listener looks up the item by bindingAdapterPosition when the switch is toggled,
            // so one listener per holder stays correct after the holder is rebound to another row.
            view.binding.switchPreference.setOnCheckedChangeListener { _, isChecked ->
                preferences[bindingAdapterPosition].run {
                    checked = isChecked
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        val view = holder.view
        preferences[position].run {
            view.id = marketingPreferenceType.id
            view.setTitle(TextResource.IdTextResource(marketingPreferenceType.headlineResId))
            view.setDescription(
                TextResource.IdTextResource(marketingPreferenceType.descriptionResId))
            view.setPreferenceChecked(checked)
            // The icon is hidden on every row.
            view.binding.ivIcon.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int =
        preferences.size

    @SuppressLint("NotifyDataSetChanged")
    fun setPreferences(
        items: List<MarketingPreferencesViewModel.MarketingPreferenceUiModel>,
    ) {
        this.preferences = items
        // Redraws everything without diffing, which is why the lint warning is suppressed.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list reference, so it carries the toggles made through the
     * switches.
     */
    fun getPreferences(): List<MarketingPreferencesViewModel.MarketingPreferenceUiModel> = preferences
}
