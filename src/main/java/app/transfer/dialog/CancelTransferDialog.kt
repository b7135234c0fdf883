/*
 * Shows a confirmation dialog for cancelling a money transfer. Confirming navigates back out of
 * the transfer flow, and dismissing simply closes the dialog. The dialog is tied to the fragment's
 * view lifecycle.
 */
package app.transfer.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.popUpToRoute
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation

internal fun Fragment.showCancelMoneyTransferDialog() {
    val builder = AlertDialog.Builder(requireActivity())
    builder.setTitle(ResourceIds.cancelMoneyTransferTitle)
    builder.setMessage(ResourceIds.cancelMoneyTransferMessage)
    builder.setPositiveButton(ResourceIds.cancelMoneyTransferConfirm, this::onConfirmCancel)
    // The confirm handler is bound to this fragment because it needs its NavController. The
    // dismiss handler is a plain top-level function that only needs the DialogInterface.
    builder.setNegativeButton(ResourceIds.cancelMoneyTransferDismiss, ::onDismissCancel)
    val alertDialog = builder.create()
    // Dismiss the dialog once the fragment's view is destroyed
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            alertDialog.dismiss()
        }
    })
    alertDialog.show()
}

private fun Fragment.onConfirmCancel(
    di: DialogInterface,
    i: Int,
) {
    // Calls popUpToRoute with the transfer root route and inclusive set to true.
    findNavController().popUpToRoute(
        IbanMoneyTransferNavigation.rootRoute,
        inclusive = true
    )
}

private fun onDismissCancel(di: DialogInterface, i: Int) {
    di.dismiss()
}
