/*
 * Shows a screen for entering a one-time login code and picks one of two layouts, depending on
 * whether the challenge arrives by SMS. onCreateView inflates the chosen layout and stores its
 * views in nullable fields, so the forced reads of those fields are only valid between
 * onCreateView and onDestroyView. onViewCreated merges button clicks and the keyboard's done
 * action into OtpCodeInput values for the view model's submit observer. It also subscribes to
 * uiState, and each state clears old errors, toggles the loading overlay, then acts on the
 * fragment through its own render call.
 */
package at.ixvalor.android.authentication.otpchallenge

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import app.ui.binding.PaymentFormBinding
import app.ui.binding.ToolbarFormBinding
import app.view.click.ViewClickObservable
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import app.ui.decor.EditTextFilter
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding.widget.RxTextView
import app.ui.fragment.ToolbarFragment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.resources2.ResourceIds
import rx.Observable
import app.sca.ScaNavigationActions

class MfaOtpChallengeFragment : ToolbarFragment() {

    /**
     * Parcelable and serializable navigation arguments; the challengeType property reads the type
     * back out of the arguments bundle.
     */
    @Keep
    @Serializable
    @Parcelize
    data class Args(
        val mfaToken: String,
        val mfaOtpChallengeType: MfaOtpChallenge,
    ) : Parcelable

    companion object {}

    /**
     * These lateinit fields must be assigned before onViewCreated runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MfaOtpChallengeViewModel

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    lateinit var navCommands: ScaNavigationActions

    private var submitButton: Button? = null
    private var codeInput: EditText? = null
    /**
     * Re-reads the arguments bundle on every access; requireArguments throws if the fragment was
     * created without arguments.
     */
    val challengeType: MfaOtpChallenge get() = MfaOtpChallengeFragmentArgs.fromBundle(requireArguments()).args.mfaOtpChallengeType
    private var codeInputLayout: TextInputLayout? = null
    private var loadingView: View? = null
    private var toolbar: MaterialToolbar? = null
    private var rememberDeviceSwitch: SwitchCompat? = null
    /**
     * Holds the click and state subscriptions; onDestroyView calls clear(), not unsubscribe(), so
     * the same container can take new subscriptions when the view is created again.
     */
    private val disposables = CompositeSubscription()

    fun navigateToResult(result: AuthenticationResult) {
        navCommands.navigateToScaResult(result).invoke(findNavController())
    }

    fun navigateBack() {
        navCommands.navigateToScaCompletion().invoke(findNavController())
    }

    /**
     * An SMS challenge gets the SMS-specific message, and every other type gets the generic one;
     * focus then returns to the input so the user can retype.
     */
    fun showCodeError() {
        codeInputLayout!!.error = getString(
            if (challengeType == MfaOtpChallenge.SMS) ResourceIds.invalidSmsCode else ResourceIds.invalidOtpCode,
        )
        focusCodeInput()
    }

    fun requestOtp(mfaToken: String, isSetupMandatory: Boolean, phoneNumber: String) {
        navCommands.navigateToScaSetup(mfaToken, isSetupMandatory, phoneNumber).invoke(findNavController())
    }

    fun showFailure(error: Throwable) {
        bottomSheetAlerter.showThrowableError(error)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the SMS layout has a remember-device toggle, and later code relies on that switch
        // being null for the other layout.
        return if (challengeType == MfaOtpChallenge.SMS) {
            val binding = PaymentFormBinding.inflate(layoutInflater, container, false)

            submitButton = binding.confirmButton
            codeInput = binding.input
            rememberDeviceSwitch = binding.toggle
            loadingView = binding.loadingView
            codeInputLayout = binding.inputLayout
            toolbar = binding.toolbar
            binding.root
        } else {
            val binding = ToolbarFormBinding.inflate(layoutInflater, container, false)

            submitButton = binding.button
            codeInput = binding.inputEditText
            // This layout has no remember-device switch
            rememberDeviceSwitch = null
            loadingView = binding.loadingOverlay
            codeInputLayout = binding.inputLayout
            toolbar = binding.toolbar
            binding.root
        }
    }

    /**
     * Subscriptions are cleared before the view fields are nulled, so a late state emission cannot
     * reach render and hit a forced null read.
     */
    override fun onDestroyView() {
        disposables.clear()
        submitButton = null
        codeInput = null
        codeInputLayout = null
        loadingView = null
        toolbar = null
        rememberDeviceSwitch = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)

        val clicks = ViewClickObservable.clicks(submitButton!!)

        // Mapping to null gives the done action the same empty payload as a click, since the
        // merged stream below ignores what it emits.
        val enter = RxTextView
            .editorActionEvents(codeInput!!)
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { null }

        // Submit the code on a button click or on the keyboard's done action
        disposables.add(
            Observable.merge(clicks, enter).map {
                // The switch state falls back to false when there is no switch, for example in the
                // non-SMS layout. The nullable arguments bundle is passed through as it stands.
                OtpCodeInput(arguments, codeInput!!.text.toString(), rememberDeviceSwitch?.isChecked ?: false)
            }.subscribe(viewModel.submitObserver()),
        )

        disposables.add(viewModel.uiState.subscribe { render(it) })
    }

    /**
     * The error is cleared first, so an error from an earlier state disappears unless this state
     * sets it again.
     */
    private fun render(model: OtpChallengeViewState) {
        clearError()
        // For example, a state with loading true shows the overlay, and the next state with
        // loading false hides it with GONE, which frees its layout space.
        loadingView!!.visibility = if (model.loading) View.VISIBLE else View.GONE
        model.render(this)
    }

    private fun focusCodeInput() {
        codeInput!!.requestFocus()
        InputMethodUtils.focusAndShowKeyboard(codeInput!!)
    }

    private fun clearError() {
        codeInputLayout!!.error = null
        codeInputLayout!!.isErrorEnabled = false
    }

    private fun setupViews(view: View) {
        WindowInsetsHelper.applyMarginInsets(toolbar, false, true, false, false)

        // Lets the root view take focus itself, including in touch mode.
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        // Limits the code input to six digits
        EditTextFilter(
            codeInput!!,
            6,
            "0123456789",
        )
    }
}
