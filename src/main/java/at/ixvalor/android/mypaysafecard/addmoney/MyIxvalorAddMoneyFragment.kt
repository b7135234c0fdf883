/*
 * Hosts the add-money screen and receives callbacks from the PIN top-up card. After its view is
 * created it applies the layout setup. Going back from the card navigates to the scan-PIN route of
 * the same graph. A finished top-up shows a success bottom sheet with a title, a message and a
 * button text.
 */
package at.ixvalor.android.mypaysafecard.addmoney

import android.os.Bundle
import android.view.View
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.mypaysafecard.MyIxvalorAddMoneyNavigation
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragment
import at.ixvalor.android.databinding.FragmentMyIxvalorAddMoneyBinding
import strings.StringIds

class MyIxvalorAddMoneyFragment : MyIxvalorAddMoneyFragmentBase(LayoutResources.fragmentMyIxvalorAddMoney),
    PinTopUpCardFragment.FragmentCallbacks {
    val binding: FragmentMyIxvalorAddMoneyBinding by FragmentViewBindingDelegate(
        FragmentMyIxvalorAddMoneyBinding::class.java,
        this,
    )

    /**
     * Must be assigned before onTopUpFinished runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alerter: BottomSheetAlerter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass call, once the created view is in place for the binding to
        // use.
        binding.configureLayout()
    }

    override fun onNavigateBack() {
        navigateToRoute(MyIxvalorAddMoneyNavigation.scanPinRoute)
    }

    override fun onTopUpFinished() {
        alerter.showSuccess(
            TextResource.IdTextResource(StringIds.pinTopUpAlertTitle),
            TextResource.IdTextResource(StringIds.pinTopUpAlertMessage),
            TextResource.IdTextResource(StringIds.pinTopUpAlertButton),
        )
    }
}
