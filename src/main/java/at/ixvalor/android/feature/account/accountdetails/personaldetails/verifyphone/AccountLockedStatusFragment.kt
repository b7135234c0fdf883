/*
 * Shows a locked-account error screen whose button and the system back press both navigate through
 * onDeleteAccount and then log out. The view is built in code on a themed context, and both exits
 * share one method.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigator

import app.res.ids.StyleIds
import strings.StringIds

internal class AccountLockedStatusFragment : AccountLockedStatusFragmentBase() {
    /**
     * Must be assigned before the user presses the button or back, since reading an unset lateinit
     * throws.
     */
    lateinit var navigator: AccountNavigator

    private val viewModel by viewModels<LogoutViewModel>()
    /**
     * Wraps the host context in the fragment theme, so views built from requireContext get that
     * style; returns null while detached.
     */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return ContextThemeWrapper(base, StyleIds.fragmentTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back behaves like the status button.
        this.activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    private fun goBack() {
        // Navigation is requested before logout starts.
        navigator.onDeleteAccount()
        viewModel.logout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StatusView(requireContext()).apply {
            statusType = StatusView.StatusType.ERROR
            buttonTextResource = TextResource.IdTextResource(StringIds.lockedButtonText)
            messageTextResource = TextResource.IdTextResource(StringIds.lockedMessageText)
            headerTextResource = TextResource.IdTextResource(StringIds.lockedHeaderText)
            buttonOnClickListener = View.OnClickListener { goBack() }
        }
}
