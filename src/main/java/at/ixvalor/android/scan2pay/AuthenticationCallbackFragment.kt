/*
 * Passes a successful authentication back to the payment destination as soon as this fragment
 * starts. onStart writes true under KEY_RESULT_AUTHENTICATION_SUCCESSFUL into that destination's
 * SavedStateHandle and then pops the back stack down to it, so the destination becomes current and
 * can read the flag.
 */
package at.ixvalor.android.scan2pay

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import databinding.FragmentPaymentAuthenticationCallbackBinding

/**
 * Reports a successful authentication to the payment destination and returns to it.
 */
class AuthenticationCallbackFragment : InjectableFragment(LayoutResources.fragment_payment_authentication_callback) {

    companion object {
        const val KEY_RESULT_AUTHENTICATION_SUCCESSFUL = "key_result_authentication_successful"
    }

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentPaymentAuthenticationCallbackBinding::class.java, this)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.includedLayout.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        val navController = findNavController()
        // getBackStackEntry throws IllegalArgumentException when the payment destination is not on
        // the back stack, so this fragment must be reached from that destination.
        val target = navController.getBackStackEntry(ViewIds.payment_destination)
        target.savedStateHandle
            .set(KEY_RESULT_AUTHENTICATION_SUCCESSFUL, true)
        navController.popBackStack(ViewIds.payment_destination, false)
    }
}
