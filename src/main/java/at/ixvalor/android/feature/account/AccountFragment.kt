/*
 * Builds the account menu screen: when the view is created it attaches debounced click listeners,
 * sends four cards to their routes through navigateTo, passes sales outlets and logout to
 * navigator, and sets the title from versionProvider. versionProvider must be assigned before
 * onViewCreated, and navigator before the first such click, or reading them throws
 * UninitializedPropertyAccessException.
 */
package at.ixvalor.android.feature.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.Labeled
import at.ixvalor.android.core.common.util.navigateTo
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.account.databinding.FragmentAccountBinding

class AccountFragment :
    BaseAccountFragment(
        R.layout.fragment_account,
    ) {
    private val binding: FragmentAccountBinding by FragmentViewBindingDelegate(FragmentAccountBinding::class.java, this)
    private val viewModel: LogoutViewModel by viewModels()

    lateinit var navigator: AccountNavigator
    lateinit var versionProvider: Labeled

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cvAccountDetails.setDebouncedClickListener { navigateTo(AccountNavigation.accountDetailsRoute) }
            cvSecurityPrivacy.setDebouncedClickListener { navigateTo(AccountNavigation.securityPrivacyPreferencesRoute) }
            cvNotificationsPreferences.setDebouncedClickListener { navigateTo(AccountNavigation.notificationsPreferencesRoute) }
            // navigator.onDeleteAccount runs before viewModel.logout, so the navigator is told
            // before the logout call starts.
            btnLogout.setDebouncedClickListener {
                navigator.onDeleteAccount()
                viewModel.logout()
            }
            cvSalesOutlets.setDebouncedClickListener { navigator.openSalesOutlets() }
            cvSupportCenter.setDebouncedClickListener { navigateTo(AccountNavigation.supportCenterRoute) }
            // The label is read only when the view is created and is not observed, so later
            // changes to versionProvider do not update the title.
            titleText.text = versionProvider.label
        }
    }
}
