/*
 * Screen for entering a tax ID by hand. Submit clicks become TaxIdValidator events that carry the
 * input text and are passed to the view model's actions. Each state the view model emits is
 * applied back to this fragment through onAttached. Both subscriptions start in onResume and are
 * dropped in onPause, so the fragment reacts only while it is resumed.
 */
package at.ixvalor.android.login.changetaxid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import databinding.FragmentChangeTaxIdManualBinding
import rx.Observable
import rx.subscriptions.CompositeSubscription
import app.view.click.ViewClickObservable
import result.mapping.BooleanFlag

class ChangeTaxIdManualFragment : ChangeTaxIdManualFragmentBase(LayoutResources.FRAGMENT_CHANGE_TAX_ID_MANUAL) {

    lateinit var alerter: BottomSheetAlerter

    val binding: FragmentChangeTaxIdManualBinding by FragmentViewBindingDelegate(FragmentChangeTaxIdManualBinding::class.java, this)

    private val viewModel by viewModels<ChangeTaxIdManualFragmentViewModel>()

    /**
     * The getter builds a new click stream each time it is read, so every onResume subscribes to
     * the current binding.
     */
    private val taxIdChanges: Observable<ChangeTaxIdManualEvent>
        get() = ViewClickObservable.clicks(binding.submitButton)
            .map {
                TaxIdValidator(binding.inputLayout.editText?.text.toString())
            }

    private val disposables = CompositeSubscription()

    override fun onPause() {
        // clear unsubscribes but leaves the composite usable, so the next onResume can add to it
        // again.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        disposables.add(viewModel.state
            .subscribe {
                it.onAttached(this)
            })

        disposables.add(taxIdChanges.subscribe(viewModel.actions))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val input = binding.inputLayout
        input.isErrorEnabled = true
        // Passing 0 removes the error icon, so an error shows as text only.
        input.setErrorIconDrawable(0)
    }

    /**
     * The loading view is shown while the flag is true and hidden otherwise.
     */
    fun renderState(model: BooleanFlag) {
        if (model.value) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    companion object
}
