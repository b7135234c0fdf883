/*
 * Shows and edits the user's compliance details: name, street, phone, email, source of funds,
 * employment status and a concept-acceptance checkbox. Binding extension functions pass user input
 * to the view model. The view model sends back a UI state, which is rendered through
 * bindViewState, and one-off effects, which handleEvent turns into route navigation or bottom
 * sheets. Screens opened by those effects return their results under string keys to fragment
 * result listeners, which pass them on to the view model. Both flows are collected only while the
 * view lifecycle is at least STARTED.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails

import at.ixvalor.android.feature.account.databinding.FragmentComplianceDetailsBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.ClickableTextPart
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.core.ui.stringpicker.SelectorItemUiModel
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.AccountNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Hilt generates the base class Hilt_ComplianceDetailsFragment, and the constructor argument is
 * passed to it unchanged.
 */
@AndroidEntryPoint
internal class ComplianceDetailsFragment :
    Hilt_ComplianceDetailsFragment(AccountStringIds.fragmentComplianceDetails) {

    @Inject
    lateinit var navigator: AccountNavigator

    /**
     * The binding is tied to this fragment's view, so it can only be read between view creation
     * and view destruction.
     */
    private val binding: FragmentComplianceDetailsBinding by FragmentViewBindingDelegate(FragmentComplianceDetailsBinding::class.java, this)
    /**
     * Scoped to this fragment, so the same view model instance outlives configuration changes and
     * view recreation.
     */
    private val viewModel: ComplianceDetailsViewModel by viewModels()

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    /**
     * Used only by the ShowErrorWithTryAgain effect, to turn a throwable into readable text.
     */
    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    /**
     * Builds the arguments for the status screen shown after an email verification request: an
     * INFO screen that pops the back stack when closed.
     */
    private fun buildInfoStatusArgs(): PscStatusFragment.Args {
        return PscStatusFragment.Args(
            statusType = StatusView.StatusType.INFO,
            headerStringRes = ResourceIds.infoStatusTitle,
            messageTextResource = TextResource.IdTextResource(ResourceIds.infoStatusContent),
            buttonTextResource = ResourceIds.infoStatusButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
        )
    }

    /**
     * Everything here runs each time the view is recreated; registering a result listener again
     * under the same key replaces the earlier one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is refreshed only when the flag is true, and a missing key reads as false, so
        // a result without it changes nothing.
        setFragmentResultListener("verify_phone_result") { _, bundle ->
            if (bundle.getBoolean("key_phone_verified")) {
                viewModel.updatePhoneTextResource()
            }
        }

        // Source of funds result
        setFragmentResultListener("SOURCE_OF_FUNDS_RESULT") { _, bundle ->
            val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and newer use the typed getParcelable. Older versions use the deprecated
                // untyped call with a safe cast, so a value of another type becomes null.
                bundle.getParcelable(
                    "SELECTED_ITEM",
                    SelectorItemUiModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("SELECTED_ITEM") as? SelectorItemUiModel
            }
            // A null or wrongly typed selection is ignored and the view model is not called.
            selectedItem?.let { viewModel.onSourceOfFundsSelected(it) }
        }

        // Employment status result
        setFragmentResultListener("EMPLOYMENT_STATUS_RESULT") { _, bundle ->
            val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Reads the result the same way as the source-of-funds listener, but under a
                // different result key and view-model callback.
                bundle.getParcelable(
                    "SELECTED_ITEM",
                    SelectorItemUiModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("SELECTED_ITEM") as? SelectorItemUiModel
            }
            selectedItem?.let { viewModel.onEmploymentStatusSelected(it) }
        }

        // Observe ViewModel state flows
        val uiStateFlow = viewModel.uiState
        // The binding and the view lifecycle owner are captured once. Collection runs in the
        // view's scope, is cancelled when the view drops below STARTED, and starts collecting
        // again when the view returns to STARTED.
        val currentBinding = binding
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { state ->
                    currentBinding.bindViewState(state)
                }
            }
        }

        // Effects are collected in a coroutine separate from state, so a slow render does not hold
        // back navigation or alerts, and the reverse.
        val effectsFlow = viewModel.effects
        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            effectsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectsFlow.collect { event ->
                    handleEvent(event)
                }
            }
        }

        // Name
        binding.initNameChangeListener(
            onEditClick = { viewModel.onEditNameClicked() },
            onFirstNameTextChanged = { firstName ->
                viewModel.setFirstName(
                    firstName
                )
            },
            onLastNameTextChanged = { lastName -> viewModel.setLastName(lastName) },
            onSaveClick = { firstName, lastName -> viewModel.updateName(firstName, lastName) },
            onCancelClick = { viewModel.cancelEditing() }
        )

        // Street
        binding.initStreetChangeListener(
            onEditStreetClick = { viewModel.onEditStreetClicked() },
        )

        // Phone
        binding.initPhoneNumberChangeListeners(
            onPhoneNumberChanged = { dialCode, number -> viewModel.setPhoneNumber(dialCode, number) },
            onVerifyPhoneNumberClick = { dialCode, number -> viewModel.verifyPhoneNumber(dialCode, number) },
            onEditPhoneClick = { viewModel.onEditPhoneClicked() },
            onCancelEditClick = { viewModel.cancelEditing() }
        )

        // Email
        binding.initEmailChangeListeners(
            onEmailTextChanged = { email -> viewModel.setEmail(email) },
            onVerifyEmailClick = { email -> viewModel.verifyEmail(email) },
            onEditEmailClick = { viewModel.onEditEmailClicked() },
            onCancelEditClick = { viewModel.cancelEditing() }
        )

        // Source of funds & Employment
        binding.setupSelectorListeners(
            onSourceOfFundsClicked = { viewModel.onSourceOfFundsClicked() },
            onEmploymentStatusClicked = { viewModel.onEmploymentStatusClicked() }
        )

        // Concept change checkbox
        binding.initConceptChangeListener { isChecked ->
            viewModel.setConceptAccepted(isChecked)
        }
    }

    // Route arguments are passed as URL-encoded JSON with the surrounding quotes stripped.
    private fun handleEvent(event: ComplianceDetailsViewModel.Effect) {
        // Each navigation branch encodes its argument into the route the same way, and differs
        // only in the route and the payload.
        when (event) {
            is ComplianceDetailsViewModel.Effect.NavigateToVerifyPhoneNumber -> {
                val route = AccountNavigation.verifyPhoneNumberRoute
                val args = event.args
                // Throws IllegalArgumentException before encoding if the route declares no
                // argument name. In that case the message reads 'null'.
                require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
                // The JSON-encoded string "abc" becomes abc once its surrounding quotes are
                // removed, then Uri.encode escapes it. An object serialises to something like
                // {"a":1}, which has no surrounding quotes, so it is only URI-encoded.
                val encodedArg = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
                // Replaces the placeholder {argumentName} in the full route with the encoded
                // argument.
                navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArg))
            }

            is ComplianceDetailsViewModel.Effect.NavigateToAddressChangeInfo -> {
                val route = AccountNavigation.changeAddressRoute
                val url = event.url
                require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
                // Here the payload is the URL carried by the effect, so it is escaped a second
                // time inside the route.
                val encodedArg = Uri.encode(Json.encodeToString(url).removePrefix("\"").removeSuffix("\""))
                navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArg))
            }

            is ComplianceDetailsViewModel.Effect.NavigateToVerifyEmail -> {
                val route = AccountNavigation.statusRoute
                // The effect's own data is not used. The status screen always gets the fixed info
                // arguments from buildInfoStatusArgs.
                val args = buildInfoStatusArgs()
                require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
                val encodedArg = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
                navigateToRoute(
                    route.fullRoute.replace("{${route.argumentName}}", encodedArg),
                    navOptions {
                        // Without inclusive, popUpTo removes every destination above the
                        // compliance details route and keeps the compliance details screen itself.
                        // Closing the status screen then returns here.
                        popUpTo(AccountNavigation.complianceDetailsRoute.fullRoute)
                    }
                )
            }

            is ComplianceDetailsViewModel.Effect.NavigateToSourceOfFunds -> {
                // Source of funds and employment status share the selector route, and only the
                // encoded config differs between them.
                val route = AccountNavigation.itemSelectorRoute
                val configUiModel = event.configUiModel
                require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
                val encodedArg = Uri.encode(Json.encodeToString(configUiModel).removePrefix("\"").removeSuffix("\""))
                navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArg))
            }

            is ComplianceDetailsViewModel.Effect.NavigateToEmploymentStatus -> {
                val route = AccountNavigation.itemSelectorRoute
                val configUiModel = event.configUiModel
                require(route.argumentName != null) { "Required value '${route.argumentName}' was null." }
                val encodedArg = Uri.encode(Json.encodeToString(configUiModel).removePrefix("\"").removeSuffix("\""))
                navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArg))
            }

            is ComplianceDetailsViewModel.Effect.ShowChangeAddressAlert -> {
                // Each link becomes a clickable part of the message. Tapping it passes that link's
                // URL to viewModel.onTextLinkClicked.
                bottomSheetAlerter.showInfo(
                    header = event.uiModel.title,
                    message = event.uiModel.description,
                    primaryButtonTitle = event.uiModel.buttonText,
                    messageClickableParts = event.uiModel.links.map { link ->
                        ClickableTextPart(
                            text = link.text,
                            listener = {
                                viewModel.onTextLinkClicked(
                                    link.url
                                )
                            }
                        )
                    })
            }

            is ComplianceDetailsViewModel.Effect.ShowErrorWithTryAgain -> {
                // The formatter supplies the message text and the primary button is labelled try
                // again. No retry callback is passed from here.
                bottomSheetAlerter.showError(
                    message = TextResource.SimpleTextResource(
                        text = restApiErrorMessageUtil.errorMessageFor(
                            event.throwable
                        )
                    ),
                    primaryButtonTitle = TextResource.IdTextResource(ResourceIds.tryAgainButton),
                )
            }

            is ComplianceDetailsViewModel.Effect.ShowError -> {
                // Unlike the branch above, this passes the throwable straight to the alerter,
                // which formats it itself.
                bottomSheetAlerter.showThrowableError(event.throwable)
            }
        }
    }
}
