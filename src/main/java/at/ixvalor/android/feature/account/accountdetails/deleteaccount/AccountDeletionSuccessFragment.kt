/*
 * Shows the success screen after account deletion and logs the user out when they leave it. Both
 * the OK button and the system back press lead to the same logout routine. That routine first
 * notifies the navigator and then ends the session.
 */
package at.ixvalor.android.feature.account.accountdetails.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.SessionLogout
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.databinding.FragmentAccountDeletionSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountDeletionSuccessFragment :
    Hilt_AccountDeletionSuccessFragment(AccountStringIds.fragmentAccountDeletionSuccess) {

    @Inject
    lateinit var logoutService: SessionLogout

    @Inject
    lateinit var navigator: AccountNavigator

    private val binding by FragmentViewBindingDelegate(FragmentAccountDeletionSuccessBinding::class.java, fragment = this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it is removed with the view. While it is
        // active, back logs out instead of returning to screens of the deleted account.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            logout()
        }

        binding.bindSuccessView(::logout)
    }

    /**
     * The navigator is notified before the session service logs out.
     */
    private fun logout() {
        navigator.onDeleteAccount()
        logoutService.logout()
    }
}
