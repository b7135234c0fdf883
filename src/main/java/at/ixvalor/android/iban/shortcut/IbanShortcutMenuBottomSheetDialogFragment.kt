/*
 * Shows a bottom sheet with four buttons: account details, plan, sharing a QR code of the account
 * details, and cancel. The view binding only exists between onCreateView and onDestroyView.
 * onViewCreated attaches a click listener to each button that calls a private handler, and each
 * handler navigates through the shared route helpers.
 */
package at.ixvalor.android.iban.shortcut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.main.MainNavigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.FourButtonsBinding

class IbanShortcutMenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FourButtonsBinding? = null
    /**
     * This throws NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    val binding: FourButtonsBinding get() = _binding!!

    private fun openAccountDetails(view: View) {
        navigateToRoute(MainNavigation.ibanAccountDetailsRoute)
    }

    private fun openMyPlan(view: View) {
        navigateToRoute(MainNavigation.ibanMyPlanRoute)
    }

    /**
     * Unlike the account details and plan targets, this navigation removes the sheet from the back
     * stack, so returning from the QR screen does not show the menu again.
     */
    private fun openShareQrCode(view: View) {
        navigateToRoute(
            MainNavigation.shareIbanAccountDetailsQrCodeRoute,
            navOptions {
                // Pop up the sheet as well (inclusive = true)
                popUpTo(MainNavigation.ibanIbanShortcutMenuRoute.fullRoute) {
                    inclusive = true
                }
            },
        )
    }

    /**
     * Cancel only navigates up, which closes the sheet and returns to the screen that opened it.
     */
    private fun dismissSheet(view: View) {
        navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FourButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding destroyed views while it stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnAccountDetails.setDebouncedClickListener { openAccountDetails(it) }
        binding.btnMyPlan.setDebouncedClickListener { openMyPlan(it) }
        binding.btnCancel.setDebouncedClickListener { dismissSheet(it) }
        binding.btnShareQrCode.setDebouncedClickListener { openShareQrCode(it) }
    }
}
