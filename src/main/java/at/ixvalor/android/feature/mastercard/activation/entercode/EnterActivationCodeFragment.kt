/*
 * Drives the screen where the user enters a Mastercard activation code. Form callbacks for submit
 * and text changes go to the view model, and the view model's state flow is collected and rendered
 * while the view is started. Success moves on to the PIN request route. A plain error shows a
 * bottom-sheet alert and puts focus back on the input. Too many attempts opens a status screen
 * whose arguments travel inside the route string. After either error, reset is called on the view
 * model.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.mastercard.R
import at.ixvalor.android.feature.mastercard.activation.MastercardActivationNavigation
import viewbinding.FormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import resources.R as ResourcesR
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Fragment for allowing users to enter the Mastercard activation code.
 */
@AndroidEntryPoint
public class EnterActivationCodeFragment :
    EnterActivationCodeFragmentBase(R.layout.fragment_master_card_enter_activation_code) {

    /**
     * Injected by Hilt when the fragment attaches, so it is ready before onViewCreated can trigger
     * showError.
     */
    @Inject
    lateinit var alerter: BottomSheetAlerter

    private val viewModel: EnterActivationCodeViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FormBinding::class.java, this)

    /**
     * Runs for every emitted state: the binding is always updated first, then Success, Error and
     * ErrorTooManyAttempts each trigger their one-off navigation or alert.
     */
    private fun render(data: EnterActivationCodeViewModel.ViewModelState) {
        binding.render(data)
        when (val viewState = data.viewState) {
            is EnterActivationCodeViewModel.ViewState.Success -> {
                navigateToSuccess()
            }

            is EnterActivationCodeViewModel.ViewState.Error -> {
                showError(viewState.error)
                viewModel.reset()
            }

            is EnterActivationCodeViewModel.ViewState.ErrorTooManyAttempts -> {
                showErrorStatus(viewState.error)
                viewModel.reset()
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form binding calls back into the view model; this is the only path by which user
        // input reaches it.
        binding.init(viewModel::onSubmitButtonClicked, viewModel::onCodeChanged)
        val flow = viewModel.uiState
        val owner = viewLifecycleOwner
        // Collect the UI state only while the view is at least started
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Using the view lifecycle rather than the fragment's stops collection once the view
            // is torn down, so render never touches the binding without a view.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { render(it) }
            }
        }
    }

    private fun navigateToSuccess() {
        navigateToRoute(
            MastercardActivationNavigation.requestPinRoute.fullRoute,
            navOptions {
                // With inclusive false, screens above the start route are popped but the start
                // route stays, so back from the PIN screen returns there.
                popUpTo(MastercardActivationNavigation.startRoute.fullRoute) {
                    inclusive = false
                }
            },
        )
    }

    private fun showError(throwable: Throwable) {
        alerter.showThrowableError(throwable)
        // Refocusing the input with the keyboard open lets the user retype the code straight after
        // the alert.
        InputMethodUtils.focusAndShowKeyboard(binding.titleInput)
    }

    private fun showErrorStatus(error: PscError) {
        val route = MastercardActivationNavigation.statusRoute
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.ERROR,
            headerTextResource = TextResource.IdTextResource(ResourcesR.string.error_title),
            messageTextResource = error.toErrorText(),
            buttonTextResource = ResourcesR.string.error_title,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        // Fails with IllegalArgumentException when the route declares no argument name, because
        // the placeholder substitution below needs one.
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // The arguments are passed as URL-encoded JSON in place of the route's placeholder
        val encodedArgs = Uri.encode(
            Json.encodeToString(PscStatusFragment.Args.serializer(), args)
                .removePrefix("\"")
                .removeSuffix("\""),
        )
        // With an argument name of args, the text {args} inside fullRoute is replaced by the
        // encoded JSON before navigating.
        navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArgs))
    }
}
