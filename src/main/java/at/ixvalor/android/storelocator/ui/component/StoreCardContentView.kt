/*
 * Fills a card with a store's name, a location subtitle, a logo and an optional indicator group.
 * bindStore sets the title and subtitle and shows the logo view. It either loads store.logoUrl
 * through Coil or sets the placeholder drawable directly. It then shows the group only when the
 * caller does not hide it and the store's showCalmeFenButton flag is set. setLogo lets a caller
 * put its own drawable in the same logo view.
 */
package at.ixvalor.android.storelocator.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import at.ixvalor.android.DrawableResources
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.ui.components.PscCardContentView
import at.ixvalor.android.storelocator.model.StoreModel
import app.ui.binding.DetailInfoBinding
import coil.load
import app.resources2.ResourceIds

class StoreCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PscCardContentView(context, attrs, LayoutResources.view_store_card_content)
{
	private val infoBinding = DetailInfoBinding.bind(this)

	fun bindStore(store: StoreModel, hideIndicator: Boolean = false, loadFromUrl: Boolean = true) {
		setTitle(store.name)
		val context = context
		setSubtitle(buildSubtitle(store, context))

		infoBinding.iconTwo.run {
			show()

			if (loadFromUrl) {
				// Coil shows the placeholder while loading, the error drawable if loading fails,
				// and the fallback drawable when logoUrl is null.
				load(store.logoUrl) {
					placeholder(DrawableResources.ic_store_placeholder)
					error(DrawableResources.ic_store_error)
					fallback(DrawableResources.ic_store_placeholder)
				}
			} else {
				setImageResource(DrawableResources.ic_store_placeholder)
			}
		}

		// With hideIndicator true the group is gone whatever the store flag says.
		infoBinding.group.setVisibleOrGone(!hideIndicator && store.showCalmeFenButton)
	}

	// Location line, followed by the formatted distance when one is known
	private fun buildSubtitle(store: StoreModel, context: Context): String
	{
		// Example: zipOrCity "1010" and address "Ring 1" give "1010, Ring 1". With a distance set,
		// a newline and the formatted distance label follow.
		if (store.distance == null)
		{
			return store.zipOrCity + ", " + store.address
		}
		val distanceLabel = context.getString(ResourceIds.storelocator_distance, store.distance)
		return store.zipOrCity + ", " + store.address + "\n" + distanceLabel
	}

	fun setLogo(logo: Drawable)
	{
		// Replaces whatever image bindStore set; the next bindStore call sets the image again.
		infoBinding.iconTwo.setImageDrawable(logo)
	}
}
