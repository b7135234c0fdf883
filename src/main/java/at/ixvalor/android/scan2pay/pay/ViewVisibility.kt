/*
 * Extension functions that hide or show all nine listed views of a ListScreenBinding at once. Both
 * go through one private helper, and hide uses View.GONE, so the hidden views also stop taking
 * layout space.
 */
package at.ixvalor.android.scan2pay.pay

import android.view.View
import app.ui.binding.ListScreenBinding

internal fun ListScreenBinding.hide() {
    setAllVisibility(View.GONE)
}

private fun ListScreenBinding.setAllVisibility(visibility: Int) {
    sectionOne.setVisibility(visibility)
    rowTwo.setVisibility(visibility)
    dividerBottom.setVisibility(visibility)
    rowOne.setVisibility(visibility)
    footer.setVisibility(visibility)
    dividerTop.setVisibility(visibility)
    sectionTwo.setVisibility(visibility)
    sectionThree.setVisibility(visibility)
    button.setVisibility(visibility)
}

internal fun ListScreenBinding.show() {
    setAllVisibility(View.VISIBLE)
}
