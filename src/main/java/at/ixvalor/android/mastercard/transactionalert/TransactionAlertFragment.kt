/*
 * Shows one transaction alert. While the fragment is resumed, it subscribes to the view model's UI
 * states and lets each state render itself into this fragment's binding. The OK button closes the
 * host activity, and the markup text opens a currency calculator web page. viewModel must be
 * assigned before onResume, because it is lateinit.
 */
package at.ixvalor.android.mastercard.transactionalert

import android.os.Bundle
import android.view.View
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.openUrl
import at.ixvalor.android.databinding.FragmentMastercardTransactionAlertBinding
import app.ui.fragment.ToolbarFragment
import rx.subscriptions.CompositeSubscription

class TransactionAlertFragment : ToolbarFragment(LayoutResources.fragmentMastercardTransactionAlert) {

    internal val binding: FragmentMastercardTransactionAlertBinding by FragmentViewBindingDelegate(
        FragmentMastercardTransactionAlertBinding::class.java,
        this
    )
    /**
     * Holds the uiStates subscription made in onResume and is cleared in onPause, so no state
     * renders while the fragment is paused.
     */
    private val disposables = CompositeSubscription()

    lateinit var viewModel: TransactionAlertViewModel

    private fun finishActivity() = requireActivity().finish()

    private fun openCurrencyCalculator(view: View) =
        requireActivity().openUrl("https://www.prepaid.example/products/mastercard/currency-calculator/")

    private fun onOkClicked(view: View) {
        finishActivity()
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes anew on each resume, and because uiStates emits its single state to every
        // subscriber, the view is re-rendered after every pause and resume cycle.
        disposables.add(viewModel.uiStates.subscribe { it.render(this) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvFxRateMarkup.setDebouncedClickListener(onClick = ::openCurrencyCalculator)
        binding.btnOk.setDebouncedClickListener(onClick = ::onOkClicked)
    }
}
