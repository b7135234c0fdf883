/*
 * Extension helpers that hide or show the payment details layout by giving its parts one shared
 * visibility.
 */
package at.ixvalor.android.scan2pay.info

import android.view.View
import app.ui.binding.DetailsBinding

fun DetailsBinding.hideViews() = setViewsVisibility(View.GONE)

fun DetailsBinding.showViews() = setViewsVisibility(View.VISIBLE)

/**
 * Sets the three sections, divider and button alike; views not listed here keep their visibility.
 */
private fun DetailsBinding.setViewsVisibility(visibility: Int) {
    firstSection.visibility = visibility
    divider.visibility = visibility
    secondSection.visibility = visibility
    thirdSection.visibility = visibility
    button.visibility = visibility
}
