/*
 * Drives a screen where the user types an SMS code to verify a phone number. Pin pad input goes to
 * the view model, and the fragment renders each state it emits and reacts to each event it sends.
 * An error event opens a bottom sheet whose button clears the entered code. A confirmed code sets
 * a fragment result and opens a success status screen, and a locked account opens the
 * locked-account status screen.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.R
import at.ixvalor.android.feature.account.databinding.FragmentVerifyPhoneNumberBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

internal class VerifyPhoneNumberFragment : VerifyPhoneNumberFragmentBase(R.layout.fragment_verify_phone_number) {
    private val binding: FragmentVerifyPhoneNumberBinding by
        FragmentViewBindingDelegate(FragmentVerifyPhoneNumberBinding::class.java, this)

    private val viewModel: VerifyPhoneNumberViewModel by viewModels()

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    /**
     * Holds the dialling prefix, the number and an optional cooldown timestamp, and can travel
     * either as a Parcelable or as kotlinx serialization JSON.
     */
    @Keep
    @Serializable
    @Parcelize
    internal data class Args(
        val prefix: String,
        val phoneNumber: String,
        val cooldownExpiresAt: Long?
    ) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect view state and events while the view is at least started.
        val stateFlow = viewModel.state
        val stateOwner = viewLifecycleOwner
        // Running in the view lifecycle scope ends collection once the view is destroyed, and
        // repeatOnLifecycle starts it again each time the view returns to STARTED.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { dispatchState(it) }
            }
        }

        val eventFlow = viewModel.events
        val eventOwner = viewLifecycleOwner
        // Collect suspends until its flow completes, so events need their own coroutine rather
        // than sharing the one that collects state.
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { dispatchEvent(it) }
            }
        }

        // Each pin pad callback is wired straight to a view model method, so the fragment keeps no
        // copy of the entered digits.
        binding.bindPinPad(
            onKeyPressed = viewModel::appendDigit,
            onDeletePressed = viewModel::deleteDigit,
            onClearPressed = viewModel::resetSmsCode,
            onResendClick = viewModel::resendSmsCode
        )
    }

    private fun dispatchEvent(event: VerifyPhoneNumberViewModel.ViewEvent) {
        return when (event) {
            is VerifyPhoneNumberViewModel.ViewEvent.ShowError -> showErrorSheet(event)
        }
    }

    private fun showErrorSheet(
        event: VerifyPhoneNumberViewModel.ViewEvent.ShowError
    ) {
        // The message comes from formatting the event's throwable, and the button clears the SMS
        // code so the user can enter it again.
        bottomSheetAlerter.showError(
            message = TextResource.SimpleTextResource(restApiErrorMessageUtil.errorMessageFor(event.throwable)),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.verifyPhoneErrorButton),
            primaryButtonAction = { viewModel.clearSmsCode() },
        )
    }

    private fun dispatchState(state: VerifyPhoneNumberViewModel.ViewState) {
        // The result is set before navigating, so a listener for request key verify_phone_result
        // receives key_phone_verified = true.
        if (state.smsCodeConfirmed) {
            setFragmentResult(
                "verify_phone_result",
                bundleOf("key_phone_verified" to true)
            )
            val pscStatusArgs = PscStatusFragment.Args(
                StatusView.StatusType.SUCCESS,
                ResourceIds.verifyPhoneSuccessHeadline,
                messageStringRes = ResourceIds.verifyPhoneSuccessSubline,
                buttonTextResource = ResourceIds.verifyPhoneSuccessButton,
                closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
            )
            val statusRoute = AccountNavigation.statusRoute
            // This throws IllegalArgumentException when the status route has no argument name,
            // because there would be no placeholder to fill.
            requireNotNull(statusRoute.argumentName) { "Required value '${statusRoute.argumentName}' was null." }
            // The status arguments are passed JSON-encoded in place of the route's placeholder.
            val encodedArgs = Uri.encode(
                Json.encodeToString(PscStatusFragment.Args.serializer(), pscStatusArgs)
                    .removePrefix("\"")
                    .removeSuffix("\"")
            )
            // Every {argumentName} placeholder in the full route is replaced by the URI-encoded
            // JSON arguments.
            navigateToRoute(
                statusRoute.fullRoute.replace("{${statusRoute.argumentName}}", encodedArgs),
                navOptions { this@VerifyPhoneNumberFragment.navigateUp() }
            )
        }

        // This check does not depend on the confirmation branch; a locked state opens the locked
        // status route, which takes no arguments.
        if (state.customerAccountLocked) {
            navigateToRoute(AccountNavigation.accountLockedStatusRoute.fullRoute)
        }

        // These view updates run for every emitted state, including those that have just triggered
        // navigation.
        binding.viewLoadingIndicator.isVisible = state.isLoading
        binding.btnResend.isVisible = state.isResendPossible
        // The selected progress page follows the displayed code length, so after three digits page
        // 3 is selected.
        binding.progress.setSelectedPage(state.displayedSmsCodeLength)
    }

    internal companion object
}
