/*
 * Shows the email-confirmation screen, taking ConfirmEmailState results from a
 * ConfirmEmailPresenter and forwarding outcomes to the hosting Context through ActionCallbacks.
 * The host is captured in onAttach and dropped in onDetach. The presenter is subscribed in
 * onResume and disposed in onPause, so the subscription spans only the resumed period, inside the
 * attach window that the callbacks need.
 */
package emailconfirm

import android.content.Context
import android.view.View
import app.playservices.InjectableFragment
import app.registration2.ConfirmEmailPresenter
import app.registration2.ResultCallback
import app.ui.binding.FragmentConfirmEmailBinding
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import callbacks.ActionCallbacks
import app.confirmemail.ConfirmEmailState

class ConfirmEmailFragment2 : InjectableFragment(LayoutResources.fragment_confirm_email), ResultCallback {
    private val binding by FragmentViewBindingDelegate(FragmentConfirmEmailBinding::class.java, this)

    /**
     * Must be set before onResume, or the subscribe call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ConfirmEmailPresenter

    private var callbacks: ActionCallbacks? = null

    /**
     * Clears the title, then shows title and logo only when an error message exists, and the
     * progress bar only when resendVisible is set; onResult may fill the title afterwards.
     */
    private fun renderState(model: ConfirmEmailState) {
        binding.run {
            titleText.text = ""
            titleText.visibility = if (model.errorMessage == null) View.GONE else View.VISIBLE
            logoImage.visibility = if (model.errorMessage == null) View.GONE else View.VISIBLE
            progressBar.visibility = if (model.resendVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Handles outcomes in priority order: a received address wins, then an error action, then an
     * error message, then completion; a state with none of these only re-renders.
     */
    override fun onResult(model: ConfirmEmailState) {
        renderState(model)
        if (model.emailAddress != null) {
            callbacks!!.onEmailAddressReceived(model.emailAddress)
        } else {
            val errorAction = model.errorAction
            if (errorAction != null) {
                errorAction.execute(requireActivity())
            } else if (model.errorMessage != null) {
                binding.titleText.text = model.errorMessage
            } else if (model.isCompleted) {
                callbacks!!.onCompleted()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = try {
            context as ActionCallbacks
        } catch (exception: ClassCastException) {
            throw ClassCastException("$context must implement ActionCallbacks")
        }
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onPause() {
        presenter.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmEmailFragment2 {
            return ConfirmEmailFragment2()
        }
    }
}
