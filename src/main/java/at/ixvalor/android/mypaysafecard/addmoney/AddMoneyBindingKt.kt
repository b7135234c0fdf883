/*
 * Adjusts the add-money toolbar's padding for window insets once the fragment's view exists.
 */
package at.ixvalor.android.mypaysafecard.addmoney

import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.databinding.FragmentMyIxvalorAddMoneyBinding

fun FragmentMyIxvalorAddMoneyBinding.configureLayout() {
    tbMain.applyPaddingInsets(false, true, false, false)
}
