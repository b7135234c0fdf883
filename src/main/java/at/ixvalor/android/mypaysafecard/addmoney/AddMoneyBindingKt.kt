package at.ixvalor.android.mypaysafecard.addmoney

import at.ixvalor.android.core.common.util.applyPaddingInsets
import databinding.FragmentMyPaysafecardAddMoneyBinding

/**
 * Only the toolbar gets inset padding, with just the second of the four flags set.
 */
fun FragmentMyPaysafecardAddMoneyBinding.configureLayout() {
    toolbar.applyPaddingInsets(false, true, false, false)
}
