/*
 * Shows and edits a user's phone number, email address and selected vulnerabilities. User input
 * goes to the view model, and the fragment renders whatever state the view model exposes. One-off
 * events from the view model become either navigation to other screens or error bottom sheets.
 * Screens that report back through fragment results cause the view model to refetch data. Both
 * flows are collected only while the view is at least STARTED.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.R
import at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsViewModel.Event
import at.ixvalor.android.feature.account.databinding.FragmentPersonalDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

/**
 * The layout is inflated by the base constructor, and the binding delegate reads views from that
 * inflated layout.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint
class PersonalDetailsFragment : Hilt_PersonalDetailsFragment(R.layout.fragment_personal_details) {

    private val binding by FragmentViewBindingDelegate(FragmentPersonalDetailsBinding::class.java, this)
    /**
     * Scoped to this fragment, so the same instance and its state survive configuration changes.
     */
    private val viewModel: PersonalDetailsViewModel by viewModels()

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refetches account details only when the verification screen reports that the phone was
        // verified.
        setFragmentResultListener("verify_phone_result") { _, bundle ->
            if (bundle.get("key_phone_verified") as Boolean) viewModel.fetchAccountDetails()
        }
        // getBoolean returns false when the key is absent, so a result without the flag causes no
        // refetch.
        setFragmentResultListener("vulnerabilities_result") { _, bundle ->
            if (bundle.getBoolean("vulnerabilities_updated")) viewModel.fetchSelectedVulnerabilities()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.viewState
        val viewBinding = binding
        val stateOwner = viewLifecycleOwner
        // Uses the view lifecycle, so collection ends when the view is destroyed.
        // repeatOnLifecycle cancels the collector below STARTED and restarts it on return, which
        // avoids touching views while in the background.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { viewBinding.bindState(it) }
            }
        }

        val events = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Events are collected in a separate coroutine so that slow navigation or dialogs never
        // block state rendering.
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleEvents(it) }
            }
        }

        // The phone and email sections both share cancelEditing, so cancelling in either section
        // leaves editing mode through the same view model call.
        binding.initPhoneNumberChangeListeners(
            onPhoneNumberChanged = viewModel::onPhoneNumberChanged,
            onVerifyPhoneNumberClick = viewModel::verifyPhoneNumber,
            onEditPhoneClick = viewModel::editPhone,
            onCancelEditClick = viewModel::cancelEditing,
        )
        binding.initEmailChangeListeners(
            onEmailTextChanged = viewModel::onEmailChanged,
            onVerifyEmailClick = viewModel::verifyEmail,
            onEditEmailClick = viewModel::editEmail,
            onCancelEditClick = viewModel::cancelEditing,
        )
        binding.initVulnerabilitiesListener(
            onVulnerabilitiesClick = viewModel::navigateToVulnerabilities,
        )
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.NavigateToVerifyPhoneNumber -> {
                val destination = AccountNavigation.verifyPhoneNumberRoute
                val args = event.args
                // Throws IllegalArgumentException before navigating if the route has no
                // placeholder name to fill.
                requireNotNull(destination.argumentName) {
                    "Required value '${destination.argumentName}' was null."
                }
                // Route arguments are passed as URL-encoded JSON
                val encodedArgs = Uri.encode(
                    Json.encodeToString(args).removePrefix("\"").removeSuffix("\""),
                )
                // The route's "{name}" placeholder is swapped for the encoded argument. For
                // example, a fullRoute "verify/{args}" with argumentName "args" becomes "verify/"
                // followed by the encoded JSON.
                navigateToRoute(
                    destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs),
                )
            }

            is Event.NavigateToVerifyEmail -> {
                // Clears the typed email so the field is empty when the user comes back from the
                // status screen.
                binding.etEmail.text?.clear()
                val destination = AccountNavigation.statusRoute
                val args = buildInfoStatusArgs()
                requireNotNull(destination.argumentName) {
                    "Required value '${destination.argumentName}' was null."
                }
                // Stripping the outer quotes matters only when args encodes as a JSON string. For
                // example, the value abc encodes as "abc" and is reduced to abc, while a JSON
                // object starts with a brace and is left unchanged.
                val encodedArgs = Uri.encode(
                    Json.encodeToString(args).removePrefix("\"").removeSuffix("\""),
                )
                // popUpTo removes every destination above personal details (not personal details
                // itself), so the status screen lands directly on top of it.
                navigateToRoute(
                    destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs),
                    navOptions { popUpTo(route = AccountNavigation.personalDetailsRoute.fullRoute) },
                )
            }

            is Event.ShowError -> bottomSheetAlerter.showThrowableError(event.throwable)
            is Event.ShowErrorWithTryAgain -> bottomSheetAlerter.showError(
                message = TextResource.SimpleTextResource(
                    restApiErrorMessageUtil.errorMessageFor(
                        event.throwable,
                    ),
                ),
                primaryButtonTitle = TextResource.IdTextResource(ResourceIds.errorButtonText),
            )

            is Event.NavigateToVulnerabilities -> navigateToRoute(
                AccountNavigation.vulnerabilitiesRoute,
            )
        }
    }

    /**
     * Builds an informational status screen whose close action pops the back stack, leading back
     * to personal details.
     */
    private fun buildInfoStatusArgs(): PscStatusFragment.Args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.INFO,
        messageTextResource = TextResource.IdTextResource(ResourceIds.statusText),
        buttonTextResource = ResourceIds.statusActionText,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )

}
