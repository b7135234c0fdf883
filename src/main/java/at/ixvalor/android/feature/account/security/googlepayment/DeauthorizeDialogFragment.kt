/*
 * Shows a cancelable confirmation dialog for deauthorizing, as its string resources name it,
 * Google payment. It reports the choice through the fragment result API under the
 * key_deauthorize_dialog request key. Both buttons post a Boolean under key_deauthorize_success:
 * true for deauthorize and false for cancel. Closing the dialog by back press or an outside tap
 * calls neither button handler, so a listener may receive no result at all.
 */
package at.ixvalor.android.feature.account.security.googlepayment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import resources.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DeauthorizeDialogFragment : GooglePaymentBaseDialogFragment() {

    /**
     * The unused parameters keep the DialogInterface.OnClickListener signature, so the method can
     * be passed as a reference.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun reportDeauthorizeCancelled(di: DialogInterface, i: Int) {
        setFragmentResult("key_deauthorize_dialog", bundleOf(
            "key_deauthorize_success" to false
        ))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun reportDeauthorizeConfirmed(di: DialogInterface, i: Int) {
        setFragmentResult("key_deauthorize_dialog", bundleOf(
            "key_deauthorize_success" to true
        ))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.account_bottomsheet_google_payment_title)
            .setCancelable(true)
            .setMessage(R.string.account_bottomsheet_google_payment_more_info)
            .setNegativeButton(R.string.account_cancel_button, ::reportDeauthorizeCancelled)
            .setPositiveButton(R.string.account_deauthorize_button, ::reportDeauthorizeConfirmed)
            .create()
    }

    companion object
}
