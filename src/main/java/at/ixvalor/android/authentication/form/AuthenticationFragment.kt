/*
 * Runs a username-and-password login screen that also accepts biometric unlock, inflating whatever
 * layout `layoutResId` names. Between `onResume` and `onPause` it merges three event sources into
 * one stream that feeds the view model: submit clicks or keyboard Done/Enter, successful biometric
 * results, and a flag read from the saved bundle. The view model's state is rendered back by
 * handing this fragment to `FragmentValue.onAttached`. The presenter is attached in
 * `onViewCreated` and detached in `onDestroy`, so it outlives view recreation. The navigation
 * methods run shared nav commands against this fragment's `NavController`.
 */
package at.ixvalor.android.authentication.form

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.DefaultStrongCustomerAuthenticationNavCommands
import at.ixvalor.android.core.common.BiometricAuthenticationCallback
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.biometrics.PscBiometricPrompt
import at.ixvalor.android.core.common.biometrics.PscBiometricPrompt.BiometricPromptResult
import at.ixvalor.android.core.common.util.InputMethodUtils
import com.google.android.material.textfield.TextInputLayout
import javax.crypto.Cipher
import app.text.Alerter
import rx.Observable
import app.resources2.ResourceIds
import rx.subscriptions.CompositeSubscription
import toolbar.ToolbarHelper
import app.view.click.ViewClickObservable
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import com.jakewharton.rxbinding.widget.RxTextView

class AuthenticationFragment : InjectableNavFragment(), AuthenticationFormView {

    /**
     * The `viewModels` delegate scopes the view model to this fragment, so its state survives
     * configuration changes while the streams below are rebuilt on every resume.
     */
    private val viewModel by viewModels<AuthenticationViewModel>()
    /**
     * `clear()` in `onPause` unsubscribes everything but leaves the composite usable, so the same
     * instance is refilled on the next `onResume`.
     */
    private val disposables = CompositeSubscription()
    lateinit var eventLogger: Alerter
    lateinit var presenter: AuthenticationPresenter
    /**
     * Must hold a real layout resource before `onCreateView` runs, since it is passed straight to
     * `inflate`.
     */
    @JvmField
    var layoutResId: Int = 0

    // The lifecycle of biometricPrompt is attached to onResume and onPause. Subscriptions to
    // biometricPrompt have to be in onResume
    private var biometricPrompt: PscBiometricPrompt? = null
    /**
     * Kept because the streams are built in `onResume`, which receives no bundle. It is never
     * reset, so every resume emits the initial flag from the same bundle.
     */
    private var savedState: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        savedState = savedInstanceState
        ToolbarHelper.setUp(view.findViewById<Toolbar>(ViewIds.toolbar), this)
    }

    override fun onResume() {
        super.onResume()
        // Must be created before `setUpStreams`, because `createAuthenticationResultEvents`
        // dereferences it with `!!`.
        biometricPrompt = PscBiometricPrompt(requireActivity(), BiometricAuthenticationCallback())
        setUpStreams(savedState)
    }

    override fun onPause() {
        // Subscriptions are cleared before the prompt is dropped, so no stream still observes the
        // discarded prompt. The password is then wiped, so it is never kept across a pause.
        disposables.clear()
        biometricPrompt = null
        super.onPause()
        clearPasswordField()
    }

    override fun onDestroyView() {
        // Passes whether the activity is being recreated for a configuration change, as opposed to
        // being finished.
        presenter.onDestroy(requireActivity().isChangingConfigurations)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Set up rx subscriptions
     */
    private fun setUpStreams(savedInstanceState: Bundle?) {
        // Stream to model
        disposables.add(
            viewModel.state
                .subscribe { applyModelState(it) }
        )

        // Stream to view model
        disposables.add(
            createEvents(savedInstanceState)
                .subscribe(viewModel.events())
        )
    }

    /**
     * Rendering is delegated to the model, which calls back into this fragment.
     */
    private fun applyModelState(model: FragmentValue<AuthenticationFragment, BooleanFlag>) =
        model.onAttached(this)

    /**
     * `Observable.just` emits the initial flag as soon as the merge is subscribed, before any
     * click or biometric event.
     */
    private fun createEvents(savedInstanceState: Bundle?): Observable<AuthenticationEvent> =
        Observable.merge(
            createSubmitEvents(),
            createAuthenticationResultEvents(),
            createInitialState(savedInstanceState)
        )

    /**
     * Only `SUCCEEDED` results pass; failed or errored prompts produce no event. The unlocked
     * cipher travels together with the fragment arguments.
     */
    private fun createAuthenticationResultEvents(): Observable<AuthenticationEvent> =
        PscBiometricPrompt.observe(biometricPrompt!!)
            .filter { it.type == BiometricPromptResult.Type.SUCCEEDED }
            .map<AuthenticationEvent> { CipherBundle(it.cipher, arguments) }

    private fun createInitialState(savedInstanceState: Bundle?): Observable<BundleFlag> =
        Observable.just(BundleFlag.fromBundle(savedInstanceState))

    private fun createSubmitEvents(): Observable<AuthenticationEvent> {
        val loginClick = ViewClickObservable.clicks(findView<View>(ViewIds.submit))
        // Fires on the IME Done action or a hardware Enter key. It maps to null only so it merges
        // with the click stream; its value is ignored.
        val enterKey = RxTextView.editorActionEvents(findView<TextView>(ViewIds.password))
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE || it.keyEvent()?.keyCode == KeyEvent.KEYCODE_ENTER }
            .map { null }
        return Observable.merge(loginClick, enterKey)
            .map {
                // Both fields are read when the event fires, not when the stream is built, so the
                // latest typed text is submitted.
                LoginForm.fromFields(
                    findView(ViewIds.userName),
                    findView(ViewIds.password),
                    arguments
                )
            }
    }

    /**
     * Find view that belongs to fragment
     */
    private fun <T : View> Fragment.findView(@IdRes viewId: Int): T = requireView().findViewById<T>(viewId)!!

    /**
     * `setNegativeButtonText` is required here, because `PromptInfo.Builder.build()` throws
     * without a negative button unless device-credential fallback is allowed.
     */
    private fun buildPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setDescription(getText(ResourceIds.authentication_biometric_info))
            .setNegativeButtonText(getText(ResourceIds.authentication_biometric_negative_button_text))
            .setTitle(getText(ResourceIds.authentication_biometric_title))
            .build()

    /**
     * Clears any field errors on every render, so an error stays visible only until the next state
     * arrives. A true value shows the loading view.
     */
    fun renderModel(model: BooleanFlag) {
        clearErrors()
        val loading = findView<View>(ViewIds.loading)
        loading.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    fun navigateToResult(result: AuthenticationResult) {
        DefaultStrongCustomerAuthenticationNavCommands
            .navigateToScaResult(result)
            .invoke(findNavController())
    }

    /**
     * The selection is placed at the end of the text, so the cursor follows the inserted name.
     */
    override fun setUserName(userName: String) {
        val control = findView<EditText>(ViewIds.userName)
        control.setText(userName)
        control.setSelection(userName.length)
    }

    override fun setPassword(password: String) {
        val control = findView<EditText>(ViewIds.password)
        control.setText(password)
        control.setSelection(password.length)
    }

    fun navigateToMfaOtp(mfaToken: String, type: MfaOtpChallenge) {
        DefaultStrongCustomerAuthenticationNavCommands
            .navigateToScaChallenge(mfaToken, type)
            .invoke(findNavController())
    }

    fun navigateToMfaSetup(
        mfaToken: String,
        setupMandatory: Boolean,
        phoneNumber: String
    ) {
        DefaultStrongCustomerAuthenticationNavCommands
            .navigateToScaSetup(mfaToken, setupMandatory, phoneNumber)
            .invoke(findNavController())
    }

    fun navigateToDeviceRegistration(
        mfaToken: String,
        deviceName: String,
        phoneNumber: String
    ) {
        DefaultStrongCustomerAuthenticationNavCommands
            .strongCustomerAuthenticationChallenge(mfaToken, deviceName, phoneNumber)
            .invoke(findNavController())
    }

    fun showPasswordError() {
        val layout = findView<TextInputLayout>(ViewIds.passwordLayout)
        layout.error = getString(ResourceIds.authentication_error_password_invalid)
        // Focuses the password field and opens the keyboard so the user can correct the entry at
        // once.
        InputMethodUtils.focusAndShowKeyboard(findView(ViewIds.password))
    }

    fun showUserNameError() {
        val layout = findView<TextInputLayout>(ViewIds.userNameLayout)
        layout.error = getString(ResourceIds.authentication_error_username_invalid)
        InputMethodUtils.focusAndShowKeyboard(findView(ViewIds.userName))
    }

    /**
     * Does nothing while the prompt is null, that is, between `onPause` and the next `onResume`. A
     * successful result returns through `createAuthenticationResultEvents`.
     */
    fun authenticateWithCipher(cipher: Cipher) {
        biometricPrompt?.startAuthentication(
            buildPromptInfo(),
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    private fun clearPasswordField() {
        // Setting the text to null empties the field.
        findView<EditText>(ViewIds.password).setText(null)
    }

    private fun clearErrors() {
        val userNameLayout = findView<TextInputLayout>(ViewIds.userNameLayout)
        userNameLayout.error = null
        // Disabling error mode after clearing the text also collapses the space `TextInputLayout`
        // reserves for the error line.
        userNameLayout.isErrorEnabled = false
        val passwordLayout = findView<TextInputLayout>(ViewIds.passwordLayout)
        passwordLayout.error = null
        passwordLayout.isErrorEnabled = false
    }

    companion object
}
