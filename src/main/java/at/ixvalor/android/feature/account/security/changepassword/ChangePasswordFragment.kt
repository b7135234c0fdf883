/*
 * Shows a change-password form and reacts to the states its view model emits. onViewCreated
 * collects viewModel.uiState while the view is at least STARTED, and hands the form the view
 * model's click and validation handlers. Each state goes through render. SUCCESS leaves the form
 * for a success status screen whose arguments travel inside the route. ERROR redraws the form,
 * shows any backend error in a bottom sheet, then calls the view model's resetToInput.
 */
package at.ixvalor.android.feature.account.security.changepassword

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.databinding.FragmentChangePasswordBinding
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

class ChangePasswordFragment : HiltChangePasswordFragment(AccountStringIds.changePasswordLayout) {
    @Inject
    lateinit var alerter: BottomSheetAlerter

    private val binding by FragmentViewBindingDelegate(FragmentChangePasswordBinding::class.java, this)

    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * SUCCESS skips binding.render entirely, because the view is being navigated away from; every
     * other state redraws the form first, and ERROR then also triggers showError.
     */
    private fun render(state: ChangePasswordViewModel.ViewData) {
        when (state.state) {
            ChangePasswordViewModel.ChangePasswordState.SUCCESS -> {
                navigateToSuccess()
            }

            else -> {
                binding.render(state)
                if (state.state == ChangePasswordViewModel.ChangePasswordState.ERROR) {
                    showError(state)
                }
            }
        }
    }

    private fun navigateToSuccess() {
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.SUCCESS,
            headerStringRes = ResourceIds.changePasswordSuccessTitle,
            messageTextResource = TextResource.IdTextResource(ResourceIds.changePasswordSuccessMessage),
            buttonTextResource = ResourceIds.changePasswordSuccessButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        val route = AccountNavigation.statusRoute
        // The route template's placeholder is built from argumentName, so a null name throws
        // IllegalArgumentException here instead of producing a route that still holds an
        // unreplaced placeholder.
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // The status arguments are passed in the route as URL-encoded JSON.
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        navigateToRoute(
            route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
            navOptions {
                // Popping up to the account route (not inclusive) keeps the account screen but
                // drops what lies above it, so Back from the status screen does not return to this
                // form.
                popUpTo(AccountNavigation.accountRoute.fullRoute)
            },
        )
    }

    private fun showError(state: ChangePasswordViewModel.ViewData) {
        // The bottom sheet appears only when backendError is non-null, but resetToInput runs
        // either way.
        state.backendError?.let { alerter.showThrowableError(it) }
        viewModel.resetToInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // render never touches the binding of a stopped view.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { render(it) }
            }
        }
        binding.bindChangePasswordForm(
            viewModel::onChangeButtonClicked,
            viewModel::validateInput,
        )
    }
}
