/*
 * Shows a Modirum authentication request and lets the user approve or reject it. A Hilt assisted
 * factory builds the view model from the auth message in the host activity's intent and from an
 * authentication method read from the fragment arguments. Once the view exists, the buttons call
 * into the view model, and three of its flows (content, button state and errors) are collected
 * while the view is at least STARTED.
 */
package at.ixvalor.android.modirum.auth

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.modirum.ModirumAuthMessage
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.binding.ScrollCardsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthFragment : AuthFragmentBase(LayoutResources.fragment_iban_modirum_auth) {

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    // The view model is created through its assisted factory with the auth message of the hosting activity.
    private val viewModel: AuthViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AuthViewModel.AuthViewModelFactory> { factory ->
                @Suppress("DEPRECATION")
                val message = requireActivity().intent
                    .getParcelableExtra<ModirumAuthMessage>("at.ixvalor.android.key_extra_iban_modirum_auth_message")
                    ?: throw IllegalArgumentException("Missing Modirum auth message")
                // This runs when `viewModel` is first accessed, which happens in onViewCreated, so
                // the activity and the arguments are both available by then.
                factory.create(message, parseAuthenticationMethod())
            }
        }
    )

    private fun parseAuthenticationMethod(): AuthenticationMethod {
        // If the arguments are null or hold no entry under the key, the result is null and null is
        // handed to fromValue.
        val authenticationResult = arguments?.let { args ->
            val key = "authenticationResult"
            when {
                // From API 33 the typed getSerializable is used. Older versions use the untyped
                // call with a safe cast, so a value of another type becomes null instead of
                // throwing.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    args.getSerializable(key, AuthenticationResult::class.java)
                else -> @Suppress("DEPRECATION") args.getSerializable(key) as? AuthenticationResult
            }
        }

        return AuthenticationMethod.fromValue(authenticationResult?.authenticationMethod)
    }

    private val binding: ScrollCardsBinding by
        FragmentViewBindingDelegate(ScrollCardsBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setButtonListeners(
            onApprove = { viewModel.approve() },
            onReject = { viewModel.reject() }
        )

        val formState = viewModel.getResultState()
        val contentBinding = binding
        val formOwner = viewLifecycleOwner
        // Each collection is tied to the view lifecycle. It stops when the view drops below
        // STARTED and restarts from a fresh collect when the view returns, so nothing is bound
        // into a destroyed view.
        formOwner.lifecycleScope.launch {
            formOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                formState.collect { content ->
                    contentBinding.bindContent(content)
                }
            }
        }

        val effects = viewModel.getAuthState()
        val buttonsBinding = binding
        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            effectsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { buttons ->
                    buttonsBinding.bindButtons(buttons)
                }
            }
        }

        val errors = viewModel.getErrors()
        val alerter = bottomSheetAlerter
        val errorsOwner = viewLifecycleOwner
        // Every error the flow emits while the view is started opens its own bottom sheet.
        errorsOwner.lifecycleScope.launch {
            errorsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errors.collect { exception ->
                    alerter.showThrowableError(exception)
                }
            }
        }
    }
}
